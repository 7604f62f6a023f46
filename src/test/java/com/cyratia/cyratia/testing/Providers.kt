package com.cyratia.cyratia.testing

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a device's install and start do for the app before its first screen and Robolectric leaves
 * out: grants the permissions the manifest asks for, gives the active network a working (validated) internet
 * connection over Wi-Fi, as a device online has, and creates the manifest's content providers
 * (FirebaseInitProvider, androidx.startup's InitializationProvider, …), highest initOrder first.
 * Call it in @Before, before the first activity. It also sets a default uncaught-exception handler that prints:
 * Crashlytics' handler chains to it, where without one it calls System.exit, which hangs the test JVM.
 */
object Providers {
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("UNCAUGHT in " + t.name); e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val providers = info.providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * As on a device: the app runs in its own (default) process, where WorkManager runs its work, and this
     * app's WorkManager is its own (not the one an earlier test's app started in this JVM). Call it after [start].
     */
    fun runWork() {
        val app = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Puts on the device a maps app that opens geo: links; returns its activity. */
    fun mapsApp(): ComponentName = ComponentName("org.example.maps", "org.example.maps.MapActivity").also { maps ->
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
    }

    /**
     * The device's geocoder, which answers at once and finds no address: Robolectric's own leaves the blocking
     * look-up by name to the platform, which waits a minute for a geocoding service that isn't there.
     */
    @Implements(Geocoder::class)
    class Geocoding {
        companion object {
            @JvmStatic @Implementation fun isPresent() = true
        }

        @Implementation fun getFromLocationName(name: String, max: Int): List<Address> = emptyList()

        @Implementation fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = emptyList()
    }
}
