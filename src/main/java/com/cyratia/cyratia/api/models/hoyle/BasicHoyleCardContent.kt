/*
 * Carries a basic card's body, hero image and aspect, dismiss URL and the list read from the CTAs
 * key; every field is nullable.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class BasicHoyleCardContent(
    @SerializedName("hero_image_url")
    val heroImageUrl: String?,
    @SerializedName("hero_image_aspect")
    val heroImageAspect: Double?,
    @SerializedName("dismiss_url")
    val dismissUrl: String?,
    val body: String?,
    @SerializedName("CTAs")
    val ctas: List<HoyleCta>?
)
