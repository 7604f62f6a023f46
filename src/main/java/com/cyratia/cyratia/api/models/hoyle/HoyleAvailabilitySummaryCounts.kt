/*
 * Holds four integer tallies: unknown, no, maybe and going. Their JSON keys match the property
 * names.
 */
package com.cyratia.cyratia.api.models.hoyle

data class HoyleAvailabilitySummaryCounts(
        val unknown: Int,
        val no: Int,
        val maybe: Int,
        val going: Int
)
