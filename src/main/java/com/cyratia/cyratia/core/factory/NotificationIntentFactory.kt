package com.cyratia.cyratia.core.factory

import android.content.Intent
import com.cyratia.cyratia.core.models.PushMessage

/**
 * Returns an intent to display in the notifications drawer
 */
interface NotificationIntentFactory {
    /**
     * Implementations receive fromSnackbar to vary the intent they return.
     */
    fun createNotificationIntent(message: PushMessage, fromSnackbar: Boolean): Intent
}
