/*
 * Maps the screen's initialize event to a load action carrying the album id. It then loads that
 * album's team media from the current user's team repository and emits one success or error result
 * per action for the reducer.
 */
package com.cyratia.cyratia.features.media

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.results.GetTeamMediaResult
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.rxObservableSend
import com.cyratia.cyratia.core.viewmodels.BaseViewModel

import io.reactivex.Observable

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamMediaResolverViewModel @Inject constructor(
    private val appSession: AppSession,
    override val reducer: TeamMediaResolverReducer
): BaseViewModel<TeamMediaResolverViewState>() {
    /**
     * This starts from the default state, and the reducer derives each later state from it.
     */
    override var currentState = TeamMediaResolverViewState()

    override fun eventsToActions(events: Observable<UiEvent>): List<Observable<out Action>> {
        return listOf(
            events.ofType(InitializeEvent::class.java)
                .map { Intent ->
                    LoadLegacyTeamMediaAction(
                        groupId = Intent.args["album_id"] as String
                    )
                }
        )
    }

    override fun actionsToResults(actions: Observable<Action>): List<Observable<out Result>> {
        return listOf(
            actions.ofType(LoadLegacyTeamMediaAction::class.java)
                .flatMap {
                    rxObservableSend {
                        return@rxObservableSend try {
                            val items = appSession.userSession().teamSession().teamRepository
                                .teamMediaItemsResource(it.groupId)
                                .firstSuccessData(true)

                            // The upcast gives the try and catch branches the shared
                            // GetTeamMediaResult type.
                            GetTeamMediaResult.GetTeamMediaResultSuccess(items, false) as GetTeamMediaResult
                        } catch (t: Throwable) {
                            // Any failure, including one from the session chain, becomes this
                            // fixed message, and the original throwable is not kept.
                            GetTeamMediaResult.GetTeamMediaResultError(Exception("Something went wrong getting Team Media Items"))
                        }
                    }
                }
        )
    }
}
