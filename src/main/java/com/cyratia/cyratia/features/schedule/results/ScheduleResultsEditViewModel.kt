/*
 * Backs a screen that shows and saves a game's final result for one team's event. After initialize
 * receives the team and event ids, it combines the team, the team's preferences and the event into
 * one flow. For each combined value it looks up the sport and the opponent, and it exposes the
 * outcome as resultStateLiveData. Load errors are logged and, when they carry a message, posted to
 * errorStateLiveData. updateEventResults reports the score to analytics, then saves either
 * free-text results or a final score through the event repository and passes success or failure to
 * its callback.
 */
package com.cyratia.cyratia.features.schedule.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScoreUpdated
import com.cyratia.cyratia.core.data.templatefactory.EventTemplateFactory
import com.cyratia.cyratia.core.extensions.dataFlow
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.ErrorState
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * LoadingObserver is implemented by delegation to a SurfingPandaLoadingObserver created for each
 * view model, and updateEventResults runs its save through that delegate's load.
 */
@HiltViewModel
class ScheduleResultsEditViewModel @Inject constructor(
    private val appSession: AppSession,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : ViewModel(),
    ArgumentInitializer,
    LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Both ids are set only by initialize, and because they are lateinit, reading them before that
     * throws.
     */
    lateinit var eventId: String
        private set
    lateinit var teamId: String
        private set
    /**
     * Assigned in setupStateLiveDatas, so observing it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultStateLiveData: LiveData<ResultsState>

    private val _errorStateLiveData: MutableLiveData<ErrorState> = MutableLiveData()
    val errorStateLiveData: LiveData<ErrorState> = _errorStateLiveData

    /**
     * These custom getters re-read the session on every access, so each call uses whichever user
     * and team session is current at that moment.
     */
    private val snapiRepo get() = appSession.snapiRepository
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository
    private val eventRepo get() = appSession.userSession().teamSession().eventRepository

    override fun initialize(args: Map<String, Any?>) {
        // A missing or non-String entry makes the cast throw. Both ids must be set before
        // setupStateLiveDatas runs, because it reads eventId.
        teamId = args["team_id"] as String
        eventId = args["event_id"] as String

        setupStateLiveDatas()
    }

    private fun setupStateLiveDatas() {
        // combine waits until all three flows have emitted, then reruns the block whenever any one
        // of them emits again. Each dataFlow routes its errors to handleError, and asLiveData
        // collects only while the LiveData is observed.
        resultStateLiveData = combine(
            teamRepo.teamResource.dataFlow(this::handleError),
            teamRepo.prefsResource.dataFlow(this::handleError),
            eventRepo.eventResource(eventId).dataFlow(this::handleError)
        ) { team, prefs, event ->

            val sport = snapiRepo.sportResource(team.sportId).firstSuccessOrNullData(onError = this::handleError)

            // The sport and the opponent are fetched again on every combined emission, and a
            // failed lookup yields null.
            val opponent = eventRepo.opponentResource(event.opponentId).firstSuccessOrNullData(onError = this::handleError)

            return@combine createResultState(team, prefs, sport, event, opponent)
        }.asLiveData()
    }

    /**
     * Every error is logged, but only an error with a message reaches the UI. postValue lets this
     * run from the flow's background coroutine.
     */
    private fun handleError(throwable: Throwable) {
        Lumberjack().log(e = throwable)
        throwable.message?.let {
            _errorStateLiveData.postValue(
                ErrorState.ShowError(
                    message = DisplayStringText(it)
                )
            )
        }
    }

    fun updateEventResults(
        pointsForTeam: Int? = null,
        pointsForOpponent: Int? = null,
        isOvertime: Boolean = false,
        isShootout: Boolean = false,
        shootoutPointsForTeam: Int? = null,
        shootoutPointsForOpponent: Int? = null,
        genericResults: String? = null,
        onComplete: (Boolean) -> Unit = {}
    ) {
        // Analytics are sent before the save and whatever its outcome, with missing scores counted
        // as 0. For example, a null team score and an opponent score of 2 give team1Score 0 and
        // team2Score 2.
        val scoreTypeValue = ScoreUpdated.ScoreType.POST_GAME
        cyraTiaAnalytics.track(
            ScoreUpdated(
                scoreType = scoreTypeValue,
                team1Score = pointsForTeam ?: 0,
                team2Score = pointsForOpponent ?: 0
            )
        )
        viewModelScope.load {
            // If either repository call throws, onComplete(true) is skipped, and the failure is
            // logged before onComplete(false) is called.
            runCatching {
                // Free-text results (a sport that does not track points) are saved on the event itself.
                if (genericResults != null) {
                    eventRepo.updateEvent(eventId, EventTemplateFactory.getEventResultsTemplate(genericResults = genericResults))
                } else {
                    // The scores are sent as strings, and the shootout scores stay null when they
                    // are absent.
                    eventRepo.updateGameFinalScore(
                        eventId,
                        pointsForTeam.toString(),
                        pointsForOpponent.toString(),
                        isOvertime,
                        isShootout,
                        shootoutPointsForTeam?.toString(),
                        shootoutPointsForOpponent?.toString()
                    )
                }
                onComplete(true)
            }.onFailure {
                Lumberjack().log(e = it)
                onComplete(false)
            }
        }
    }

    private fun createResultState(
        team: Team,
        prefs: TeamsPreference,
        sport: Sport?,
        event: Event,
        opponent: Opponent?,
    ): ResultsState {
        // If either the sport or the opponent is missing, the result is Hidden, whatever the team,
        // preferences and event hold.
        if (sport == null || opponent == null) return ResultsState.Hidden

        return ResultsState.Shown(
            sportHasOvertime = sport.hasOvertime,
            sportHasShootouts = sport.hasShootouts,
            sportOvertimeLabel = sport.overtimeLabel,
            sportShootoutLabel = sport.shootoutLabel,
            tracksPoints = prefs.isTracksPoints,
            teamName = team.name,
            opponentName = opponent.name,
            pointsForTeam = event.pointsForTeam ?: -1,
            pointsForOpponent = event.pointsForOpponent ?: -1,
            isOvertime = event.isOvertime,
            isShootout = event.isShootout,
            shootoutPointsForTeam = event.shootoutPointsForTeam ?: -1,
            shootoutPointsForOpponent = event.shootoutPointsForOpponent ?: -1,
            results = event.results
        )
    }
}
