/*
 * Writes a MediaType as a bare string holding its value and reads it back by exact, case-sensitive
 * match, falling back to unknown.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MediaTypeSerializer: KSerializer<MediaType> {
    /**
     * Borrowing the String descriptor makes formats treat this as a plain string primitive.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): MediaType {
        // Unlike MediaType.decode, this ignores no case: "Video" decodes to unknown, not video.
        return decoder.decodeSerializableValue(String.serializer()).let { mediaTypeString ->
            MediaType.entries.firstOrNull { mediaTypeString == it.value } ?: MediaType.unknown
        }
    }

    override fun serialize(encoder: Encoder, value: MediaType) {
        encoder.encodeSerializableValue(String.serializer(), value.toString())
    }
}
