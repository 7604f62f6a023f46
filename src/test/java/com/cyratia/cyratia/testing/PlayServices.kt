package com.cyratia.cyratia.testing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's Google Play services as the advertising-ID client uses them (Robolectric has none, and their signature
 * check cannot pass here). Until a test calls [adIdService], the library's own check runs for every caller, as on a
 * device without them; [Availability] is registered for all tests in robolectric.properties (one sandbox for all).
 */
object PlayServices {
    private var adIdOnly = false

    /**
     * Play services answer the advertising-ID client (the Play Store installed, the id service bound) with the user's
     * [limitTracking] choice; other callers (Firebase) find them unusable and fail at once, as without them (a missing
     * Play services would now be resolvable through the Play Store, and they would wait for it). Undo with [reset].
     */
    fun adIdService(limitTracking: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdIdService"), adIdBinder(limitTracking))
        adIdOnly = true
    }

    fun reset() { adIdOnly = false }

    /** The id service as its interface's transactions read it: 1 the id, 2 the limit flag. */
    private fun adIdBinder(limitTracking: Boolean) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            if (code == 1) reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d") else reply.writeInt(if (code == 2 && limitTracking) 1 else 0)
            return true
        }
    }

    @Implements(GoogleApiAvailabilityLight::class)
    class Availability {
        @RealObject private lateinit var real: GoogleApiAvailabilityLight

        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = when {
            !adIdOnly -> reflector(Real::class.java, real).isGooglePlayServicesAvailable(context, minApkVersion)
            Throwable().stackTrace.any { it.className == AdvertisingIdClient::class.java.name } -> ConnectionResult.SUCCESS
            else -> ConnectionResult.SERVICE_INVALID
        }
    }

    @ForType(GoogleApiAvailabilityLight::class)
    interface Real {
        @Direct fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int
    }
}
