/*
 * One phone number entry with privacy and primary flags, a label and a numeric id; Moshi generates
 * its JSON adapter, and Parcelize makes it parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhoneNumber(
  @Json(name="isPrivate")
  val isPrivate: Boolean,

  @Json(name="isPrimary")
  val isPrimary: Boolean,

  @Json(name="label")
  val label: String,

  @Json(name="phoneNumber")
  val phoneNumber: String,

  @Json(name="id")
  val id: Double

) : Parcelable
