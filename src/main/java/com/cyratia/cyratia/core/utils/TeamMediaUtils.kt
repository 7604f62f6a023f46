package com.cyratia.cyratia.core.utils

import com.cyratia.shared.network.factory.BaseUrlFactory

/**
 * This is both the fallback and the exclusive upper bound, so any raw width of 1080 or more
 * normalizes to 1080.
 */
private const val DEFAULT_SCREEN_WIDTH = 1080
private const val MINIMUM_SCREEN_WIDTH = 100
private const val MINIMUM_THUMBNAIL_WIDTH = 50
private const val DEFAULT_THUMBNAIL_WIDTH = 200

/**
 * Helper methods to get media links with width, height, and crop options
 *
 * @param rootLink Overrides the default API root, used when the current media link is not an API url
 */

/**
 * The resulting CROPPED thumbnail will be about 1/4 of the screen width
 */
fun getMediaLinkCroppedSquareThumbnail(teamMediaLink: String, rawScreenWidthPixels: Int, rootLink: String = BaseUrlFactory.local("https://api.sample-app.example/v3/")): String =
    getThumbnailWidth(getNormalizedScreenWidth(rawScreenWidthPixels))
        .let { ThumborImage.FillWidthHeight(it, it) }.let {
            teamMediaLink.getMediaLinkWithThumborImage(it, rootLink)
        }

/**
 * The resulting image will be proportional to the normalized screen width
 * Before using, consider explicitly set sizes instead. Check [getMediaLinkCroppedSquareThumbnail].
 * The root link is prepended to the media link unless the media link already contains it.
 */
fun getMediaLinkProportionalToWidth(teamMediaLink: String, rawScreenWidthPixels: Int, rootLink: String = BaseUrlFactory.local("https://api.sample-app.example/v3/")): String =
    getNormalizedScreenWidth(rawScreenWidthPixels).let { screenWidth ->
        ThumborImage.ProportionalToWidth(screenWidth)
    }.let {
        teamMediaLink.getMediaLinkWithThumborImage(it, rootLink)
    }

/**
 * The check runs on the link after params are added, so any link already holding rootLink is left
 * as is. Otherwise rootLink is prepended exactly as given, with no slash handling.
 */
private fun String.getMediaLinkWithThumborImage(thumborImage: ThumborImage, rootLink: String): String =
    "$this${thumborImage.getThumborParams()}".let { mediaLink ->
        takeIf { mediaLink.contains(rootLink) }?.let { mediaLink } ?: run { "$rootLink$mediaLink" }
    }

/**
 * Values are appended raw, not URL-encoded, and the string starts with "?".
 */
private fun ThumborImage.getThumborParams(): String =
    when (this) {
        is ThumborImage.ProportionalToWidth -> {
            "?width=$width&crop=$cropName"
        }

        is ThumborImage.FillWidthHeight -> {
            "?width=$width&height=$height&crop=$cropName"
        }
    }

/**
 * Use a large default if the rawScreenWidthPixels is less than 100 or at least 1080.
 */
fun getNormalizedScreenWidth(rawScreenWidthPixels: Int): Int =
    rawScreenWidthPixels.takeIf { it in MINIMUM_SCREEN_WIDTH until DEFAULT_SCREEN_WIDTH } ?: DEFAULT_SCREEN_WIDTH

/**
 * Use a large default if the resulting width is 200 px or more, or less than 50 px.
 */
fun getThumbnailWidth(screenWidthPixels: Int): Int {
    // Normalized widths run from 100 to 1080, so this gives 25 to 270. For example, 720 / 4 = 180
    // is kept, while 1080 / 4 = 270 and 150 / 4 = 37 both become 200.
    val thumbnailWidth = screenWidthPixels / 4
    return thumbnailWidth.takeIf { it in MINIMUM_THUMBNAIL_WIDTH until DEFAULT_THUMBNAIL_WIDTH } ?: DEFAULT_THUMBNAIL_WIDTH
}
