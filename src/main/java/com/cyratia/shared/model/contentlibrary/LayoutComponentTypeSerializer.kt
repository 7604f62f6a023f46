/*
 * Writes a layout type as its plain string value and reads it back; the enum's Serializable
 * annotation uses it.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutComponentTypeSerializer : KSerializer<LayoutComponentType> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): LayoutComponentType {
        val data = decoder.decodeSerializableValue(String.serializer())

        // Comparison is exact and case-sensitive, so "Hero" becomes unknown, and unrecognised
        // strings never make decoding fail.
        return LayoutComponentType.entries.firstOrNull { it.value == data } ?: LayoutComponentType.unknown
    }

    override fun serialize(encoder: Encoder, value: LayoutComponentType) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}
