/*
 * Reaction kinds, each using the same string for Gson serialization and for lookup by name.
 */
package com.cyratia.cyratia.features.messaging.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReactionType(val serializedName: String) : Parcelable {
    @SerializedName("unicode")
    UNICODE("unicode"),

    @SerializedName("custom")
    CUSTOM("custom");

    companion object {
        val REACTION_TYPES by lazy { values() }

        /**
         * Exact, case-sensitive match on serializedName; for example, "Unicode" returns null, as
         * does any unknown name.
         */
        fun findReaction(name: String) : ReactionType? {
            for(type in REACTION_TYPES) {
                if(type.serializedName == name) return type
            }

            return null
        }
    }
}
