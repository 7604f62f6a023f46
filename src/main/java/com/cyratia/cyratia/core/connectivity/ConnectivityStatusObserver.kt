/*
 * Keeps whether the device has working internet in a StateFlow that callers can read once with
 * isConnected or collect over time. init seeds the value from the active network and then
 * registers a default network callback whose events overwrite the same value. A network counts as
 * connected only when it reports both the INTERNET and VALIDATED capabilities. Before init runs,
 * or when no ConnectivityManager is returned, the value stays at its starting true.
 */
package com.cyratia.cyratia.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.cyratia.cyratia.core.extensions.getConnectivityManager
import com.cyratia.cyratia.lumberjack.Lumberjack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Observer of connectivity status
 */
object ConnectivityStatusObserver {

    /**
     * Starts as true, so code that reads before init treats the device as connected.
     */
    private val _connected = MutableStateFlow(true)
    /**
     * Read-only view of the same flow; as a StateFlow it skips a value equal to the current one,
     * so collectors see only changes.
     */
    val connected = _connected as StateFlow<Boolean>

    fun isConnected() = _connected.value

    // The network actually only being "available" is no guarantee that it has
    // a working connection to Internet, so it must also be validated.
    private fun Network?.hasConnection(
        connectivityManager: ConnectivityManager
    ): Boolean =
        connectivityManager.getNetworkCapabilities(this)?.let { capabilities ->
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: false

    /**
     * Initialize the object to start observing connectivity changes.
     */
    fun init(context: Context) {

        Lumberjack().log(
            "Initializing ConnectivityStatusObserver and registering network callback",
            tag = "ConnectivityStatusObserver",
            attachToNextException = false, recordException = false
        )

        // With no ConnectivityManager, no callback is registered and the value is left as it was.
        val connectivityManager = context.getConnectivityManager() ?: return
        // activeNetwork may be null; hasConnection has a nullable receiver and accepts it, and a
        // missing capabilities result yields false.
        _connected.value = connectivityManager.activeNetwork.hasConnection(connectivityManager)
        Lumberjack().log(
            "Initialized ConnectedStatusObserver with value ${_connected.value}",
            tag = "ConnectivityStatusObserver",
            attachToNextException = false, recordException = false
        )

        connectivityManager.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {

                // Applies the same internet and validated capabilities check as the initial one.
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    Lumberjack().log(
                        "Network callback - onAvailable()",
                        tag = "ConnectivityStatusObserver",
                        attachToNextException = false, recordException = false
                    )
                    // If the capabilities read here lack VALIDATED, this writes false until
                    // onCapabilitiesChanged later reports both capabilities.
                    _connected.value = network.hasConnection(connectivityManager)
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Reads the capabilities passed in rather than asking the manager; a network
                    // with INTERNET but without VALIDATED gives false.
                    _connected.value =
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    Lumberjack().log(
                        "Network callback - onLost()",
                        tag = "ConnectivityStatusObserver",
                        attachToNextException = false, recordException = false
                    )
                    // Sets false without checking for a replacement network; when a new default
                    // network arrives, onAvailable sets the value again.
                    _connected.value = false
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    Lumberjack().log(
                        "Network callback - onUnavailable()",
                        tag = "ConnectivityStatusObserver",
                        attachToNextException = false, recordException = false
                    )
                    _connected.value = false
                }
            }
        )
    }
}
