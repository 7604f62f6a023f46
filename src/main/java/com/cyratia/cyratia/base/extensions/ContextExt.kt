/*
 * Walks a Context's wrapper chain to find its hosting AppCompatActivity, and opens this app's
 * system notification settings screen.
 */
package com.cyratia.cyratia.base.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

fun Context.findActivity(): AppCompatActivity? {
    var context = this
    // Each pass unwraps one layer through baseContext; a context that is not a ContextWrapper ends
    // the search with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Launches the system notification settings screen for this app.
 */
fun Context.launchNotificationSettings() {
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, "com.cyratia.cyratia")
        startActivity(this)
    }
}
