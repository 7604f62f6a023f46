/*
 * Loads everything a notification preferences screen needs and saves the user's changes. Each
 * public call starts a coroutine in viewModelScope and delivers success through the caller's
 * callback instead of observable state. Loading runs as one chain of dependent lookups: contact,
 * then member, then role, then team, then plan and sport. Any throw during a load or save sets
 * showErrorEvent. In that case the success callback is never called.
 */
package com.cyratia.cyratia.features.overflow

import androidx.lifecycle.viewModelScope
import com.cyratia.api.exceptions.RequiredItemException
import com.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.MembersPreference
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationPreferenceViewModel @Inject constructor(
    private val appSession: AppSession
) : SurfingPandaViewModel() {
    /**
     * Each repository is resolved from the session on first access, then that instance is reused
     * for the ViewModel's lifetime.
     */
    private val snapiRepo by lazy { appSession.snapiRepository }
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }
    private val memberRepo by lazy { appSession.userSession().teamSession().memberRepository }
    private val userRepo by lazy { appSession.userSession().userRepository }

    /**
     * Set to true by every failure path below. Nothing in this class resets it to false.
     */
    val showErrorEvent = SingleLiveEvent<Boolean>()

    /**
     * memberPrefs is the only nullable field, because the member preference lookup is the one step
     * allowed to return nothing.
     */
    data class DataResult(
        val user: User,
        val role: TeamRole,
        val team: Team,
        val plan: Plan,
        val isNonSportOrg: Boolean,
        val teamPrefs: TeamsPreference,
        val memberPrefs: MembersPreference?,
        val userTslMetadata: UserTslMetadata
    )


    /**
     * Uses cached data where allowed. refresh() differs only in passing forceRefresh = true.
     */
    fun getData(
        mPersonaMemberId: String,
        onDataLoaded: (DataResult) -> Unit
    ) = fetchData(
        roleId = mPersonaMemberId,
        onDataLoaded = onDataLoaded,
        forceRefresh = false
    )

    fun refresh(
        mPersonaMemberId: String,
        onDataLoaded: (DataResult) -> Unit
    ) = fetchData(
        roleId = mPersonaMemberId,
        onDataLoaded = onDataLoaded,
        forceRefresh = true
    )


    /**
     * Every step runs in sequence inside one try, so a missing required item aborts the whole
     * load. Partial results are discarded and onDataLoaded is not called.
     */
    private fun fetchData(
        roleId: String,
        onDataLoaded: (DataResult) -> Unit,
        forceRefresh: Boolean
    ) {
        viewModelScope.launch {
            try {
                with(snapiRepo) {
                    val user = currentUserResource.firstSuccessOrNullData(forceRefresh)
                        ?: throw RequiredItemException()

                    // The role is built from the persona's contact and its member, as RoleProvider does.
                    val contact = userRepo.contactResource(roleId).firstSuccessOrNullData(forceRefresh)
                        ?: throw RequiredItemException()
                    // The member is looked up by the id taken from the contact, so the contact
                    // must be loaded first.
                    val roleMember = userRepo.memberResource(contact.memberId).firstSuccessOrNullData(forceRefresh)
                        ?: throw RequiredItemException()
                    val role = TeamRole.fromItems(appSession.userSession().userId, roleMember, contact)

                    val team = teamRepo.teamResource.firstSuccessOrNullData(forceRefresh)
                        ?: throw RequiredItemException()

                    // The plan ignores forceRefresh and is always reloaded.
                    val plan = planResource(team.planId).firstSuccessOrNullData(forceRefresh = true)
                        ?: throw RequiredItemException()

                    // An unavailable sport does not fail the load. It falls back to false instead.
                    val isNonSportOrg = sportResource(team.sportId).firstSuccessOrNullData(forceRefresh)?.isNonSportGroup ?: false

                    val teamPrefs = teamRepo.prefsResource.firstSuccessOrNullData(forceRefresh)
                        ?: throw RequiredItemException()

                    // Preferences belong to the parent member when the role has one
                    val membersPrefsSearchId = if (role.parentId.isBlank()) {
                        role.id
                    } else {
                        role.parentId
                    }
                    // Called without firstSuccessOrNullData, and a null result is passed through
                    // as-is rather than throwing.
                    val memberPrefs = memberRepo.memberPreferences(membersPrefsSearchId)

                    // Like the plan, this is always reloaded regardless of forceRefresh.
                    val userTslMetadata = userRepo.userTslMetadataResource.firstSuccessOrNullData(forceRefresh = true)
                        ?: throw RequiredItemException()

                    onDataLoaded(
                        DataResult(
                            user = user,
                            role = role,
                            team = team,
                            plan = plan,
                            isNonSportOrg = isNonSportOrg,
                            teamPrefs = teamPrefs,
                            memberPrefs = memberPrefs,
                            userTslMetadata = userTslMetadata
                        )
                    )
                }
            } catch (e: Throwable) {
                showErrorEvent.value = true
            }
        }
    }

    /**
     * Saves only the metadata. The callback runs only if the update returns without throwing.
     */
    fun saveLivePreferences (
        userTslMetadata: UserTslMetadata,
        onSaveLivePreferencesSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                userRepo.updateTslMetadata(userTslMetadata)
                onSaveLivePreferencesSuccess()
            } catch (e: Throwable) {
                showErrorEvent.value = true
            }
        }
    }

    fun saveAllPreferences (
        userTslMetadata: UserTslMetadata,
        mMembersPreference: MembersPreference,
        onSaveAllPreferencesSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Runs before the member update. If this throws, member preferences are not
                // attempted.
                userRepo.updateTslMetadata(userTslMetadata)

                // If this fails, the metadata update above has already gone through, yet the error
                // event is still raised.
                memberRepo.updateMemberPreferences(mMembersPreference)

                onSaveAllPreferencesSuccess()
            } catch (e: Throwable) {
                showErrorEvent.value = true
            }
        }
    }

}
