package com.cyratia.cyratia.core.utils

/**
 * Image sizing and crop options for media links.
 */
sealed class ThumborImage(val cropName: String) {
    /**
     * cropName is sent as the crop query value by getThumborParams.
     */
    data class ProportionalToWidth(val width: Int) : ThumborImage(cropName = "proportional")
    data class FillWidthHeight(val width: Int, val height: Int) : ThumborImage(cropName = "fill")
}
