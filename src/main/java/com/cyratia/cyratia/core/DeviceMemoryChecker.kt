package com.cyratia.cyratia.core

import android.app.ActivityManager
import android.app.Application

import timber.log.Timber

/**
 * Center for handling device memory backed by activityManager.largeMemoryClass.
 */
object DeviceMemoryChecker {
    /**
     * Stays false until setMaxMemory has run.
     */
    var isLowMemoryDevice : Boolean = false

    // Memory Class value must be greater than or equal to minLowSupportedMemory
    private const val minLowSupportedMemory = 192

    fun setMaxMemory(application: Application) {
        val activityManager = application.getSystemService(Application.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.largeMemoryClass
        // largeMemoryClass is in megabytes. For example, 128 is below 192 and counts as low
        // memory, while 192 or more does not.
        isLowMemoryDevice = memoryClass < minLowSupportedMemory
        Timber.d("isLowMemoryDevice: $isLowMemoryDevice, maxMemory: $memoryClass, minMemory: $minLowSupportedMemory")
    }
}
