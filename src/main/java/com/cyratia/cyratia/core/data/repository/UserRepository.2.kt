package com.cyratia.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.cyratia.android.mojito.library.data.repository.TSOneRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.GetTSOneTeamsResponse
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.DivisionEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.features.teamlist.model.TSOneTeamData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class UserRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val networkingManager: NetworkingManager,
    private val tsOneRepository: TSOneRepository,
    private val remoteConfig: RemoteConfigRepository,
    userSession: UserSession,
    private val amplitudeHandler: AmplitudeHandler
) {
    private val user = userSession.userData
    /**
     * Read once at construction, so every resource below stays bound to this user even if the
     * session's user later changes.
     */
    private val userId = user.userId

    val userRolesLiveData = MutableLiveData<GetTeamRolesResult>()

    /**
     * Runs the fetch on the IO dispatcher and turns a failure into a result carrying an error, so
     * callers get a value instead of an exception. Every outcome, errors included, is posted to
     * userRolesLiveData; postValue allows this off the main thread.
     */
    suspend fun userRoles(forceRefresh: Boolean = false): GetTeamRolesResult =
            withContext(Dispatchers.IO) { fetchUserRoles(forceRefresh) }
                    .getOrElse { GetTeamRolesResult(error = Throwable("Something went wrong fetching user roles")) }
                    .apply { userRolesLiveData.postValue(this) }

    /**
     * An empty persona list returns early and never touches the database or network.
     */
    internal suspend fun getRoles(personas: List<Member>, forceRefresh: Boolean): List<TeamRole> {
        if (personas.isEmpty()) {
            return listOf()
        }

        // Any failure from the contacts resource is rethrown to the caller. Contacts are
        // de-duplicated by id so one contact cannot yield two roles.
        val contacts = userContactsResource(userId)
                .firstSuccessData(forceRefresh) { throw it }
                .distinctBy { contact -> contact.id }

        // Contacts whose memberId matches no persona are dropped; when several personas share an
        // id, the first one wins.
        return contacts.mapNotNull { contact ->
            val persona = personas.firstOrNull { it.id == contact.memberId }
            persona?.let {
                TeamRole.fromItems(userId, it, contact)
            }
        }
    }

    /**
     * Refetches when this type has not been fetched in the last 12 hours or any cached contact is
     * stale. Saving also refreshes the timestamp, which resets the 12 hour window.
     */
    private fun userContactsResource(userId: String): NetworkBoundEntities<Contact, ContactEntity> =
            NetworkBoundEntities(
                    loadFromDb = { appDatabase.contactDao().contactsByUserId(userId) },
                    fetch = { networkingManager.usersClient.getContactsByUserId(userId).getItems { Contact.fromItem(it) } },
                    saveFetchResult = { contacts ->
                        appDatabase.contactDao().addContacts(userId, contacts)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.CONTACTS_BY_USER_ID)
                    },
                    shouldFetch = { contactEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.CONTACTS_BY_USER_ID)
                                || contactEntities.any { it.isStale })
                    }
            )

    val activeDivisionsResource: NetworkBoundEntities<Division, DivisionEntity> =
            NetworkBoundEntities(
                    loadFromDb = { appDatabase.divisionDao().activeDivisions() },
                    fetch = { networkingManager.usersClient.getActiveDivisions(userId).getItems { Division.fromItem(it) } },
                    saveFetchResult = { divisions ->
                        appDatabase.divisionDao().addDivisions(userId, divisions)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.ACTIVE_DIVISIONS)
                    },
                    shouldFetch = { divisionEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.ACTIVE_DIVISIONS)
                                || divisionEntities.any { it.isStale })
                    }
            )


    /**
     * The freshness timestamp is keyed by divisionId, so each parent division keeps its own 12
     * hour window.
     */
    fun childDivisionsResource(divisionId: String): NetworkBoundEntities<Division, DivisionEntity> =
            NetworkBoundEntities(
                    loadFromDb = { appDatabase.divisionDao().childDivisionsByParentId(parentDivisionId = divisionId) },
                    fetch = { networkingManager.usersClient.getChildDivisions(divisionId).getItems { Division.fromItem(it) } },
                    saveFetchResult = { divisions ->
                        appDatabase.divisionDao().addDivisions(userId, divisions)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.childDivisions(divisionId))
                    },
                    shouldFetch = { divisionEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.childDivisions(divisionId))
                                || divisionEntities.any { it.isStale })
                    }
            )

    val activeTeamsResource: NetworkBoundEntities<Team, TeamEntity> =
            NetworkBoundEntities(
                    loadFromDb = { appDatabase.teamDao().teams() },
                    fetch = { networkingManager.usersClient.getActiveTeams(userId).getItems { Team.fromItem(it) } },
                    saveFetchResult = { teams ->
                        appDatabase.teamDao().addTeams(userId, teams)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.TEAMS)
                    },
                    shouldFetch = { teamEntities ->
                        (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.TEAMS)
                                || teamEntities.any { it.isStale })
                    }
            )

    private val _cyraTiaOneTeamDataState = MutableStateFlow<CyraTiaOneTeamData>(CyraTiaOneTeamData.NoData)
    val cyraTiaOneTeamDataState get() = _cyraTiaOneTeamDataState

    /**
     * Only HasNoCyraTiaOneTeams and HasCyraTiaOneTeams count as loaded; every other state lets a
     * new fetch start without forceRefresh.
     */
    sealed class CyraTiaOneTeamData {
        // no network yet
        object NoData: CyraTiaOneTeamData()
        // fetching has started, but no network result returned
        object Fetching : CyraTiaOneTeamData()
        // user has no Team Snap One teams
        object HasNoCyraTiaOneTeams : CyraTiaOneTeamData()
        // user has some CyraTia One teams
        data class HasCyraTiaOneTeams(val tsOneTeamData: TSOneTeamData) : CyraTiaOneTeamData()
        // disabled by remote config
        object CyraTiaOneDisabled: CyraTiaOneTeamData()
        // unknown error
        object Unknown: CyraTiaOneTeamData()
    }

    /**
     * Updates cyraTiaOneTeamDataState rather than returning a value, and skips the call while a
     * fetch is running or data is already loaded.
     */
    suspend fun fetchTSOneTeamData(forceRefresh: Boolean = false) {
        // remote config
        if (!remoteConfig.areTSOneFeaturesEnabled()) {
            // don't make a call if we don't need to
            _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.CyraTiaOneDisabled
            // Disabled is not treated as loaded, so every call checks remote config again.
            return
        }

        // check current state
        if (cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.Fetching) {
            // are we already getting it
            return
        } else if ((cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.HasNoCyraTiaOneTeams
                        || cyraTiaOneTeamDataState.value is CyraTiaOneTeamData.HasCyraTiaOneTeams) && !forceRefresh) {
            // do we have data and are we not refreshing data
            return
        }

        // Set before the first suspension so calls that arrive during the fetch hit the Fetching
        // check above and return.
        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.Fetching

        // The flow can emit results that are neither Success nor Error; those are skipped and only
        // the first finished result is used.
        val tsOneFlow = tsOneRepository.getTSOneTeams()

        // wait for the first finished result
        tsOneFlow.first { it is RepositoryResult.Success || it is RepositoryResult.Error }.also { result: RepositoryResult<GetTSOneTeamsResponse> ->
            when (result) {
                is RepositoryResult.Success -> {
                    result.value.let { tsOneTeamDataResponse ->
                        // update state with our team snap one data
                        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.HasCyraTiaOneTeams(
                            TSOneTeamData(tsOneTeamDataResponse.info, tsOneTeamDataResponse.teams)
                        )
                        // amplitude for team snap one
                        identifyTS1Amplitude(true, tsOneTeamDataResponse.teams.size)
                    }

                    // Returning here skips the Unknown fallback below.
                    return
                }
                is RepositoryResult.Error.ServerError -> {
                    // a server error of 404 means no account is connected to CyraTia One
                    if (result.statusCode == 404) {
                        // we don't do anything with the actual data, only want to know if it's connected or not
                        // amplitude for team snap one
                        identifyTS1Amplitude(false, 0)
                        // A 404 counts as loaded data, so later calls without forceRefresh will
                        // not ask again.
                        _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.HasNoCyraTiaOneTeams
                        return
                    }
                }
            }
            // all other unknown errors including throwables with no code
            _cyraTiaOneTeamDataState.value = CyraTiaOneTeamData.Unknown
        }
    }
}
