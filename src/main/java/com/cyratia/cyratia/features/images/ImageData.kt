/*
 * Describes one image by a required URI plus optional thumbnail, team media id and owner member
 * id, and implements Parcelable by hand so instances can be put in a Bundle or Intent.
 */
package com.cyratia.cyratia.features.images

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
    val uri: String,
    val thumbnailUri: String? = null,
    val teamMediaId: String? = null,
    val ownerMemberId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, or values shift into the wrong
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeString(thumbnailUri)
        dest.writeString(teamMediaId)
        dest.writeString(ownerMemberId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = object : Parcelable.Creator<ImageData> {
            override fun createFromParcel(source: Parcel): ImageData {
                // uri is always written non-null, so the !! fails only on a parcel that
                // writeToParcel did not produce.
                return ImageData(
                    uri = source.readString()!!,
                    thumbnailUri = source.readString(),
                    teamMediaId = source.readString(),
                    ownerMemberId = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }
    }
}
