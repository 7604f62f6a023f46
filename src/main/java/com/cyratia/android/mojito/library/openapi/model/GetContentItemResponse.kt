/*
 * Describes one content item: a premium flag, its ContentType and up to four optional nested
 * objects, each parsed from JSON by name. writeToParcel and CREATOR share a fixed layout: the flag
 * as an int, the type by constant name, then each nested object behind a 0 or 1 presence int. Both
 * sides must keep the same field order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class GetContentItemResponse(
	@Json(name = "isPremiumContent")
	val isPremiumContent: kotlin.Boolean,
	@Json(name = "type")
	val type: ContentType,
	@Json(name = "atHomeDrill")
	val atHomeDrill: AtHomeDrill? = null,
	@Json(name = "practicePlan")
	val practicePlan: PracticePlan? = null,
	@Json(name = "drill")
	val drill: Drill? = null,
	@Json(name = "post")
	val post: Post? = null
) : Parcelable  {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    with(parcel) {
      writeInt(if (isPremiumContent) 1 else 0)
      // Only the constant name is stored, and valueOf on the read side needs that exact name to
      // exist in ContentType.
      writeString(type.name)
      // Example: with only drill set, the parcel holds the premium int, the type name, 0, 0, 1,
      // the drill's own data, then 0.
      if (atHomeDrill == null) {
        writeInt(0)
      } else {
        writeInt(1)
        atHomeDrill.writeToParcel(parcel, p1)
      }
      if (practicePlan == null) {
        writeInt(0)
      } else {
        writeInt(1)
        practicePlan.writeToParcel(parcel, p1)
      }
      if (drill == null) {
        writeInt(0)
      } else {
        writeInt(1)
        drill.writeToParcel(parcel, p1)
      }
      if (post == null) {
        writeInt(0)
      } else {
        writeInt(1)
        post.writeToParcel(parcel, p1)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GetContentItemResponse> {
      override fun createFromParcel(parcelIn: Parcel) = GetContentItemResponse(
        isPremiumContent = parcelIn.readInt() != 0,
        type = ContentType.valueOf(parcelIn.readString()),
        atHomeDrill = if (parcelIn.readInt() == 0) null else parcelableCreator<AtHomeDrill>().createFromParcel(parcelIn),
        practicePlan = if (parcelIn.readInt() == 0) null else PracticePlan.CREATOR.createFromParcel(parcelIn),
        drill = if (parcelIn.readInt() == 0) null else Drill.CREATOR.createFromParcel(parcelIn),
        post = if (parcelIn.readInt() == 0) null else Post.CREATOR.createFromParcel(parcelIn)
      )

      override fun newArray(size: Int): Array<GetContentItemResponse?> = arrayOfNulls(size)
    }
  }
}
