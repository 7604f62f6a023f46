/*
 * Collects an activity class, key, optional request code and extras through mutable fields and the
 * arguments overloads, then build turns them into an ActivityDestination.
 */
package com.cyratia.cyratia.navigation

import android.app.Activity

class ActivityDestinationBuilder {

    var activityClass: Class<out Activity>? = null
    var key: String? = null
    var requestCode: Int? = null

    private val extras = NavigationBundle()

    /**
     * Both activityClass and key must be set before this call; requireNotNull throws
     * IllegalArgumentException if either is still null.
     */
    fun build(): Destination {
        val activityClass = requireNotNull(this.activityClass)
        val key = requireNotNull(this.key)
        return ActivityDestination(
            key = key,
            activityClass = activityClass,
            extras = extras,
            requestCode = requestCode,
        )
    }

    fun arguments(block: (NavigationBundle).() -> Unit) {
        extras.block()
    }

    fun arguments(args: Map<String, Any>) {
        extras.putArgs(args)
    }
}
