package com.cyratia.cyratia.features.startup.pushnotificationtracker

import android.content.Intent

/**
 * Implement this to handle tracking push notification messages
 * carried by a startup intent.
 */
interface StartUpPushNotificationTracker {
    /**
     * Take the specific intent data and apply tracking actions to it for analytics.
     */
    fun trackPushMessageIfPresent(intent: Intent)
}
