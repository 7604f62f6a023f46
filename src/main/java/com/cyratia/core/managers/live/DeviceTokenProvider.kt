package com.cyratia.core.managers.live

import android.content.Context

/**
 * Reads the push device token stored in the shared preferences.
 */
class DeviceTokenProvider(private val context: Context) {

    fun provideDeviceToken(): String? {
        // Returns an empty string, not null, when no token has been stored.
        return context.getSharedPreferences("push_preferences", Context.MODE_PRIVATE).getString("token", "")
    }
}
