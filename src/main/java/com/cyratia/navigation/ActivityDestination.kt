/*
 * Describes an activity to launch, its extras, and an optional result request code.
 */
package com.cyratia.navigation

import android.app.Activity

data class ActivityDestination(
    override val key: String,
    val activityClass: Class<out Activity>,
    val extras: NavigationBundle = NavigationBundle(),
    val requestCode: Int? = null
) : Destination()
