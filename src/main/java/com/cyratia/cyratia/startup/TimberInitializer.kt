/*
 * Acts as the shared first initializer that others depend on; create only writes a debug log, and
 * it depends on nothing.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Timber.d("Timber initialized.")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
