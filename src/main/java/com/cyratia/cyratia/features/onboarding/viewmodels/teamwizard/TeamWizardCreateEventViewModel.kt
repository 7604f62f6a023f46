/*
 * Drives the create-event step of a team wizard. initialize reads three flags from its arguments
 * and starts loading. Loading joins the team plan and partnership offers into an EnterInfo state.
 * createEvent then creates a location, and for games also an opponent, in parallel, builds a
 * template from their ids and creates the event. Every outcome and failure is published through
 * createEventState. createEvent takes its plan and offer flags from the current EnterInfo state,
 * so it expects loading to have finished first.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.templatefactory.EventTemplateFactory
import com.cyratia.cyratia.core.extensions.dataFlow
import com.cyratia.cyratia.core.models.DisplayItem
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardCreateEventState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@HiltViewModel
class TeamWizardCreateEventViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * These are getters rather than stored values, so each access re-reads the current team
     * session from appSession.
     */
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository

    private val eventRepo get() = appSession.userSession().teamSession().eventRepository

    /**
     * Starts as Loading and becomes EnterInfo or LoadDataError after loading; createEvent then
     * moves it through Loading to EventCreated or CreateEventError.
     */
    val createEventState = MutableStateFlow<TeamWizardCreateEventState>(TeamWizardCreateEventState.Loading)

    var isGroup = false

    var isGame = false

    var fromSignup = false

    override fun initialize(args: Map<String, Any?>) {
        // The safe casts turn a missing or non-Boolean argument into false; the flags are set
        // before loadData so later calls see them.
        fromSignup = args[ARG_FROM_SIGNUP] as? Boolean ?: false
        isGroup = args[ARG_IS_GROUP] as? Boolean ?: false
        isGame = args[ARG_IS_GAME] as? Boolean ?: false
        loadData()
    }

    private fun loadData() {
        viewModelScope.load {
            // combine emits only once both flows have a value and again whenever either changes,
            // so EnterInfo is rebuilt on each update; the dataFlow lambdas set LoadDataError
            // instead.
            combine(
                teamRepo.teamPlanResource.dataFlow { createEventState.value = TeamWizardCreateEventState.LoadDataError(it) },
                teamRepo.partnershipOffersResource.dataFlow { createEventState.value = TeamWizardCreateEventState.LoadDataError(it) }
            ) { teamPlan, partnershipOffers ->
                createEventState.value = TeamWizardCreateEventState.EnterInfo(
                    teamPlan.isTrial,
                    partnershipOffers.isNotEmpty()
                )
            }.collect()
        }
    }

    fun createEvent(
        name: String,
        locationName: String,
        address: String,
        startDate: String,
        isTbd: Boolean
    ) {
        // The flags are read before the state is replaced by Loading below. If the state is not
        // EnterInfo, both fall back to false.
        val currentData = createEventState.value as? TeamWizardCreateEventState.EnterInfo

        val isTrialPlan = currentData?.isTrialPlan ?: false
        val hasPartnershipOffers = currentData?.hasPartnershipOffers ?: false

        createEventState.value = TeamWizardCreateEventState.Loading

        viewModelScope.load {
            try {
                // Both requests run concurrently and awaitAll fails if either throws. For a
                // non-game the second result is null.
                val newItems = listOf(
                    async { teamRepo.createLocation(locationName, address) },
                    async { if (isGame) teamRepo.createOpponent(name) else null }
                ).awaitAll()

                // The last location and the last opponent in the results are used
                var location: DisplayItem? = null
                var opponent: DisplayItem? = null
                // For example, results of a Location and null leave location set and opponent
                // null.
                for (item in newItems) {
                    if (item is Location) {
                        location = item
                    } else if (item is Opponent) {
                        opponent = item
                    }
                }

                // A missing location or opponent is passed as a null id.
                val eventTemplate = EventTemplateFactory.getCreateUpdateEventTemplate(
                    teamId = appSession.userSession().teamSession().teamId,
                    isGame = isGame,
                    isTbd = isTbd,
                    locationId = (location as Location?)?.id,
                    opponentId = (opponent as Opponent?)?.id,
                    startDate = startDate,
                    name = name
                )

                val event = eventRepo.createEvent(eventTemplate)

                createEventState.value = TeamWizardCreateEventState.EventCreated(
                    isTrialPlan = isTrialPlan,
                    hasPartnershipOffers = hasPartnershipOffers,
                    event = event
                )
            } catch (e: Throwable) {
                // Any failure while creating the location, opponent or event ends here. The state
                // stays CreateEventError rather than EnterInfo, so a second call reads both flags
                // as false.
                createEventState.value = TeamWizardCreateEventState.CreateEventError(e)
            }
        }
    }

    /**
     * These are the argument keys that initialize looks up.
     */
    companion object {
        private const val ARG_FROM_SIGNUP = "from_signup"
        private const val ARG_IS_GROUP = "is_group"
        private const val ARG_IS_GAME = "is_game"
    }
}
