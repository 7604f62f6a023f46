/*
 * Image state: no image, one image URL, or an image URL paired with a count.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

sealed class PgrImage {
    object NoImage : PgrImage()
    data class SingleImage(val imageUrl: String) : PgrImage()
    data class ImageWithCount(val imageUrl: String, val count: Int) : PgrImage()
}
