/*
 * Serializable pairing of a team's analytics metadata with a numeric id.
 */
package com.cyratia.shared.model.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamDetails(
    val analytics: TeamAnalyticsMetadata,
    val id: Double
)
