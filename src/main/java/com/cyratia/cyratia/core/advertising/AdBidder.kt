/*
 * Names the supported header bidders as a closed set, turns a configured name back into its
 * object, and lists every bidder.
 */
package com.cyratia.cyratia.core.advertising

sealed class AdBidder(val name: String) {
    object Amazon : AdBidder("amazon")
    object Nimbus : AdBidder("nimbus")

    companion object {
        /**
         * Surrounding whitespace is trimmed before an exact, case-sensitive match, so " nimbus "
         * resolves to Nimbus while "Nimbus" throws.
         */
        fun fromName(name: String): AdBidder = when (name.trim()) {
            Amazon.name -> Amazon
            Nimbus.name -> Nimbus
            else -> throw IllegalArgumentException("Unknown bidder name: $name")
        }

        fun allBidders(): List<AdBidder> = listOf(
            AdBidder.Amazon,
            AdBidder.Nimbus,
        )
    }
}
