package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An address without its id, as sent when a person is created. No field has a default, so the
 * JSON adapter requires all six keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PickAddressExcludeKeyofAddressid(
  @Json(name = "isPrivate")
  val isPrivate: Boolean,
  @Json(name = "street")
  val street: String,
  @Json(name = "city")
  val city: String,
  @Json(name = "state")
  val state: String,
  @Json(name = "zip")
  val zip: String,
  @Json(name = "country")
  val country: String
) : Parcelable
