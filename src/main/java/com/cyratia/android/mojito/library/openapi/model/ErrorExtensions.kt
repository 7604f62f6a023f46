/*
 * Carries an optional list of entitlement IDs, parsed from JSON by the generated adapter below and
 * parcelled as one string list.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorExtensions(
	@Json(name = "entitlementIds")
	val entitlementIds: kotlin.collections.List<kotlin.String>? = null
) : Parcelable  {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    with(parcel) {
      // A null list is written as length -1, which createStringArrayList turns back into null, so
      // an absent list survives the round trip.
      writeStringList(entitlementIds)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ErrorExtensions> {
      override fun createFromParcel(parcelIn: Parcel) = ErrorExtensions(
        entitlementIds = parcelIn.createStringArrayList()
      )

      override fun newArray(size: Int): Array<ErrorExtensions?> = arrayOfNulls(size)
    }
  }
}
