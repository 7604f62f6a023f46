/*
 * Writes AnalyticsContentType as a plain string of its display value and reads it back. Any
 * unrecognized string becomes unknown instead of raising a decoding error.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnalyticsContentTypeSerializer : KSerializer<AnalyticsContentType> {

    /**
     * Reusing the String descriptor makes formats treat this enum as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): AnalyticsContentType {
        val value = decoder.decodeSerializableValue(String.serializer())
        // The match is exact and case-sensitive, unlike the companion's decode, so "video post"
        // gives unknown.
        return AnalyticsContentType.entries.find { it.value == value } ?: AnalyticsContentType.unknown
    }

    override fun serialize(encoder: Encoder, value: AnalyticsContentType) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}
