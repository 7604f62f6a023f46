/*
 * Holds the optional image, dismissal link, body text and HoyleCta list of a card.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class BasicHoyleCardContent(
    @SerializedName("hero_image_url") val heroImageUrl: String?,
    @SerializedName("hero_image_aspect") val heroImageAspect: Double?,
    @SerializedName("dismiss_url") val dismissUrl: String?,
    val body: String?,
    @SerializedName("CTAs") val ctas: List<HoyleCta>?
)
