/*
 * Turns a stream of repository results into a stream of team details. Success values are passed on
 * and every other result is dropped. A server error with status 403 also posts true to the view
 * model's access-revoked LiveData. The extension function only wraps the source, so nothing runs
 * until the flow is collected.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

inline fun Flow<RepositoryResult<*>>.handleClosedForbiddenForTeamAccess(model: TeamViewModel): Flow<TeamDetails>
        = TeamDetailsFlow(this, model)

class TeamDetailsFlow (private val source: Flow<RepositoryResult<*>>, private val model: TeamViewModel): Flow<TeamDetails> {
    override suspend fun collect(collector: FlowCollector<TeamDetails>) =
        source.collect {
            val value = when (it) {
                is RepositoryResult.Success -> it.value
                else -> {
                    // A 403 from the server means access to the team was revoked
                    if (it is RepositoryResult.Error.ServerError && it.statusCode == 403) {
                        // postValue is used, so this works from any thread.
                        model._accessRevokedLiveData.postValue(true)
                    }
                    null
                }
            } as TeamDetails?
            if (value != null) {
                collector.emit(value)
            }
        }
}
