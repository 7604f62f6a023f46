/*
 * Encodes each capability as its plain string value and decodes a string back, so capabilities
 * appear as bare strings in serialized output.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutCapabilitySerializer : KSerializer<LayoutCapability> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: LayoutCapability) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }

    override fun deserialize(decoder: Decoder): LayoutCapability {
        val value = decoder.decodeSerializableValue(String.serializer())
        // Unlike LayoutCapability.decode, this match is exact and case-sensitive, so
        // "CAN_VIEW_PREMIUM_CONTENT" becomes unknown.
        return LayoutCapability.entries.firstOrNull { it.value == value }
            ?: LayoutCapability.unknown
    }
}
