/*
 * Wraps a list of TeamStore entries so kotlinx.serialization encodes them under a single stores
 * field.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.Serializable

@Serializable
data class TeamStores(
    val stores: List<TeamStore>
)
