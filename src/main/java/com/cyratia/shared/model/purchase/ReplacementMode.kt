/*
 * Enumerates the ways a subscription can be replaced, each constant carrying one string that
 * serves as both its serialized name and its toString result. The companion converts values to and
 * from that string.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

    /**
     * Identifies the way in which a subscription should be replaced.
     *
     * * unknown
     * * immediate_without_proration
     * * immediate_with_time_proration
     * * immediate_and_charge_full_price
     * * immediate_and_charge_prorated_price
     * * deferred
     */
    @Serializable
    enum class ReplacementMode(val value: String) {
        @SerialName(value = "unknown")
        unknown("unknown"),

        @SerialName(value = "immediate_without_proration")
        immediateWithoutProration("immediate_without_proration"),

        @SerialName(value = "immediate_with_time_proration")
        immediateWithTimeProration("immediate_with_time_proration"),

        @SerialName(value = "immediate_and_charge_full_price")
        immediateAndChargeFullPrice("immediate_and_charge_full_price"),

        @SerialName(value = "immediate_and_charge_prorated_price")
        immediateAndChargeProratedPrice("immediate_and_charge_prorated_price"),

        @SerialName(value = "deferred")
        deferred("deferred");

        /**
         * encode and decode compare against this same string that serialization writes.
         */
        override fun toString(): String = this.value

        companion object {
            /**
             * Any input that is not a ReplacementMode, null included, encodes to null.
             */
            fun encode(data: Any?): String? = if (data is ReplacementMode) data.toString() else null

            fun decode(data: Any?): ReplacementMode? {
                if (data != null) {
                    val dataValue = data.toString().lowercase()
                    values().forEach {
                        // Matching ignores case, so "DEFERRED" gives deferred, and passing a
                        // constant itself matches by identity.
                        if (data === it || dataValue == it.toString().lowercase()) {
                            return it
                        }
                    }
                }

                // Null input or a string matching no constant yields null rather than throwing.
                return null
            }
        }
    }
