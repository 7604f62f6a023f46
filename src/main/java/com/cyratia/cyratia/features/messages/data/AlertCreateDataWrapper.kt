/*
 * Loads everything needed to compose an alert and submits the finished alert. getData starts eight
 * parallel fetches against repositories reached through the app session, blocks until all finish
 * and folds them into a single Success or Error result. createAlert hands a Template to the
 * message repository in a background coroutine and reports the outcome through callbacks. The two
 * methods share no state besides the session-backed repository getters.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.api.models.snapi.SnapiException
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MessagingPermission
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope

class AlertCreateDataWrapper(val appSession: AppSession) {

    /**
     * Result of getData: callers match on Error or Success instead of catching exceptions.
     */
    sealed class AlertCreateData {
        data class Error(val throwable: Throwable) : AlertCreateData()
        data class Success(
            val user: User,
            val team: Team,
            val role: TeamRole,
            val plan: Plan,
            val contactUserNames: List<UserName>,
            val members: List<Member>,
            val divisionMembers: List<Member>,
            val messagingPermission: MessagingPermission,
        ) : AlertCreateData()
    }

    /**
     * forceRefresh is passed to every fetch; teamId is used only for the contacts lookup.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val teamId: String,
    )

    /**
     * These getters resolve through appSession on every access, so they follow whichever user and
     * team session is current; roleProvider builds a new RoleProvider each time.
     */
    internal val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository
    internal val userRepository: UserRepository
        get() = appSession.userSession().userRepository
    internal val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository
    internal val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())
    internal val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository
    private val messageRepository: MessageRepository
        get() = appSession.userSession().teamSession().messageRepository

    /**
     * runBlocking blocks the calling thread until every fetch below has completed.
     */
    fun getData(param: GetParam): AlertCreateData = runBlocking {
        // Under supervisorScope a failed child does not cancel its siblings; its exception is
        // rethrown at await and reaches the outer catch as Error(throwable).
        try { supervisorScope {
            // All fetches start before any await, so total wait is about the slowest fetch rather
            // than the sum.
            val deferredUser = async {
                snapiRepository.currentUserResource
                    .firstSuccessOrNullData(param.forceRefresh)
            }
            val deferredTeam = async {
                teamRepository.teamResource.firstSuccessOrNullData(
                    param.forceRefresh)
            }
            val deferredRole = async {
                roleProvider.getCurrentRole(param.forceRefresh)
            }
            val deferredPlan = async {
                teamRepository.teamPlanResource.firstSuccessOrNullData(
                    param.forceRefresh)
            }
            // The contact, member and division-member lists use firstSuccessData and go into
            // Success without a null check.
            val deferredUserName = async {
                userRepository.teamContactsResource(param.teamId)
                    .firstSuccessData(param.forceRefresh)
                    .map { UserName.fromContact(it) }
            }
            val deferredMembers = async {
                memberRepository.membersResource.firstSuccessData(param.forceRefresh)
            }
            val deferredDivisionMembers = async {
                memberRepository.divisionMembersResource.firstSuccessData(param.forceRefresh)
            }
            val deferredMessagingPermission = async {
                teamRepository.messagingPermissionResource.firstSuccessOrNullData(param.forceRefresh)
            }
            val user = deferredUser.await()
            val team = deferredTeam.await()
            // A missing role is treated like a missing value and becomes null, which yields the
            // generic Error below instead of a RoleNotAvailableException.
            val role = try {
                deferredRole.await()
            } catch (ex: RoleNotAvailableException) {
                null
            }
            val plan = deferredPlan.await()
            val contactUserNames = deferredUserName.await()
            val members = deferredMembers.await()
            val divisionMembers = deferredDivisionMembers.await()
            val messagingPermission = deferredMessagingPermission.await()
            // All five nullable results must be present; for example, if only plan comes back
            // null, the result is Error with the message "Error fetching data".
            when {
                user != null && team != null && role != null && plan != null && messagingPermission != null ->
                    AlertCreateData.Success(user, team, role, plan,
                        contactUserNames, members, divisionMembers, messagingPermission)
                else -> AlertCreateData.Error(Exception("Error fetching data"))
            }
        } } catch (throwable: Throwable) {
            AlertCreateData.Error(throwable)
        }
    }

    /**
     * Returns at once; the work runs in GlobalScope, so it is not cancelled with any caller, and
     * both callbacks run on that coroutine's thread.
     */
    fun createAlert(
        template: Template,
        onComplete: () -> Unit,
        onFailure: (SnapiException?) -> Unit) {
        GlobalScope.launch {
            // An exception thrown by onComplete is also caught here and leads to onFailure.
            try {
                messageRepository.createAlert(template)
                onComplete()
            } catch (throwable: Throwable) {
                // Only a SnapiException is passed on; any other failure reaches onFailure as null.
                if (throwable is SnapiException) {
                    onFailure(throwable)
                } else {
                    onFailure(null)
                }
            }
        }
    }
}
