/*
 * Folds each incoming result into a new copy of RoleResolverViewState, changing only the fields
 * that result concerns; any other result type returns the previous state unchanged.
 */
package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat

import javax.inject.Inject

class RoleResolverReducer @Inject constructor() : Reducer<RoleResolverViewState> {
    @SuppressWarnings("NestedBlockDepth")
    override fun reduce(previousState: RoleResolverViewState, result: Result) =
        when (result) {
            is SetRole -> {
                previousState.copy(
                    selectedRoleId = result.roleId
                )
            }
            is GetTeamRolesResult -> {
                // A roles result replaces the roles container and overwrites error, so a result
                // whose error is null clears an earlier error.
                previousState.copy(
                    roles = Container(item = result.roles),
                    error = result.error
                )
            }
            is GetTeamsResultCompat -> {
                previousState.copy(
                    team = Container(
                        inProgress = result.inProgress,
                        item = result.teams.getOrNull(0)
                    ),
                    error = result.error
                )
            }
            is SetDivisionalRolesAttempted -> {
                previousState.copy(
                    divisionalRolesAttempted = true
                )
            }
            else -> previousState
        }
}
