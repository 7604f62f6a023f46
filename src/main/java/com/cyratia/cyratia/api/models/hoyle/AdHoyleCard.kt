/*
 * Holds an ad card that Gson builds from JSON, with the id, rank order, type and title required by
 * HoyleObject, and the ad details nested in AdInfo.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class AdHoyleCard(
    override val id: String,
    @SerializedName("rank_order")
    override val rankOrder: Double,
    override val type: String,
    override val title: String?,
    val subtitle: String?,
    @SerializedName("title_photo_url")
    val titlePhotoUrl: String?,
    @SerializedName("default_action")
    val defaultAction: String?,
    val ad: AdInfo
) : HoyleObject() {

    /**
     * The JSON key ad_id fills unitId here.
     */
    data class AdInfo(
        @SerializedName("ad_id")
        val unitId: String,
        @SerializedName("template_id")
        val templateId: String?,
        val variant: String?,
        @SerializedName("ad_key_values")
        val keyValues: AdKeyValues?
    ) {
        /**
         * Only the capitalised Pos key of ad_key_values is read.
         */
        data class AdKeyValues(
            @SerializedName("Pos")
            val pos: String?
        )
    }
}
