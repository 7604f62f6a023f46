/*
 * Represents one event with its capabilities, timezone, type and id, plus an optional opponent,
 * score, location, times, duration, notes and title. Moshi maps it to JSON, and it is flattened
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel are a matched pair that write
 * and read every field in the same sequence. A 0 or 1 presence flag comes before each nullable
 * nested object and before the duration. Enums travel as their names and the two timestamps as
 * serialized objects, so changing the order or encoding on one side breaks reading of parcels
 * written by the other.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "capabilities")
    val capabilities: List<EventCapability>,

    @Json(name = "timezone")
    val timezone: String,

    @Json(name = "type")
    val type: EventType,

    @Json(name = "id")
    val id: Int,

    @Json(name = "opponent")
    val opponent: EventOpponent? = null,

    @Json(name = "score")
    val score: EventScore? = null,

    @Json(name = "location")
    val location: EventLocation? = null,

    @Json(name = "arrivalTime")
    val arrivalTime: OffsetDateTime? = null,

    @Json(name = "startTime")
    val startTime: OffsetDateTime? = null,

    @Json(name = "durationInMinutes")
    val durationInMinutes: Int? = null,

    @Json(name = "notes")
    val notes: String? = null,

    @Json(name = "displayTitle")
    val displayTitle: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // The count goes first so the reader knows how many enum names follow; two
            // capabilities produce 2 and then two strings.
            writeInt(capabilities.size)
            capabilities.forEach { writeString(it.name) }
            writeString(timezone)
            writeString(type.name)
            writeInt(id)
            // A lone 0 stands for null, while 1 is followed by the nested object's own fields,
            // which createFromParcel reads with that type's CREATOR.
            if (opponent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                opponent.writeToParcel(this, flags)
            }
            if (score == null) {
                writeInt(0)
            } else {
                writeInt(1)
                score.writeToParcel(this, flags)
            }
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            // OffsetDateTime is Serializable, so each timestamp is written through Java
            // serialization, and readSerializable casts it back.
            writeSerializable(arrivalTime)
            writeSerializable(startTime)
            // An Int alone cannot carry null, so the same presence flag comes first: 90 minutes
            // becomes 1 then 90, and null becomes a single 0.
            if (durationInMinutes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(durationInMinutes)
            }
            // writeString accepts null and readString returns it, so these optional strings need
            // no flag.
            writeString(notes)
            writeString(displayTitle)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            // Reads in writeToParcel's order: the capability count, then that many names turned
            // back into enums by valueOf, which throws for an unknown name. Timezone and type use
            // !! because they were written non-null, and a 0 flag yields null without reading any
            // further data.
            override fun createFromParcel(parcel: Parcel) = Event(
                capabilities = parcel.readInt().let { count ->
                    ArrayList<EventCapability>(count).also { list ->
                        repeat(times = count) { list.add(EventCapability.valueOf(parcel.readString()!!)) }
                    }
                },
                timezone = parcel.readString()!!,
                type = EventType.valueOf(parcel.readString()!!),
                id = parcel.readInt(),
                opponent = if (parcel.readInt() == 0) null else EventOpponent.CREATOR.createFromParcel(parcel),
                score = if (parcel.readInt() == 0) null else EventScore.CREATOR.createFromParcel(parcel),
                location = if (parcel.readInt() == 0) null else EventLocation.CREATOR.createFromParcel(parcel),
                arrivalTime = parcel.readSerializable() as OffsetDateTime?,
                startTime = parcel.readSerializable() as OffsetDateTime?,
                durationInMinutes = if (parcel.readInt() == 0) null else parcel.readInt(),
                notes = parcel.readString(),
                displayTitle = parcel.readString()
            )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<Event>(size)
        }
    }
}
