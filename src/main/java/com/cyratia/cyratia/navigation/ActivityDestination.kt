package com.cyratia.cyratia.navigation

import android.app.Activity

/**
 * A non-null requestCode starts the activity for a result; null starts it plainly.
 */
data class ActivityDestination(
    override val key: String,
    val activityClass: Class<out Activity>,
    val extras: NavigationBundle = NavigationBundle(),
    val clearTop: Boolean = false, // Whether or not the Destination should clear any activities above it on the task stack
    val requestCode: Int? = null
) : Destination()
