/*
 * Wraps a single summary string for an event lineup.
 */
package com.cyratia.cyratia.api.models.hoyle

data class HoyleEventLineup(
        val summary: String
)
