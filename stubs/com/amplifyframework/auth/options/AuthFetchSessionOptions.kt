// Stand-in for Amplify Android's AuthFetchSessionOptions (com.amplifyframework:core).
package com.amplifyframework.auth.options

class AuthFetchSessionOptions private constructor(val forceRefresh: Boolean) {
    class Builder {
        private var forceRefresh = false
        fun forceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }
        fun build() = AuthFetchSessionOptions(forceRefresh)
    }

    companion object {
        fun builder() = Builder()
    }
}
