/*
 * Holds a household with its id, name, creation time text and member list, and moves it both as
 * JSON through Moshi and between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order: id, name, createdAt, then a count
 * followed by each HouseholdPerson in its own parcel format.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Household(
    @Json(name = "id")
    val id: Double,
    @Json(name = "name")
    val name: String,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "householdPeople")
    val householdPeople: List<HouseholdPerson>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(id)
            writeString(name)
            writeString(createdAt)
            // People are written as a count followed by each entry
            writeInt(householdPeople.size)
            householdPeople.forEach { it.writeToParcel(this, flags)}
        }
    }

    class Creator : Parcelable.Creator<Household> {
        override fun createFromParcel(parcel: Parcel): Household {
			val dataId = parcel.readDouble()
            val dataName = parcel.readString()!!
            val dataCreatedAt = parcel.readString()!!
			// The count written by writeToParcel sizes the list; a count of 0 gives the empty
			// range 0..-1, so no people are read.
			val dataHouseholdPeopleSize = parcel.readInt()
			val dataHouseholdPeople = ArrayList<HouseholdPerson>(dataHouseholdPeopleSize)
			for (i in 0..dataHouseholdPeopleSize - 1) {
				dataHouseholdPeople.add(HouseholdPerson.CREATOR.createFromParcel(parcel))
			}
			return Household(dataId, dataName, dataCreatedAt, dataHouseholdPeople)
        }
        override fun newArray(size: Int): Array<Household?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Household> = Creator()
    }
}
