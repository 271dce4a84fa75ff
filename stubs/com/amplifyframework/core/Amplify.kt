// Stand-in for Amplify Android's core facade (com.amplifyframework:core): the Auth and Hub categories the app
// uses, backed by the in-memory sign-in service of com.amplifyframework.auth.AuthCategory.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.hub.HubCategory
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import org.json.JSONObject

object Amplify {
    val Auth = AuthCategory()
    val Hub = HubCategory()

    @Volatile var isConfigured = false
        private set

    /** The user pool's app client id, from the app's res/raw/amplifyconfiguration.json. */
    var appClientId = ""
        private set

    /** Reads the app's configuration, makes Auth usable and announces it on the AUTH channel, as Amplify does. */
    fun configure(context: Context) {
        val file = context.resources.getIdentifier("amplifyconfiguration", "raw", context.packageName)
        val json = JSONObject(context.resources.openRawResource(file).use { it.readBytes().decodeToString() })
        appClientId = json.getJSONObject("auth").getJSONObject("plugins").getJSONObject("awsCognitoAuthPlugin")
            .getJSONObject("CognitoUserPool").getJSONObject("Default").getString("AppClientId")
        isConfigured = true
        Hub.publish(HubChannel.AUTH, HubEvent(InitializationStatus.SUCCEEDED.toString()))
    }
}

enum class InitializationStatus { SUCCEEDED, FAILED }
