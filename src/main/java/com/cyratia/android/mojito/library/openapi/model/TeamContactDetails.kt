/*
 * Carries a team contact's details as Moshi decodes them from JSON and lets them travel in an
 * Android Parcel. writeToParcel and createFromParcel must handle the fields in the same order: the
 * strings and team ID first, then the state by its enum name, editable as an int, and finally the
 * optional ID list and person, each behind a 0/1 presence flag.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TeamContactDetails(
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
  * The team contact's activation state.
  * 
  */
  @Json(name = "state")
  val state: TeamMemberState,
  
  /**
  * Team contact is editable.
  * 
  */
  @Json(name = "editable")
  val editable: Boolean,
  
  /**
  * The UUID of the team contact's person.
  * 
  */
  @Json(name = "personUUID")
  val personUUID: String? = null,
  
  /**
  * The IDs the team contact is a contact for.
  * 
  */
  @Json(name = "contactForIDs")
  val contactForIDs: List<Double>? = null,
  
  @Json(name = "person")
  val person: Person? = null
  
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<TeamContactDetails> {
    override fun createFromParcel(parcel: Parcel): TeamContactDetails {
      val invitationEmail = parcel.readString()!!
      val displayName = parcel.readString()!!
      val teamID = parcel.readDouble()
      val id = parcel.readString()!!
      // valueOf throws if the written name matches no TeamMemberState constant, so both sides must
      // use the same enum.
      val state = TeamMemberState.valueOf(parcel.readString()!!)
      val editable = parcel.readInt() != 0
      val personUUID = parcel.readString()
      // A leading 0 means the list was null; otherwise a count and then that many doubles follow.
      var contactForIDs : MutableList<Double>?
      if (parcel.readInt() == 0){
        contactForIDs = null
      } else {
        val size = parcel.readInt()
        contactForIDs = ArrayList<Double>(size)
        for (i in 0 until size) {
          contactForIDs.add(parcel.readDouble())
        }
      }
      // The person's fields follow its flag directly, so this creator must read exactly what
      // Person.writeToParcel wrote.
      val person = if (parcel.readInt() == 0) null else parcelableCreator<Person>().createFromParcel(parcel)
      return TeamContactDetails(
        invitationEmail,
        displayName,
        teamID,
        id,
        state,
        editable,
        personUUID,
        contactForIDs,
        person
      )
    }

    override fun newArray(size: Int): Array<TeamContactDetails?> {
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
    // Writing the name rather than the ordinal keeps the value tied to the constant's name, not to
    // its position in the enum.
    dest.writeString(state.name)
    dest.writeInt(if (editable) 1 else 0)
    dest.writeString(personUUID)
    if (contactForIDs == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // For example, [3.0, 7.0] is written as 1, 2, 3.0, 7.0, while null is written as a single 0.
      dest.writeInt(contactForIDs!!.size)
      contactForIDs!!.forEach {
        dest.writeDouble(it)
      }
    }
    if (person == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      person?.writeToParcel(dest, flags)
    }
  }
}
