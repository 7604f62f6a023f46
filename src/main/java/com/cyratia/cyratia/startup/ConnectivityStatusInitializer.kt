package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver

/**
 * Starts observing the network at app start-up (the offline alert and the screens that check the connection
 * read the observer).
 */
class ConnectivityStatusInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ConnectivityStatusObserver.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TimberInitializer::class.java)
}
