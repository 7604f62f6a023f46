/*
 * Holds an immutable snapshot of team-screen values; every property has a default, so
 * ContainerState() is a valid empty state and copy() changes single fields.
 */
package com.cyratia.cyratia.features.team.state

import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest
import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Text fields default to null, not empty strings, which keeps an absent value distinct from a
 * blank one; the deletion status starts at NO_REQUEST_DATA.
 */
data class ContainerState(
    val title: String? = null,
    val rosterBadge: String? = null,
    val messagesBadge: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userImageUrl: String? = null,
    val teamRoles: List<TeamRole> = emptyList(),
    val roktAttributes: Map<String, String> = emptyMap(),
    val canLeaveTeam: Boolean = false,
    val deleteAccountStatus: AccountDeletionRequest.DeleteRequestStatus = AccountDeletionRequest.DeleteRequestStatus.NO_REQUEST_DATA,
    val teamName: String? = null,
    val userEmail: String? = null,
    val shouldShowDiscoverTooltip: Boolean = false,
    val shouldShowArchiveChatTooltip: Boolean = false,
    val isTeamOrSeasonRetired: Boolean = false
) {
    /**
     * All three strings are required and non-null.
     */
    data class TooltipData(
        val title: String,
        val subtitle: String,
        val cta: String
    )
}
