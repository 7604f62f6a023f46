package com.cyratia.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.cyratia.core.extensions.isConnected

/**
 * Whether the device is connected, updated while observed: the current state when the first
 * observer arrives, then again on every network change.
 */
class ConnectivityStatusLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(context.isConnected())
        }

        override fun onLost(network: Network) {
            postValue(context.isConnected())
        }
    }

    override fun onActive() {
        postValue(context.isConnected())
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
