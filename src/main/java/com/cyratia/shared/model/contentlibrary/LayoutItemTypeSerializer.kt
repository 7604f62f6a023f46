/*
 * Serializes LayoutItemType as a plain string holding its value, and reads that string back,
 * mapping any unrecognized string to unknown instead of throwing.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutItemTypeSerializer : KSerializer<LayoutItemType> {
    override val descriptor: SerialDescriptor =
        String.serializer().descriptor

    override fun deserialize(decoder: Decoder): LayoutItemType {
        val value = decoder.decodeSerializableValue(String.serializer())
        // Exact, case-sensitive match: "SINGLE" decodes to unknown here, unlike
        // LayoutItemType.decode.
        val type = LayoutItemType.values().find { it.value == value }
        return type ?: LayoutItemType.unknown
    }

    override fun serialize(encoder: Encoder, value: LayoutItemType) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}
