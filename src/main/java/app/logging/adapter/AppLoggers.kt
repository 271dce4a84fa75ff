package app.logging.adapter

import app.logging.AppLogger
import org.slf4j.Logger
import org.slf4j.spi.LocationAwareLogger

/** Wraps a plain slf4j logger. */
class BasicAppLogger(logger: Logger) : AppLogger, Logger by logger

/** Wraps an slf4j logger that can report the call site. */
class LocationAwareAppLogger(logger: LocationAwareLogger) : AppLogger, Logger by logger

/** Loaded before the first logger is created. */
object LoggingContext
