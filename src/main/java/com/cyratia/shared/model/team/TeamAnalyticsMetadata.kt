/*
 * Serializable team analytics metadata, where orgId defaults to null when absent.
 */
package com.cyratia.shared.model.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamAnalyticsMetadata(
    val inferredContentAge: String,
    val orgId: String? = null,
)
