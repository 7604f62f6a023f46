/*
 * Holds one card parsed from JSON, overriding the id, rank order and type of HoyleObject, with
 * optional text fields and required content.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class BasicHoyleCard(
    override val id: String,
    @SerializedName("rank_order") override val rankOrder: Double,
    override val type: String,
    val title: String?,
    val subtitle: String?,
    @SerializedName("default_action") val defaultAction: String?,
    val content: BasicHoyleCardContent
) : HoyleObject()
