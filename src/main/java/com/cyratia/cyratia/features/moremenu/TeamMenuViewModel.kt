/*
 * Builds the team menu screen state by fetching the team, role, result, plan, preferences, partner
 * preferences, fundraising campaign and team links concurrently. It then combines them with remote
 * config flags, the ad context and a stored squadlocker flag into a TeamMenuState. loadData drives
 * the whole flow. Uncaught failures, and missing required data, go to handleError, which logs and
 * publishes the Error state. isPullRefreshing is cleared when a load finishes, fails or stops on
 * missing data.
 */
package com.cyratia.cyratia.features.moremenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.android.mojito.library.data.repository.TeamRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamResult
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.StoreUrlProvider
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class TeamMenuViewModel @Inject constructor(
    internal val appSession: AppSession,
    private val appPrefs: AppPrefs,
    private val adContextProvider: AdContextProvider,
    private val mojitoTeamsRepository: TeamRepository,
    private val storeUrlProvider: StoreUrlProvider
) : ViewModel() {
    /**
     * Starts as Loading. loadData never sets Loading again, so a refresh keeps the previous state
     * visible until the new result arrives.
     */
    private val _uiState = MutableStateFlow<TeamMenuState>(TeamMenuState.Loading)
    val uiState: StateFlow<TeamMenuState> = _uiState
    private val _isPullRefreshing = MutableStateFlow(false)
    val isPullRefreshing: StateFlow<Boolean> = _isPullRefreshing
    /**
     * Written by getTeamLinks during loadData. It stays empty until a load reaches that call, and
     * also when the links fetch fails or has no provider.
     */
    var registrationInsuranceProvider = ""

    /**
     * These getters re-read the session on every access instead of capturing a repository at
     * construction.
     */
    private val snapiRepo
        get() = appSession.snapiRepository
    internal val teamRepo
        get() = appSession.userSession().teamSession().teamRepository
    internal val fundraisingRepo
        get() = appSession.userSession().teamSession().acceleristFundraisingCampaignRepository
    /**
     * Captured once at construction. loadData converts it with toInt, so a non-numeric id throws
     * and ends in the Error state through the exception handler.
     */
    val teamId: String = appSession.userSession().teamSession().teamId

    fun loadData(pullRefresh: Boolean = false) {
        // Catches failures thrown in this block or in its async children, including a failed cast
        // below, so any of them shows Error and stops the refresh spinner.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleError(exception)
            _isPullRefreshing.value = false
        }) {
            // Mirrors the argument, so a non-pull load leaves the spinner off while it is
            // forwarded to every fetch below.
            _isPullRefreshing.value = pullRefresh
            // The eight fetches run in parallel. awaitAll returns their values as an untyped list
            // in call order, and if one child throws, the others are cancelled.
            val results =
                awaitAll(
                    async { teamRepo.teamResource.firstSuccessOrNullData(pullRefresh) },
                    async { RoleProvider(appSession.userSession()).getCurrentRole(pullRefresh) },
                    async { teamRepo.teamResultResource.firstSuccessOrNullData(pullRefresh) },
                    async { teamRepo.teamPlanResource.firstSuccessOrNullData(pullRefresh) },
                    async { teamRepo.prefsResource.firstSuccessOrNullData(pullRefresh) },
                    async {
                        // The partner preferences are always requested for this fixed name.
                        teamRepo.partnersPreferencesResource("Reigning Champs")
                            .firstSuccessOrNullData(pullRefresh)
                    },
                    async { fundraisingRepo.campaigns.getOrElse(pullRefresh) { } },
                    async { getTeamLinks(teamId.toInt()) }
                )

            // Results follow the order of the async calls above.
            val team = results[0] as Team?
            val role = results[1] as TeamRole
            // teamResult, campaign and teamLinks may be null without blocking the menu. role is
            // cast as non-null, so a null role throws.
            val teamResult = results[2] as TeamResult?
            val plan = results[3] as Plan?
            val prefs = results[4] as TeamsPreference?
            val partnersPrefs = results[5] as PartnersPreferences?
            val campaign = results[6] as FundraisingCampaign?
            val teamLinks = results[7] as TeamLinksResponse?

            if (team == null || plan == null || prefs == null || partnersPrefs == null) {
                // Only these four are required. For example, a null plan publishes Error and
                // builds no menu state, even if everything else loaded.
                handleError(
                    NullPointerException(
                        "Required data for team menu was null: team: $team," +
                                " plan: $plan, prefs: $prefs, partnersPrefs: $partnersPrefs"
                    )
                )
                // Cleared here because returning early skips the reset at the end.
                _isPullRefreshing.value = false
                return@launch
            }

            // Yields null when no sport has the team's sportId.
            val sport = snapiRepo.sportsResource.firstSuccessData().firstOrNull { it.id == team.sportId }
            // Reads the current LiveData value, which can be null if it has not been set yet.
            val adContext = adContextProvider.adContextLiveData.value
            val stripeEnabled = appSession.remoteConfigRepository.isStripeWorkflowEnabled
            val registrationInsuranceWhitelist = appSession.remoteConfigRepository.registrationInsuranceWhitelist
            val acceleristEnabled = appSession.remoteConfigRepository.acceleristEnabled
            val acceleristWhitelist = appSession.remoteConfigRepository.acceleristWhitelist
            val acceleristPartnerCode = appSession.remoteConfigRepository.acceleristPartnerCode
            val isSquadlockerEnabled = appSession.remoteConfigRepository.squadlockerEnabled
            val squadlockerLink = storeUrlProvider.getStoreUrl()
            val squadlockerTitle = appSession.remoteConfigRepository.squadlockerBadgeTitle
            // A null value counts as not ready. The create argument below is true only when the
            // preference is known and false.
            val hasShownSquadlocker = appPrefs.hasShownSquadlockerLiveData.value

            _uiState.value = TeamMenuState.create(
                team,
                role,
                teamResult,
                sport,
                plan,
                prefs,
                partnersPrefs,
                adContext,
                stripeEnabled,
                registrationInsuranceWhitelist,
                acceleristEnabled,
                acceleristWhitelist,
                campaign,
                acceleristPartnerCode,
                isSquadlockerEnabled,
                squadlockerTitle,
                squadlockerLink,
                hasShownSquadlocker != null && hasShownSquadlocker.not(),
                appSession.remoteConfigRepository.stripeOnboardingEnabled,
                teamLinks
            )
            // Set after the state is published, so only the first successful build can show the
            // squadlocker prompt and later loads pass false.
            appPrefs.setHasShownSquadlocker(true)
            _isPullRefreshing.value = false
        }
    }

    internal fun handleError(throwable: Throwable) {
        Lumberjack().log(
            "Error loading TeamMenu data.",
            throwable,
            this::class.simpleName
        )
        // Replaces whatever state was shown before, including a previously loaded menu.
        _uiState.value = TeamMenuState.Error
    }

    internal suspend fun getTeamLinks(teamId: Int): TeamLinksResponse? {
        // Any non-Success result becomes null with a warning, so missing links never fail the
        // whole menu load.
        val result = mojitoTeamsRepository.getTeamLinks(teamId).firstSuccessOrError()
        val linksResponse = when (result) {
            is RepositoryResult.Success -> {
                result.value
            }
            else -> {
                Timber.w("Unable to fetch team links, falling back to null result.")
                null
            }
        }

        // This side effect is why registrationInsuranceProvider is set only after the links call
        // returns.
        registrationInsuranceProvider = linksResponse?.registrationInsurance?.provider?.value ?: ""
        return linksResponse
    }
}
