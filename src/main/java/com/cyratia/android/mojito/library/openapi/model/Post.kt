/*
 * Models a post from the API, parsed from JSON by a Moshi-generated adapter and carried between
 * Android components as a Parcelable. writeToParcel writes nested objects first, then strings,
 * then the optional attachment list, then the last two strings. CREATOR reads the same sequence
 * back, so any field added or reordered must change both methods in step.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Post (

    @Json(name = "analytics")
    val analytics: ContentItemAnalyticsMetadata,

    @Json(name = "author")
    val author: Author,

    @Json(name = "topics")
    val topics: Topics,

    @Json(name = "media")
    val media: PostMedia,

    @Json(name = "content")
    val content: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "shareUrl")
    val shareUrl: kotlin.String? = null,

    @Json(name = "attachments")
    val attachments: kotlin.collections.List<Attachment>? = null,

    @Json(name = "ingestionTime")
    val ingestionTime: kotlin.String? = null,

    @Json(name = "shortDescription")
    val shortDescription: kotlin.String? = null

) : Parcelable{


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            // Nested objects are read in place by their own creators, in the order writeToParcel
            // wrote them. Optional strings read back as null when null was written. Attachments
            // use a presence flag followed by a count.
            override fun createFromParcel(source: Parcel): Post = Post(
                parcelableCreator<ContentItemAnalyticsMetadata>().createFromParcel(source),
                parcelableCreator<Author>().createFromParcel(source),
                Topics.CREATOR.createFromParcel(source),
                PostMedia.CREATOR.createFromParcel(source),
                source.readString() as kotlin.String,
                source.readString() as kotlin.String,
                source.readString() as kotlin.String,
                source.readString(),
                if (source.readInt() == 0) null else mutableListOf<Attachment>().apply { repeat(source.readInt()) { add(parcelableCreator<Attachment>().createFromParcel(source)) } },
                source.readString(),
                source.readString())
            override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested values are non-null, so each writes inline with no null flag ahead of it.
        analytics.writeToParcel(dest, flags)
        author.writeToParcel(dest, flags)
        topics.writeToParcel(dest, flags)
        media.writeToParcel(dest, flags)
        dest.writeString(content)
        dest.writeString(title)
        dest.writeString(id)
        dest.writeString(shareUrl)
        // Writes 0 for a null list. Otherwise it writes 1, the size, then each item, so two
        // attachments write 1, 2, item, item. An empty list writes 1, 0 and reads back as empty,
        // not null.
        if(attachments == null){
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeInt(attachments.size)
            for (item in attachments){
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(ingestionTime)
        dest.writeString(shortDescription)
    }
}
