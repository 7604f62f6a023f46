/*
 * Builds image URLs for team media by appending width, optional height and crop query parameters
 * taken from a ThumborImage, then prefixing a root link when the URL lacks it. Screen widths
 * outside 100..1079 are first replaced by a default of 1080. Square thumbnails use a quarter of
 * that width, falling back to 200 when the quarter lies outside 50..199.
 */
package com.cyratia.core.utils

import com.cyratia.core.CoreApplication
import com.cyratia.core.utils.ThumborImage.FillWidthHeight
import com.cyratia.core.utils.ThumborImage.ProportionalToWidth

private const val DEFAULT_SCREEN_WIDTH = 1080
private const val DEFAULT_THUMBNAIL_WIDTH = 200

// Thumbnails are 1/4 screen width down to minimum 50 and max of 199px a 200 screen width corresponds to 50px thumb
fun getThumbnailWidth(screenWidthPixels: Int) : Int {
    val quarterWidth = screenWidthPixels.div(4)
    // For example, the default width 1080 gives a quarter of 270, which is out of range, so the
    // result is 200; 600 gives 150, which is kept; 160 gives 40, so the result is 200.
    val normalizedQuarterWidth = if(quarterWidth !in 50..199) {
        DEFAULT_THUMBNAIL_WIDTH
    } else {
        quarterWidth
    }

    return normalizedQuarterWidth
}

fun getMediaLinkCroppedSquareThumbnail(
    teamMediaLink: String,
    rawScreenWidthPixels: Int,
    rootLink: String = CoreApplication.rootLink
): String {
    val normalizedWidth = getNormalizedScreenWidth(rawScreenWidthPixels)
    val thumbnailWidthAndHeight = getThumbnailWidth(normalizedWidth)

    return getMediaLinkWithThumborImage(
        teamMediaLink,
        FillWidthHeight(thumbnailWidthAndHeight, thumbnailWidthAndHeight),
        rootLink
    )
}

fun getMediaLinkProportionalToWidth(
    teamMediaLink: String,
    rawScreenWidthPixels: Int,
    rootLink: String = CoreApplication.rootLink
): String {
    val normalizedWidth = getNormalizedScreenWidth(rawScreenWidthPixels)

    return getMediaLinkWithThumborImage(
        teamMediaLink,
        ProportionalToWidth(normalizedWidth),
        rootLink
    )
}

private fun getMediaLinkWithThumborImage(
    teamMediaLink: String,
    thumborImage: ThumborImage,
    rootLink: String
): String {
    val newMediaLink = "$teamMediaLink${getThumborParams(thumborImage)}"
    return when {
        // This is a substring test anywhere in the link, so a link that already contains rootLink
        // is returned unprefixed.
        newMediaLink.contains(rootLink) -> newMediaLink
        else -> "$rootLink$newMediaLink"
    }
}

private fun getThumborParams(thumborImage: ThumborImage): String {
    with(thumborImage) {
        // For example, a 150 square thumbnail yields "?width=150&height=150&crop=fill", and a
        // width of 600 yields "?width=600&crop=proportional".
        return when (this) {
            is ProportionalToWidth -> "?width=$width&crop=$cropName"
            is FillWidthHeight -> "?width=$width&height=$height&crop=$cropName"
        }
    }
}

internal fun getNormalizedScreenWidth(screenWidthPixels: Int): Int =
    if (screenWidthPixels in 100..1079) screenWidthPixels else DEFAULT_SCREEN_WIDTH
