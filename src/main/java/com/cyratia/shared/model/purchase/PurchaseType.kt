/*
 * Serializable enum of purchase types whose string form is its value; the companion's helpers turn
 * a constant into that string and back, returning null for anything that does not match.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.Serializable

@Serializable
enum class PurchaseType(val value: String) {
    unknown("unknown"),
    subscription("subscription");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? =
            if (data is PurchaseType) data.toString() else null

        // Matches either the same constant or its value, ignoring case
        fun decode(data: Any?): PurchaseType? {
            data ?: return null
            // Lowercasing both sides lets "SUBSCRIPTION" decode to subscription; unmatched text
            // yields null.
            val dataStr = data.toString().lowercase()
            return values().firstOrNull {
                data === it ||
                        dataStr == it.toString().lowercase()
            }
        }
    }
}
