// Stand-in for Amplify Android's auth results (com.amplifyframework:core).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException

class AuthSessionResult<T> private constructor(val type: Type, val value: T?, val error: AuthException?) {
    enum class Type { SUCCESS, FAILURE }

    companion object {
        fun <T> success(value: T) = AuthSessionResult(Type.SUCCESS, value, null)
        fun <T> failure(error: AuthException) = AuthSessionResult<T>(Type.FAILURE, null, error)
    }
}

class AuthSignOutResult
