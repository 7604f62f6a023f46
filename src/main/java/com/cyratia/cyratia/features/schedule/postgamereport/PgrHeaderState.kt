/*
 * Header is either a plain image resource or a video ad with a placeholder resource and an ad unit
 * id.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

sealed class PgrHeaderState {
    data class DefaultImage(val imageResId: Int) : PgrHeaderState()
    data class VideoAd(
        val placeholderResId: Int,
        val adUnitId: String
    ) : PgrHeaderState()
}
