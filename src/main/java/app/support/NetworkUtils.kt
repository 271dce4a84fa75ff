/*
 * Answers connectivity questions and reports the device's IPv4 address. isEthernetConnected and
 * isWifiConnected pass a legacy network type to isNetworkTypeConnected, which scans all networks
 * for a connected one of that type. getLocalIpAddress walks the network interfaces, while
 * getWifiIpAddress turns the Wi-Fi manager's integer address into text. The failures caught here
 * give false or an empty string instead of an exception.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder

class NetworkUtils {
    companion object {

        private fun isConnectedToNetworkType(context: Context, type: Int): Boolean {

            // A missing or mistyped service counts as not connected.
            val connMgr: ConnectivityManager =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?: return false

            return isNetworkTypeConnected(connMgr, type)
        }

        fun getLocalIpAddress(): String {
            try {
                // Returns the first non-loopback IPv4 address in interface enumeration order and
                // skips IPv6 addresses; the result is an empty string if none is found or a
                // SocketException is thrown.
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val inet = networkInterface.inetAddresses
                    while (inet.hasMoreElements()) {
                        val ip = inet.nextElement()
                        if (!ip.isLoopbackAddress && ip is Inet4Address) {
                            return ip.hostAddress ?: ""
                        }
                    }
                }
            } catch (ex: SocketException) {
                // do nothing
            }
            return ""
        }

        fun isNetworkTypeConnected(connMgr: ConnectivityManager, type: Int): Boolean {

            for (network in connMgr.allNetworks) {
                try {
                    val networkInfo: NetworkInfo? = connMgr.getNetworkInfo(network)

                    // A network of the right type that is not yet connected does not count.
                    if (networkInfo != null && networkInfo.type == type && networkInfo.isConnected) {
                        return true
                    }
                } catch (ex: NullPointerException) {
                    // When reading a network's info throws NullPointerException, the deprecated
                    // lookup by type decides the answer at once and no further networks are
                    // checked; if that lookup also throws, the scan goes on.
                    try {
                        @Suppress("DEPRECATION")
                        val networkInfo: NetworkInfo? = connMgr.getNetworkInfo(type)
                        return networkInfo?.isConnected ?: false
                    } catch (ex: Exception) {
                        // do nothing
                    }
                }
            }

            return false
        }

        fun isEthernetConnected(context: Context): Boolean {
            return isConnectedToNetworkType(context, ConnectivityManager.TYPE_ETHERNET)
        }

        fun isWifiConnected(context: Context): Boolean {
            return isConnectedToNetworkType(context, ConnectivityManager.TYPE_WIFI)
        }

        fun getWifiIpAddress(context: Context): String {

            try {
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                        ?: return ""

                val wifiInfo = wifiManager.connectionInfo

                var ipAddress = wifiInfo.ipAddress

                // Convert to network byte order on little-endian devices
                ipAddress = if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                    // For a.b.c.d, a little-endian int holds a in its lowest byte; after
                    // reversing, a is in the highest byte, so the big-endian byte array below
                    // reads a, b, c, d.
                    Integer.reverseBytes(ipAddress)
                } else {
                    ipAddress
                }

                var localAddress: String? = null

                // BigInteger's byte array is big-endian and of minimal length; getByAddress throws
                // UnknownHostException for a length it does not accept, and that case also ends as
                // an empty string.
                val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()
                try {
                    localAddress = InetAddress.getByAddress(ipByteArray).hostAddress
                } catch (ex: UnknownHostException) {
                    localAddress = null
                }

                return localAddress ?: ""

            } catch (ex: NullPointerException) {
                return ""
            }
        }
    }

}
