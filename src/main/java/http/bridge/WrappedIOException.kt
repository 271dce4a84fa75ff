package http.bridge

import java.io.IOException

/**
 * Wraps a failure other than an [IOException] thrown while writing a request body,
 * so that it can pass through as an [IOException] and be unwrapped later.
 */
class WrappedIOException(cause: Throwable) : IOException(cause)
