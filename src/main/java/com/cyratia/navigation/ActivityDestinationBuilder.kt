/*
 * Collects an activity class, key, optional request code and extras, and build() makes an
 * ActivityDestination that holds this same extras bundle, so later arguments() calls still change
 * it.
 */
package com.cyratia.navigation

import android.app.Activity

class ActivityDestinationBuilder {
    var activityClass: Class<out Activity>? = null
    var requestCode: Int? = null
    var key: String? = null
    private val extras: NavigationBundle = NavigationBundle()

    fun build(): Destination {
        // Throws IllegalArgumentException if the class or the key was never set.
        val activityClass = requireNotNull(activityClass)
        val key = requireNotNull(key)
        return ActivityDestination(
                key = key,
                activityClass = activityClass,
                extras = extras,
                requestCode = requestCode
        )
    }

    fun arguments(block: NavigationBundle.() -> Unit) {
        extras.block()
    }

    fun arguments(args: Map<String, Any>) {
        extras.putArgs(args)
    }
}
