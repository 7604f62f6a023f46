/*
 * Saves a member's custom field values, split by the concrete type of customDatum, with each group
 * saved in parallel.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.core.models.snapi.CustomDatum
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Team custom data is saved first, then league custom data
suspend fun MemberCreateEditViewModel.saveCustomData(customFieldInfos: List<CustomFieldInfo>) = coroutineScope {
    // Each team datum saves in its own async child, and awaitAll finishes this whole group before
    // league data starts.
    customFieldInfos
        .filter { it.customDatum is CustomDatum }
        .map { async { saveCustomDatum(it) } }
        .awaitAll()

    // Fields whose customDatum is neither type are skipped.
    customFieldInfos
        .filter { it.customDatum is LeagueCustomDatum }
        .map { async { saveLeagueCustomDatum(it) } }
        .awaitAll()
}
