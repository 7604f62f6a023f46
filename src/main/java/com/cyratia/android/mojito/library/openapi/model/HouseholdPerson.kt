/*
 * Holds one person's membership in a household: ids for the link, the household and the person, an
 * organizer flag and an invite status string, usable with Moshi and as a Parcelable. The parcel
 * form is three doubles, an int flag and a string, and Creator reads them back in exactly that
 * order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HouseholdPerson(
	@Json(name = "id")
	val id: Double,
	@Json(name = "householdId")
	val householdId: Double,
	@Json(name = "personId")
	val personId: Double,
	@Json(name = "isOrganizer")
	val isOrganizer: Boolean,
	@Json(name = "inviteStatus")
	val inviteStatus: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(id)
            writeDouble(householdId)
            writeDouble(personId)
            // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (isOrganizer) 1 else 0)
            writeString(inviteStatus)
        }
    }

    class Creator : Parcelable.Creator<HouseholdPerson> {
        override fun createFromParcel(parcel: Parcel): HouseholdPerson {
            return HouseholdPerson(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<HouseholdPerson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdPerson> = Creator()
    }
}
