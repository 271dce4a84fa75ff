// Stand-in for Amplify Android's Kotlin facade (com.amplifyframework:core-kotlin): suspending Auth calls and
// Hub subscriptions as flows, over the core stand-in.
package com.amplifyframework.kotlin.core

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import kotlinx.coroutines.flow.Flow
import com.amplifyframework.core.Amplify as Core

object Amplify {
    object Auth {
        suspend fun getCurrentUser(): AuthUser = Core.Auth.getCurrentUser()

        suspend fun fetchAuthSession(options: AuthFetchSessionOptions): AuthSession =
            Core.Auth.fetchAuthSession(options.forceRefresh)
    }

    object Hub {
        fun subscribe(channel: HubChannel): Flow<HubEvent> = Core.Hub.subscribe(channel)
    }
}
