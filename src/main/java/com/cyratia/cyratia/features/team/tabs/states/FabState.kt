/*
 * Bundles the selected tab position with the team's nullable data in one data class, so a whole
 * snapshot can be compared or copied at once.
 */
package com.cyratia.cyratia.features.team.tabs.states

import com.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.core.models.snapi.EmailAddress
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.WepayAccount

data class FabState(
    val selectedTabPosition: Int,
    val team: Team?,
    val role: TeamRole?,
    val plan: Plan?,
    val prefs: TeamsPreference?,
    val sport: Sport?,
    val batchInvoices: List<BatchInvoice>?,
    val grantedWepayAccounts: List<WepayAccount>?,
    val ownerEmailAddresses: List<EmailAddress>?
) {
    /**
     * True only once team, role, prefs, plan and sport are all set. The three lists are not
     * checked and may still be null.
     */
    fun hasData(): Boolean {
        return team != null
                && role != null
                && prefs != null
                && plan != null
                && sport != null
    }
}
