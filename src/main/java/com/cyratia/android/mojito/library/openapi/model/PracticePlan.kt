/*
 * Represents a practice plan that Moshi maps to and from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must be changed in both places. Nested objects are written by their own
 * writeToParcel and read back through their CREATOR or parcelableCreator.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PracticePlan (

    @Json(name = "equipment")
    val equipment: List<String>,

    @Json(name = "drills")
    val drills: List<Drill>,

    @Json(name = "topics")
    val topics: Topics,

    @Json(name = "duration")
    val duration: Duration,

    @Json(name = "image")
    val image: Image,

    @Json(name = "author")
    val author: Author,

    @Json(name = "title")
    val title: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "content")
    val content: String? = null,

    @Json(name = "shortDescription")
    val shortDescription: String? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PracticePlan> = Creator()
    }

    class Creator : Parcelable.Creator<PracticePlan> {
        override fun createFromParcel(source: Parcel): PracticePlan = PracticePlan(
            equipment = source.createStringArrayList()!!,
            drills = mutableListOf<Drill>().apply {
                // Reads the count written before the drills, then reads that many Drill records;
                // for example, a stored 3 gives three reads, and 0 gives an empty list.
                repeat(source.readInt()) {
                    add(Drill.CREATOR.createFromParcel(source))
                }
            },
            topics = Topics.CREATOR.createFromParcel(source),
            duration = Duration.CREATOR.createFromParcel(source),
            image = parcelableCreator<Image>().createFromParcel(source),
            author = parcelableCreator<Author>().createFromParcel(source),
            title = source.readString()!!,
            id = source.readString()!!,
            content = source.readString(),
            shortDescription = source.readString()
        )

        override fun newArray(size: Int): Array<PracticePlan?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Each write here must line up one-to-one with the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(equipment)
        dest.writeInt(drills.size)
        drills.forEach { drill -> drill.writeToParcel(dest, flags) }
        topics.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        image.writeToParcel(dest, flags)
        author.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(shortDescription)
    }
}
