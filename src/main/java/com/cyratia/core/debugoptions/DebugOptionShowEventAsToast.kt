/*
 * Event toasts stay off: the getter returns false and the setter ignores input.
 */
package com.cyratia.core.debugoptions

object DebugOptionShowEventAsToast {
    private var showEventAsToast = false

    // Always disabled in this build
    fun shouldShowEventsAsToast() = false

    @Suppress("UNUSED_PARAMETER")
    fun setShowEventAsToast(show: Boolean) {
    }
}
