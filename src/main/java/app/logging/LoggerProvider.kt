/*
 * Creates named application loggers over SLF4J, choosing the adapter by what the underlying logger
 * implements.
 */
package app.logging

import app.logging.adapter.BasicAppLogger
import app.logging.adapter.LocationAwareAppLogger
import app.logging.adapter.LoggingContext
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerProvider {
    /**
     * Kotlin callers write LoggerProvider(name); Java sees the method as getLogger.
     */
    @JvmName("getLogger")
    operator fun invoke(name: String): AppLogger {
        // Loads LoggingContext before the first logger is created.
        LoggingContext
        val logger = LoggerFactory.getLogger(name)
        // Loggers implementing LocationAwareLogger get their own adapter; all others use the basic
        // one.
        return if (logger is LocationAwareLogger) {
            LocationAwareAppLogger(logger)
        } else {
            BasicAppLogger(logger)
        }
    }
}
