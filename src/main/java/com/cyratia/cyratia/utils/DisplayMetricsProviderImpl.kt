package com.cyratia.cyratia.utils

import android.util.DisplayMetrics

/**
 * Reads the width from metrics filled by Display.getMetrics; the values are read on each call.
 */
class DisplayMetricsProviderImpl(private val metrics: DisplayMetrics) : DisplayMetricsProvider {
    override fun getWidth(): Int = metrics.widthPixels
}
