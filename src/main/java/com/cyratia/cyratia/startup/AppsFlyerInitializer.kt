/*
 * A startup initializer that sets up AppsFlyer through AppsFlyerHelper. It lists the Timber
 * initializer as a dependency, so that one runs first.
 */
package com.cyratia.cyratia.startup

import android.content.Context

import androidx.startup.Initializer

import com.cyratia.cyratia.appsflyer.AppsFlyerHelper

@Suppress("unused")
class AppsFlyerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppsFlyerHelper.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        TimberInitializer::class.java
    )
}
