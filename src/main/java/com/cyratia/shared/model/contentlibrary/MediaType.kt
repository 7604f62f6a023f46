/*
 * Lists the supported content media kinds, each holding its wire string; toString returns that
 * string, so encode, decode and the serializer all match on it.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable(with = MediaTypeSerializer::class)
enum class MediaType(val value: String) {
    text("text"),
    unknown("unknown"),
    video("video");

    companion object {

        /**
         * Anything that is not a MediaType, null included, encodes to null.
         */
        fun encode(data: Any?) = if (data is MediaType) data.toString() else null

        // Case-insensitive lookup; null stays null, unrecognised values become unknown.
        fun decode(data: Any?): MediaType? = data
                    ?.toString()
                    ?.lowercase()
                    ?.let { typeString ->
                        entries.firstOrNull { typeString == it.toString().lowercase() } ?: unknown
                    }
    }

    override fun toString(): String {
        return value
    }
}
