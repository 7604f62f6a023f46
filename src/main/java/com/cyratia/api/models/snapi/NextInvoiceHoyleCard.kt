/*
 * Card model that Gson fills from snake_case JSON keys. It overrides id, rankOrder and type from
 * HoyleObject, and adds text, an invoice, a default action and a list read from the "CTAs" key.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class NextInvoiceHoyleCard(
    override val id: String,
    @SerializedName("rank_order")
    override val rankOrder: Double,
    override val type: String,
    @SerializedName("title_photo_url")
    val titlePhotoUrl: String?,
    val title: String,
    val subtitle: String,
    val invoice: HoyleInvoice,
    @SerializedName("default_action")
    val defaultAction: String,
    @SerializedName("CTAs")
    val ctas: List<HoyleCta>,
) : HoyleObject()
