// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API): the global settings. Only the members the app calls.
package net.gotev.uploadservice

import android.app.Application

object UploadServiceConfig {
    @JvmStatic
    var defaultNotificationChannel: String? = null

    @JvmStatic
    var isDebug: Boolean = false

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.defaultNotificationChannel = defaultNotificationChannel
        isDebug = debug
    }
}
