// Stand-in for Amplify Android's core facade (com.amplifyframework:core): the Auth and Hub categories the app
// uses, backed by the in-memory sign-in service of com.amplifyframework.auth.AuthCategory.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.hub.HubCategory
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent

object Amplify {
    val Auth = AuthCategory()
    val Hub = HubCategory()

    @Volatile var isConfigured = false
        private set

    /** Makes Auth usable and announces it on the AUTH channel, as Amplify does; the in-memory pool needs no settings. */
    fun configure(context: Context) {
        // A second call never throws here; Amplify refuses to be configured twice.
        isConfigured = true
        Hub.publish(HubChannel.AUTH, HubEvent(InitializationStatus.SUCCEEDED.toString()))
    }
}

enum class InitializationStatus { SUCCEEDED, FAILED }
