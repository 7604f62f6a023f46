/*
 * Writes AnalyticsPartnerProvider as a plain string of its display value and reads it back. Any
 * unrecognized string maps to unknown rather than failing decoding.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnalyticsPartnerProviderSerializer : KSerializer<AnalyticsPartnerProvider> {

    /**
     * Reusing the String descriptor makes formats treat this enum as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): AnalyticsPartnerProvider {
        val value = decoder.decodeSerializableValue(String.serializer())
        // The match is exact and case-sensitive, unlike the companion's decode, so "nba" gives
        // unknown here.
        return AnalyticsPartnerProvider.entries.find { it.value == value } ?: AnalyticsPartnerProvider.unknown
    }

    override fun serialize(encoder: Encoder, value: AnalyticsPartnerProvider) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}
