/*
 * Backs the team-creation wizard step by holding four MutableStateFlows, each starting at Loading:
 * one for team creation and one each for sports, countries and timezones. initialize must run
 * first: it reads the two flags and starts the current-user, sports, country and timezone loads,
 * and each load publishes success or Error into its own flow. createTeam then chains team
 * creation, plan fetch, member and contact lookup, a role refresh and the session update.
 * createTeamState is shared by the initial user check and createTeam, so whichever writes last
 * decides what the screen shows.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Country
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardCreateTeamState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableCountriesState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableSportsState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableTimezonesState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TeamWizardCreateTeamViewModel @Inject constructor(
    private val appSession: AppSession,
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Set only from the initialize arguments; this class never reads it or isGroup again.
     */
    var fromSignup = false
    var isGroup = false

    /**
     * Moves through Loading to ShowTrialDialog or EnterInfo after loadCurrentUser, and later back
     * to Loading and then TeamCreated or Error during createTeam.
     */
    val createTeamState: MutableStateFlow<TeamWizardCreateTeamState> =
        MutableStateFlow(TeamWizardCreateTeamState.Loading)

    val selectableSportsState: MutableStateFlow<TeamWizardSelectableSportsState> =
        MutableStateFlow(TeamWizardSelectableSportsState.Loading)

    val selectableCountriesState: MutableStateFlow<TeamWizardSelectableCountriesState> =
        MutableStateFlow(TeamWizardSelectableCountriesState.Loading)

    val selectableTimezonesState: MutableStateFlow<TeamWizardSelectableTimezonesState> =
        MutableStateFlow(TeamWizardSelectableTimezonesState.Loading)

    /**
     * Read from appSession on every access rather than cached.
     */
    private val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository

    /**
     * userSession() is called again on each access, so createTeam uses whatever user session is
     * current at that moment.
     */
    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    override fun initialize(args: Map<String, Any?>) {
        // A missing key, null, or non-Boolean value falls back to false through the safe cast and
        // elvis.
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false
        // The four loads are independent and each reports into its own flow, so one failing leaves
        // the other three untouched.
        loadCurrentUser()
        loadSports()
        loadCountries()
        loadTimezones()
    }

    /**
     * Puts the six preferred sports first, in the array's order and matched by case-insensitive
     * name. The placeholder comes next, then every unmatched sport in its original order. For
     * input [Tennis, Soccer, Baseball], the result is [Baseball, Soccer, placeholder, Tennis].
     */
    fun sortSports(sports: List<Sport>): List<Sport> {
        // Collects the ids of matched preferred sports so they can be dropped from the leftovers.
        val mappedIds = mutableListOf<String?>()

        val sortedArray =
            arrayOf("baseball", "basketball", "football", "ice hockey", "soccer", "softball")
                .mapIndexed { index, sportV2Name ->
                    val sport = sports.find {
                        // find returns only the first sport with this name, so a second sport with
                        // the same name but another id stays among the leftovers.
                        it.name.equals(other = sportV2Name, ignoreCase = true)
                    }

                    sport?.id?.let { mappedIds.add(it) }

                    // Keys 0 to 5 keep the preferred order; a null entry marks a preferred sport
                    // missing from the input.
                    index to sport
                }.toMap().toMutableMap()

        // An empty placeholder sport follows the preferred sports at the last index.
        sortedArray[6] = Sport("", "", "", false, false, "", "", "", "", "", false)
        // Both toMap and toMutableMap keep insertion order, so values come out as keys 0 to 6, and
        // filterNotNull drops the missing preferred sports.
        val sortedSports = sortedArray.values.filterNotNull()
        val leftoverSports = sports.filter { it.id !in mappedIds }

        return sortedSports + leftoverSports
    }

    fun createTeam(
        name: String,
        sportId: String,
        postalCode: String,
        countryName: String,
        timeZoneName: String?,
    ) {
        createTeamState.value = TeamWizardCreateTeamState.Loading
        // Any throw in the chain below, including first() finding no match, ends in the Error
        // state, and TeamCreated is never set.
        viewModelScope.load {
            try {
                val team =
                    userRepo.createTeam(
                        TeamTemplateFactory.getCreateTeamTemplate(
                            name = name,
                            sportId = sportId,
                            postalCode = postalCode,
                            countryId = countryName,
                            timeZoneName = timeZoneName,
                        ),
                    )

                // forceRefresh asks for fresh data instead of anything stored before the team
                // existed.
                val plan = snapiRepo.planResource(
                    id = team.planId,
                ).firstSuccessData(
                    forceRefresh = true,
                )

                // get team contact of current user
                val userId = appSession.userSession().userId

                val members = userRepo.membersResource(team.id).firstSuccessData(
                    forceRefresh = true,
                )

                // find current member
                val currentMember = members.first { member -> member.userId == userId }
                val memberId = currentMember.id

                // get contact from current user
                val memberContact = userRepo.membersContactsResource(
                    memberIds = listOf(memberId),
                ).firstSuccessData(
                    forceRefresh = true,
                )

                // Takes the first contact returned, and its id becomes the roleId stored in the
                // session.
                val contactId = memberContact.first().id

                // manually refresh role data for current user
                userRepo.userRoles(true)

                // Runs only after the roles refresh, so the session points at the new team with
                // its member and contact ids before TeamCreated is published.
                appSession.userSession().setTeam(
                    teamId = team.id,
                    roleId = contactId,
                    roleMemberId = memberId,
                )
                createTeamState.value = TeamWizardCreateTeamState.TeamCreated(team, plan)
            } catch (e: Throwable) {
                createTeamState.value = TeamWizardCreateTeamState.Error(e)
            }
        }
    }

    private fun loadCurrentUser() {
        viewModelScope.load {
            try {
                val currentUser = snapiRepo.currentUserResource.firstSuccessData(
                    onError = {
                        createTeamState.value =
                            TeamWizardCreateTeamState.Error(it)
                    },
                )
                // The flag passed to ShowTrialDialog is true once the user already has at least
                // one team.
                createTeamState.value = if (currentUser.isEligibleForFreeTrial) {
                    TeamWizardCreateTeamState.ShowTrialDialog(currentUser.teamCount > 0)
                } else {
                    TeamWizardCreateTeamState.EnterInfo
                }
            } catch (e: Throwable) {
                createTeamState.value = TeamWizardCreateTeamState.Error(e)
            }
        }
    }

    private fun loadSports() {
        viewModelScope.load {
            try {
                val sports = snapiRepo.sportsResource
                    .firstSuccessData(
                        onError = {
                            selectableSportsState.value =
                                TeamWizardSelectableSportsState.Error(it)
                        },
                    )

                selectableSportsState.value = TeamWizardSelectableSportsState.Sports(sports)
            } catch (e: Throwable) {
                selectableSportsState.value = TeamWizardSelectableSportsState.Error(e)
            }
        }
    }

    private fun loadCountries() {
        viewModelScope.load {
            try {
                val countries = snapiRepo.countriesResource.firstSuccessData(
                    onError = {
                        selectableCountriesState.value =
                            TeamWizardSelectableCountriesState.Error(it)
                    },
                )

                // The list shown always has the two countries with ids 840 and 124 at the top.
                selectableCountriesState.value =
                    TeamWizardSelectableCountriesState.Countries(filterUpUsAndCanada(countries))
            } catch (e: Throwable) {
                selectableCountriesState.value = TeamWizardSelectableCountriesState.Error(e)
            }
        }
    }

    private fun loadTimezones() {
        viewModelScope.load {
            try {
                val timezones = snapiRepo.timezonesResource.firstSuccessData(
                    onError = {
                        selectableTimezonesState.value =
                            TeamWizardSelectableTimezonesState.Error(it)
                    },
                )

                selectableTimezonesState.value =
                    TeamWizardSelectableTimezonesState.Timezones(timezones)
            } catch (e: Throwable) {
                selectableTimezonesState.value = TeamWizardSelectableTimezonesState.Error(e)
            }
        }
    }

    /**
     * Requires both ids to be present. indexOfFirst returns -1 for a missing one, the index access
     * then throws, and loadCountries turns that into an Error state.
     */
    private fun filterUpUsAndCanada(countries: List<Country>): List<Country> {
        val usaIndex = countries.indexOfFirst { it.id == "840" }
        val canadaIndex = countries.indexOfFirst { it.id == "124" }
        val mutableCountries = countries.toMutableList()
        val usaCountry = mutableCountries[usaIndex]
        val canadaCountry = mutableCountries[canadaIndex]
        // remove the higher index first so the lower one stays valid
        mutableCountries.removeAt(maxOf(usaIndex, canadaIndex))
        mutableCountries.removeAt(minOf(usaIndex, canadaIndex))

        // The two are re-added at positions 0 and 1, so 840 comes before 124 and the rest keep
        // their relative order.
        mutableCountries.add(0, usaCountry)
        mutableCountries.add(1, canadaCountry)

        return mutableCountries
    }
}
