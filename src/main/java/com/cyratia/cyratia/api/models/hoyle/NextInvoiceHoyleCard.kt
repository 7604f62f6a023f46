/*
 * Gson model for an invoice card that shares id, rank_order, type and title with HoyleObject. It
 * adds a nested HoyleInvoice and its action list.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * Unlike the last-game card, subtitle here is non-nullable.
 */
data class NextInvoiceHoyleCard (
	@SerializedName("id") override val id: String,
	@SerializedName("rank_order") override val rankOrder : Double,
	@SerializedName("type") override val type: String,
	@SerializedName("title_photo_url") val titlePhotoUrl : String?,
	@SerializedName("title") override val title: String,
	@SerializedName("subtitle") val subtitle : String,
	@SerializedName("invoice") val invoice: HoyleInvoice,
	@SerializedName("default_action") val defaultAction : String,
	@SerializedName("CTAs") val ctas : List<HoyleCta>

) : HoyleObject()
