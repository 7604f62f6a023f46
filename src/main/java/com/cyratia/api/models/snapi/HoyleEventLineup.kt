package com.cyratia.api.models.snapi

/**
 * Basic not-implemented state to allow for the use of the summary field
 *
 */
data class HoyleEventLineup(
    val summary: String
)
