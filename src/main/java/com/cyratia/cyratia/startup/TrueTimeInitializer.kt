/*
 * Starts a TrueTime sync once at app start, after Timber, reaching TrueTime through the Hilt entry
 * point on the application context.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints

class TrueTimeInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            InitializerEntryPoint::class.java
        )
        entryPoint.trueTime.sync()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            TimberInitializer::class.java
        )
    }
}
