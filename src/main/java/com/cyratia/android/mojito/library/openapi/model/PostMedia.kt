/*
 * Describes a post's media: a required media type plus an optional video and image. It is parsed
 * by Moshi and passed as a Parcelable. The type is written by enum name, and each optional part
 * gets a 0/1 presence flag before its data.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PostMedia (

    @Json(name = "mediaType")
    val mediaType: MediaType,

    @Json(name = "video")
    val video: Video? = null,

    @Json(name = "image")
    val image: Image? = null

) : Parcelable{


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PostMedia> = object : Parcelable.Creator<PostMedia> {
            // Reads in write order. A null or unknown type name throws, through the !! or through
            // valueOf.
            override fun createFromParcel(source: Parcel): PostMedia = PostMedia(
                MediaType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else Video.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<Image>().createFromParcel(source))
            override fun newArray(size: Int): Array<PostMedia?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant's name, which valueOf needs when reading back.
        dest.writeString(mediaType.name)
        // A flag of 0 marks an absent video, and 1 is followed by its data. The image uses the
        // same scheme.
        if(video == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        if(image == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }
}
