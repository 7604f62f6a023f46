/*
 * Fetches the team repository's partner preferences for the fixed key reigning_champs, passing the
 * refresh flag through.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.loadReigningChampsPreferences(forceRefresh: Boolean) =
    teamRepo.partnersPreferences("reigning_champs", forceRefresh)
