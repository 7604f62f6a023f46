/*
 * Hands out the Dagger graphs for older screens: one app-wide AppComponent taken from Hilt, and a
 * ViewComponent per Activity or Service built on top of it. Components are fetched through
 * getSystemService under private key names, and the match helpers let a Context recognise those
 * names.
 */
package com.cyratia.cyratia.base.di

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import com.cyratia.cyratia.base.di.component.AppComponent
import com.cyratia.cyratia.base.di.component.ViewComponent
import com.cyratia.cyratia.base.di.module.ViewModule
import dagger.hilt.android.EntryPointAccessors

object Injector {
    private const val APP_COMPONENT = "APP_COMPONENT"

    @JvmStatic
    fun obtainAppComponent(context: Context): AppComponent {
        return context.applicationContext.getSystemService(APP_COMPONENT) as AppComponent
    }

    private const val ACTIVITY_COMPONENT = "ACTIVITY_COMPONENT"

    /**
     * Uses the given context rather than the application, so that context must answer this key;
     * otherwise getSystemService gives no ViewComponent and the cast fails.
     */
    fun obtain(context: Context): ViewComponent = context.getSystemService(ACTIVITY_COMPONENT) as ViewComponent

    fun matchesViewComponent(name: String): Boolean =
        ACTIVITY_COMPONENT == name

    fun matchesAppService(name: String?): Boolean =
        name != null && APP_COMPONENT == name

    fun create(activity: Activity): ViewComponent {
        return obtainAppComponent(activity).plus(ViewModule())
    }
    fun create(service: Service): ViewComponent {
        return obtainAppComponent(service).plus(ViewModule())
    }

    fun applicationInjector(application: Application): AppComponent {
        return EntryPointAccessors.fromApplication(application, AppComponent::class.java)
    }

}
