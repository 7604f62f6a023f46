/*
 * Sealed sizing options for media URLs, each fixing the crop parameter name it sends.
 */
package com.cyratia.core.utils

sealed class ThumborImage(val cropName: String) {
    data class ProportionalToWidth(val width: Int) :
        ThumborImage("proportional")

    data class FillWidthHeight(val width: Int, val height: Int) :
        ThumborImage("fill")
}
