/*
 * Reports the network as available when Wi-Fi or Ethernet is connected, and names it by an IP
 * address: the Wi-Fi address when Wi-Fi is up, otherwise the local address.
 */
package app.reception

import android.content.Context
import app.freemium.NetworkStatus
import app.support.NetworkUtils

class NetworkStatusProvider(
    private val context: Context
) : NetworkStatus {

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isWifiConnected(context) || NetworkUtils.isEthernetConnected(context)
    }

    override fun getNetworkName(): String {
        return if (NetworkUtils.isWifiConnected(context))
            NetworkUtils.getWifiIpAddress(context)
        else
            NetworkUtils.getLocalIpAddress()
    }
}
