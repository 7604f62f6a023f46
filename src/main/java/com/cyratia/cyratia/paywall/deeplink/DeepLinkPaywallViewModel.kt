/*
 * Reads the deep link's paywall name, team id and requested parameter keys from the saved state,
 * gathers team, team details and sport data, and registers one paywall event with the paywall
 * manager. All of this runs once from the initializer inside the view model's coroutine scope. The
 * presentation listener it supplies then signals closeFragment when the paywall is presented,
 * fails or is skipped, so the hosting screen can close.
 */
package com.cyratia.cyratia.paywall.deeplink

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornetia.sdk.paywall.presentation.PaywallInfo
import com.dornetia.sdk.paywall.presentation.internal.state.PaywallSkippedReason
import com.cyratia.android.mojito.library.data.repository.TeamRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamDetails
import com.cyratia.android.mojito.library.openapi.model.UserTeamCapability
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.paywall.PaywallManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DeepLinkPaywallViewModel @Inject constructor(
    appSession: AppSession,
    private val adContextProvider: AdContextProvider,
    teamRepositoryMojito: TeamRepository,
    savedStateHandle: SavedStateHandle,
    paywallManager: PaywallManager
) : ViewModel() {

    /**
     * Set only by the presentation listener, and only after an event has been registered.
     */
    private val _closeFragment = SingleLiveEvent<Unit>()
    val closeFragment: SingleLiveEvent<Unit> = _closeFragment

    init {
        val paywallName: String? = savedStateHandle["paywall_name"]
        val teamId: String? = savedStateHandle["team_id"]
        val paywallParameters: List<String> =
            savedStateHandle["paywall_parameters"] ?: emptyList()

        val teamSession = appSession.userSession().teamSession()
        // Work happens only when the link's team id matches the current session's team; otherwise
        // no event is registered and closeFragment is never signalled.
        if (teamId == teamSession.teamId) {
            viewModelScope.launch {
                // Takes the first emission of the session team resource; the cast leaves team null
                // when no data is present.
                val team = teamSession.teamRepository.teamResource.flow.first().data() as Team?
                val teamDetails = teamRepositoryMojito.getTeam(teamSession.teamId.toInt())
                    .firstOrNull()
                    .let { if (it is RepositoryResult.Success) it.value as TeamDetails? else null }
                // An empty sportId when the team is unknown also makes the sport_name lookup below
                // skip, since blank ids are rejected.
                val sportId = team?.sportId ?: ""

                val eventParams = mutableMapOf<String, String>()
                // Optional params hold only keys the link asked for, e.g. parameters ["team_name"]
                // with a known team give {"team_name" to team.name}.
                if (paywallParameters.contains("team_name") && team != null) {
                    eventParams["team_name"] = team.name
                }
                if (paywallParameters.contains("sport_name") && sportId.isNotBlank()) {
                    // The sport lookup runs on the IO dispatcher; a null sport or a null sport
                    // name leaves sport_name out.
                    withContext(Dispatchers.IO) {
                        appSession.snapiRepository.sportResource(sportId).flow.first()
                            .data() as Sport?
                    }?.let {
                        it.name?.let { name -> eventParams["sport_name"] = name }
                    }
                }

                // With no paywall name, only a DeepLinkOpened event is sent, and team data and
                // params go unused.
                val event = if (paywallName == null) {
                    PaywallManager.Events.DeepLinkOpened(paywallName = paywallName)
                } else {
                    PaywallManager.Events.DeepLinkDornetia(
                        paywallName = paywallName,
                        sportId = sportId,
                        shouldShowAds = adContextProvider.adContextLiveData.value?.canDisplayAds()
                            ?: false,
                        canViewPremiumContent = teamDetails?.userTeamCapabilities?.contains(UserTeamCapability.VIEW_PREMIUM_CONTENT)
                            ?: false,
                        optionalParams = eventParams
                    )
                }

                paywallManager.registerEvent(
                    event,
                    presentationListener = presentationListener()
                )
            }
        }
    }

    /**
     * Every outcome except dismiss signals closeFragment.
     */
    private fun presentationListener(): PaywallManager.PresentationListener {
        return object : PaywallManager.PresentationListener {
            override fun onPresent(paywallInfo: PaywallInfo) {
                _closeFragment.value = Unit
            }

            override fun onDismiss(paywallInfo: PaywallInfo) {
                // no-op
            }

            override fun onError(throwable: Throwable) {
                _closeFragment.value = Unit
            }

            override fun onSkip(paywallSkippedReason: PaywallSkippedReason) {
                _closeFragment.value = Unit
            }
        }
    }
}
