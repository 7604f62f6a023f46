/*
 * Holds the summary string from a card's assignment object.
 */
package com.cyratia.cyratia.api.models.hoyle

data class HoyleAssignments(
        val summary: String
)
