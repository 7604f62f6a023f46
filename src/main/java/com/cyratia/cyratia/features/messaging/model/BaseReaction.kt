/*
 * Holds one reaction (a type plus content) and turns it into a string key, a string map for
 * function calls, or a Parcel. The Parcelable code writes and reads the type before the content.
 */
package com.cyratia.cyratia.features.messaging.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BaseReaction(
    @SerializedName("type")
    val reactionType: ReactionType,
    val content: String
) : Parcelable {
    /**
     * Joins the type's serialized name and the content with a hyphen, so equal pairs give equal
     * keys.
     */
    val key: String get() {
        return "${reactionType.serializedName}-${content}"
    }

    fun getValuesForFunctionCalls(): HashMap<String, String> {
        return hashMapOf(
            "content" to content,
            "type" to reactionType.serializedName
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reactionType.writeToParcel(dest, flags)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseReaction> {
            // Reads fields in the order writeToParcel wrote them. Changing one side alone misreads
            // the parcel.
            override fun createFromParcel(parcel: Parcel): BaseReaction {
                return BaseReaction(
                    reactionType = parcelableCreator<ReactionType>().createFromParcel(parcel),
                    content = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BaseReaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
