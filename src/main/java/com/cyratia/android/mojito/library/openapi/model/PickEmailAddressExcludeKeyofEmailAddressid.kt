/*
 * Holds an email address with isPrimary and isPrivate flags, mapped to JSON by its Moshi adapter
 * and passable between Android components through Parcelize.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PickEmailAddressExcludeKeyofEmailAddressid(
  @Json(name = "isPrimary")
  val isPrimary: Boolean,
  @Json(name = "isPrivate")
  val isPrivate: Boolean,
  @Json(name = "email")
  val email: String
) : Parcelable
