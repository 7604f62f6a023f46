/*
 * Holds a person's name, birthday, age visibility, gender and optional picture URL, which Moshi
 * reads from and writes to JSON and Android passes between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must use the same field order, so any new property
 * has to go at the same position in both.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress (
    @Json(name = "firstName")
    val firstName: kotlin.String,
    @Json(name = "lastName")
    val lastName: kotlin.String,
    @Json(name = "birthday")
    val birthday: kotlin.String,
    @Json(name = "isAgeHidden")
    val isAgeHidden: kotlin.Boolean,
    @Json(name = "gender")
    val gender: Gender,
    @Json(name = "profilePictureURL")
    val profilePictureURL: kotlin.String? = null
) : Parcelable {

    /**
     * Writes the flag as 1 or 0 and the gender as its constant name. Creator reads these back with
     * != 0 and valueOf, so renaming a Gender constant makes older parcels fail to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(birthday)
        parcel.writeInt(if (isAgeHidden) 1 else 0)
        parcel.writeString(gender.name)
        parcel.writeString(profilePictureURL)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress> {
        override fun createFromParcel(parcel: Parcel): PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress {
            return PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                birthday = parcel.readString()!!,
                isAgeHidden = parcel.readInt() != 0,
                gender = Gender.valueOf(parcel.readString()!!),
                profilePictureURL = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes the
         * property as that field instead of a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PickPersonExcludeKeyofPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress> = Creator()
    }

}
