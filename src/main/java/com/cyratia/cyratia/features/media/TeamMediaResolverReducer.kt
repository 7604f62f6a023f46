/*
 * Folds team media fetch results into the resolver view state. A success stores the items in the
 * media container, an error stores the error, and both clear isLoading.
 */
package com.cyratia.cyratia.features.media

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetTeamMediaResult

import javax.inject.Inject

class TeamMediaResolverReducer @Inject constructor(): Reducer<TeamMediaResolverViewState> {
    override fun reduce(previousState: TeamMediaResolverViewState, result: Result): TeamMediaResolverViewState {
        // The inner when covers both GetTeamMediaResult subtypes, and every other result returns
        // the previous state untouched. Neither branch clears an earlier error or media value.
        return when(result) {
            is GetTeamMediaResult -> when(result) {
                is GetTeamMediaResult.GetTeamMediaResultSuccess -> previousState.copy(
                    isLoading = false, media = Container(item = result.items)
                )
                is GetTeamMediaResult.GetTeamMediaResultError -> previousState.copy(
                    isLoading = false, error = result.error
                )
            }
            else -> previousState
        }
    }
}
