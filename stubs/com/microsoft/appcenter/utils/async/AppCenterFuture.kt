// Stand-in for App Center's asynchronous results (AppCenterFuture, AppCenterConsumer), which are not served here.
package com.microsoft.appcenter.utils.async

fun interface AppCenterConsumer<T> {
    fun accept(value: T)
}

/**
 * Unlike App Center's, this stub has no blocking get.
 */
fun interface AppCenterFuture<T> {
    /** Hands the result to [function]. */
    fun thenAccept(function: AppCenterConsumer<T>)
}
