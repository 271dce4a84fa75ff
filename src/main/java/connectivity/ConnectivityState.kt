package connectivity

import android.content.Context
import app.support.NetworkUtils

/** How the phone is connected: the game's telemetry reaches it over Wi-Fi. */
enum class ConnectivityState {
    Wifi, NoWifi;

    companion object {
        /**
         * A snapshot taken at call time; it does not follow later network changes.
         */
        fun of(context: Context): ConnectivityState = if (NetworkUtils.isWifiConnected(context)) Wifi else NoWifi
    }
}
