/*
 * Gathers what an email-composing screen needs from the app session and sends the finished email.
 * Repositories are exposed through getters that look up the current user and team session on each
 * access, and the top-level contact loader reads them from here. getData blocks the caller until
 * the result is ready and reports it as Success or Error, while createEmail works in the
 * background and answers through a callback.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.results.SimpleResult
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MessagingPermission
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope

/**
 * Every repository getter below re-reads appSession on each access instead of caching, so callers
 * always reach whichever user and team session is current at that moment.
 */
class EmailCreateDataWrapper(val appSession: AppSession) {
    internal val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    internal val userRepository: UserRepository
        get() = appSession.userSession().userRepository

    internal val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Unlike the other getters, this builds a new RoleProvider on every access.
     */
    internal val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    internal val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val messageRepository: MessageRepository
        get() = appSession.userSession().teamSession().messageRepository

    /**
     * Success holds everything the compose screen needs at once; Error may carry no throwable,
     * since it defaults to null.
     */
    sealed class EmailCreateData {
        data class Success(
            val user: User,
            val team: Team?,
            val role: TeamRole,
            val plan: Plan?,
            val contactUserNames: List<UserName>,
            val members: List<Member>,
            val divisionMembers: List<Member>,
            val divisionTeams: List<String>,
            val emailAddresses: List<EmailAddress>,
            val messagingPermission: MessagingPermission?
        ) : EmailCreateData()

        data class Error(val throwable: Throwable? = null) : EmailCreateData()
    }

    data class GetParam(val forceRefresh: Boolean, val roleId: String, val teamId: String?, val divisionId: String?)

    /**
     * runBlocking holds the calling thread until the result exists, and supervisorScope keeps one
     * failing child coroutine from cancelling its siblings.
     */
    fun getData(param: GetParam): EmailCreateData =
            runBlocking { supervisorScope { GetDataCoroutine(param, this@EmailCreateDataWrapper).getData(this) } }

    fun createEmail(template: Template, onComplete: (SimpleResult) -> Unit) {
        // GlobalScope ties the work to no caller lifecycle and runs it on Dispatchers.Default, so
        // onComplete fires on that thread, not the caller's.
        GlobalScope.launch {
            try {
                messageRepository.createEmail(template)

                // A SimpleResult with no throwable reports success, while the catch branch passes
                // the failure along.
                onComplete(SimpleResult())
            } catch (t: Throwable) {
                onComplete(SimpleResult(t))
            }
        }
    }
}
