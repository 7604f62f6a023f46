/*
 * Holds a basic card parsed from JSON: the shared HoyleObject fields plus subtitle, default action
 * and a required content block.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class BasicHoyleCard(
    override val id: String,
    @SerializedName("rank_order")
    override val rankOrder: Double,
    override val type: String,
    override val title: String?,
    val subtitle: String?,
    @SerializedName("default_action")
    val defaultAction: String?,
    val content: BasicHoyleCardContent
) : HoyleObject()
