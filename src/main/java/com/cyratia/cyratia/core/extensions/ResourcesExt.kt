/*
 * Reads the platform status bar height in pixels through a runtime resource lookup.
 */
package com.cyratia.cyratia.core.extensions

import android.content.res.Resources

fun Resources.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when no such dimen exists, giving a height of 0.
    val resourceId: Int = getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        getDimensionPixelSize(resourceId)
    } else 0
}
