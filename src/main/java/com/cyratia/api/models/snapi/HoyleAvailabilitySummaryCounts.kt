/*
 * Holds four availability tallies; with no annotations, their JSON keys match the property names
 * exactly.
 */
package com.cyratia.api.models.snapi

data class HoyleAvailabilitySummaryCounts(
    val unknown: Int,
    val no: Int,
    val maybe: Int,
    val going: Int
)
