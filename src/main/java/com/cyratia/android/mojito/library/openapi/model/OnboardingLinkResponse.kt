/*
 * Holds the three URLs of an onboarding link response, read from JSON by a Moshi-generated adapter
 * and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingLinkResponse (

    @Json(name = "returnUrl")
    val returnUrl: kotlin.String,

    @Json(name = "refreshUrl")
    val refreshUrl: kotlin.String,

    @Json(name = "onboardingLinkUrl")
    val onboardingLinkUrl: kotlin.String

) : Parcelable{


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OnboardingLinkResponse> = object : Parcelable.Creator<OnboardingLinkResponse> {
            // Reads the strings in write order. Casting a null read to a non-null String throws
            // rather than building a partial object.
            override fun createFromParcel(source: Parcel): OnboardingLinkResponse = OnboardingLinkResponse(
                source.readString() as kotlin.String,
                source.readString() as kotlin.String,
                source.readString() as kotlin.String)
            override fun newArray(size: Int): Array<OnboardingLinkResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(returnUrl)
        dest.writeString(refreshUrl)
        dest.writeString(onboardingLinkUrl)
    }
}
