/*
 * Loads partner preferences under the key "reigning_champs" from teamRepo, passing true.
 */
package com.cyratia.cyratia.features.team.tabs

internal class ReigningChampsLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke() = model.teamRepo.partnersPreferences("reigning_champs", true)
}
