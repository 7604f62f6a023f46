/*
 * Bundles a TSOneTeamsInfo together with its list of TSOneTeam entries into one value.
 */
package com.cyratia.cyratia.features.teamlist.model

import com.cyratia.android.mojito.library.openapi.model.TSOneTeam
import com.cyratia.android.mojito.library.openapi.model.TSOneTeamsInfo

data class TSOneTeamData(
    val info: TSOneTeamsInfo,
    val teams: List<TSOneTeam>,
)
