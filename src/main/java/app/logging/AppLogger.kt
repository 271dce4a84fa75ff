package app.logging

import org.slf4j.Logger

/** A named logger from [LoggerProvider]; it logs through the slf4j logger it wraps. */
interface AppLogger : Logger
