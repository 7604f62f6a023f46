package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamContact(
  /**
  * The email address used to send the contact invitation.
  * 
  */
  @Json(name = "invitationEmail")
  val invitationEmail: String,
  
  /**
  * The name used as the display name.
  * 
  */
  @Json(name = "displayName")
  val displayName: String,
  
  /**
  * The ID of the team that the team contact belongs to.
  * 
  */
  @Json(name = "teamID")
  val teamID: Double,
  
  /**
  * The team contact's unique identifier.
  * 
  */
  @Json(name = "id")
  val id: String,
  
  /**
  * The UUID of the team contact's person.
  * 
  */
  @Json(name = "personUUID")
  val personUUID: String? = null
  
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<TeamContact> {
    override fun createFromParcel(parcel: Parcel): TeamContact {
      // Fields are read in exactly the order writeToParcel writes them, so reordering either side
      // corrupts every later field. The !! calls throw if a required string comes back null.
      return TeamContact(parcel.readString()!!, 
      parcel.readString()!!, 
      parcel.readDouble(), 
      parcel.readString()!!, 
      parcel.readString())
    }

    override fun newArray(size: Int): Array<TeamContact?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(invitationEmail)
    dest.writeString(displayName)
    dest.writeDouble(teamID)
    dest.writeString(id)
    // personUUID may be null. readString returns that null as it was written, so no presence flag
    // is needed.
    dest.writeString(personUUID)
  }
}
