/*
 * Serializes ContentType as a plain string holding its value, reusing the string descriptor so the
 * format sees a primitive string.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContentTypeSerializer : KSerializer<ContentType> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): ContentType {
        val string = decoder.decodeSerializableValue(String.serializer())
        // Matching is exact and case-sensitive, unlike ContentType.decode, so "Drill" becomes
        // unknown rather than failing.
        return ContentType.values().firstOrNull { it.value == string } ?: ContentType.unknown
    }

    override fun serialize(encoder: Encoder, value: ContentType) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}
