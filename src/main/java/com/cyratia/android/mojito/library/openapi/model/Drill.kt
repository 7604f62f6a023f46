package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * A specific practice
 *
 * @param analytics see [ContentItemAnalyticsMetadata]
 * @param equipment The equipment needed for the drill
 * @param topics see [Topics]
 * @param duration see [Duration]
 * @param video see [Video]
 * @param author see [Author]
 * @param content The content for the drill
 * @param graphic see [Image]
 * @param title The title of the drill
 * @param id The unique id of the drill
 * @param shortDescription A short description for the drill
 */
@JsonClass(generateAdapter = true)
data class Drill(

    @Json(name = "analytics")
    val analytics: ContentItemAnalyticsMetadata,

    @Json(name = "equipment")
    val equipment: kotlin.collections.List<kotlin.String>,

    @Json(name = "topics")
    val topics: Topics,

    @Json(name = "duration")
    val duration: Duration,

    @Json(name = "video")
    val video: Video,

    @Json(name = "content")
    val content: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "author")
    val author: Author? = null,

    @Json(name = "graphic")
    val graphic: Image? = null,

    @Json(name = "shortDescription")
    val shortDescription: kotlin.String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Nested objects carry no type
     * tag and are read in place, so reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        analytics = parcelableCreator<ContentItemAnalyticsMetadata>().createFromParcel(parcel),
        equipment = parcel.createStringArrayList()!!,

        topics = Topics.CREATOR.createFromParcel(parcel),
        duration = Duration.CREATOR.createFromParcel(parcel),
        video = Video.CREATOR.createFromParcel(parcel),
        content = parcel.readString()!!,
        title = parcel.readString()!!,
        id = parcel.readString()!!,
        author = if (parcel.readInt() != 0) parcelableCreator<Author>().createFromParcel(parcel) else null,
        graphic = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
        shortDescription = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        analytics.writeToParcel(dest, flags)
        // The constructor reads this back with createStringArrayList and asserts it non-null,
        // which holds because equipment is never null.
        dest.writeStringList(equipment)
        topics.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        video.writeToParcel(dest, flags)
        dest.writeString(content)
        dest.writeString(title)
        dest.writeString(id)
        // Nested objects cannot be written as null, so a 1/0 flag goes first and the reader checks
        // it before calling Author.CREATOR.
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        // Same presence flag as author. Its position must match the graphic read in the
        // constructor.
        if (graphic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            graphic.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString returns it, so shortDescription needs no
        // presence flag.
        dest.writeString(shortDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Drill> {
            // Each call consumes this object's fields from the parcel's current position.
            override fun createFromParcel(parcel: Parcel): Drill {
                return Drill(parcel)
            }

            override fun newArray(size: Int): Array<Drill?> {
                return arrayOfNulls(size)
            }
        }
    }
}
