/*
 * Carries a partial person update for JSON via Moshi, where every property is optional so that
 * omitted ones stay null, and also implements Parcelable by hand. Writing and reading follow the
 * same field order. Strings go straight into the parcel, while each other nullable field is
 * guarded by an int flag, 0 for null and 1 for present. Nested address, email and phone values
 * delegate to their own parcel code, so any change to their layout affects this one too.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EditPersonRequest(

        @Json(name = "firstName")
        val firstName: String? = null,

        @Json(name = "lastName")
        val lastName: String? = null,

        @Json(name = "birthday")
        val birthday: String? = null,

        @Json(name = "isAgeHidden")
        val isAgeHidden: Boolean? = null,

        @Json(name = "profilePictureURL")
        val profilePictureURL: String? = null,

        @Json(name = "gender")
        val gender: Gender? = null,

        @Json(name = "address")
        val address: EditPersonRequestAllOfAddress? = null,

        @Json(name = "emailAddresses")
        val emailAddresses: List<EditPersonRequestAllOfEmailAddresses>? = null,

        @Json(name = "phoneNumbers")
        val phoneNumbers: List<EditPersonRequestAllOfPhoneNumbers>? = null

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(birthday)
        // Same presence-flag scheme as the fields below: false becomes 1,0 and null becomes a
        // single 0.
        if (isAgeHidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAgeHidden) 1 else 0)
        }
        parcel.writeString(profilePictureURL)
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name and restored with Gender.valueOf, which throws if the name
            // no longer matches a constant.
            parcel.writeString(gender.name)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (emailAddresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to consume; an
            // empty list writes 1,0 and reads back as an empty list rather than null.
            parcel.writeInt(emailAddresses.size)
            emailAddresses.forEach { it.writeToParcel(parcel, flags) }
        }
        if (phoneNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneNumbers.size)
            phoneNumbers.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditPersonRequest> {
            // Each read must match the write order exactly; one extra or missing read shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel) = EditPersonRequest(
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    birthday = parcel.readString(),
                    isAgeHidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    profilePictureURL = parcel.readString(),
                    gender = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                    address = if (parcel.readInt() == 0) null else parcelableCreator<EditPersonRequestAllOfAddress>().createFromParcel(parcel),
                    emailAddresses = if (parcel.readInt() == 0) null else ArrayList<EditPersonRequestAllOfEmailAddresses>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(parcelableCreator<EditPersonRequestAllOfEmailAddresses>().createFromParcel(parcel))
                        }
                    },
                    phoneNumbers = if (parcel.readInt() == 0) null else ArrayList<EditPersonRequestAllOfPhoneNumbers>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(parcelableCreator<EditPersonRequestAllOfPhoneNumbers>().createFromParcel(parcel))
                        }
                    }
            )

            override fun newArray(size: Int): Array<EditPersonRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
