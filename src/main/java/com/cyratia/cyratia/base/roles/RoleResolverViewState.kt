/*
 * Immutable snapshot of the role-resolution screen, pairing the roles and team loading containers
 * with error, selection and navigation fields.
 */
package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.PendingDestination
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Data state required to render the resolution screen.
 */
data class RoleResolverViewState(
    val roles: Container<List<TeamRole>> = Container(),
    val team: Container<Team> = Container(),
    val error: Throwable? = null,
    val pendingDestination: PendingDestination? = null,
    val selectedRoleId: String? = null,
    val divisionalRolesAttempted: Boolean = false,
) : ViewState {

    /**
     * Evaluated once per instance from both containers; being declared in the body, it is excluded
     * from equals, hashCode, toString and copy.
     */
    val isLoading: Boolean = roles.inProgress || team.inProgress
}
