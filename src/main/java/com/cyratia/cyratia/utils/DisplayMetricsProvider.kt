package com.cyratia.cyratia.utils

/**
 * Width of the display in pixels.
 */
interface DisplayMetricsProvider {
    fun getWidth(): Int
}
