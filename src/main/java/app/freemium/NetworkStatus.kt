package app.freemium

/** Whether the device is on a local network the game can reach (Wi-Fi or Ethernet), and its address there. */
interface NetworkStatus {
    /**
     * Call before getNetworkName, which describes the network this reports on.
     */
    fun isNetworkAvailable(): Boolean
    fun getNetworkName(): String
}
