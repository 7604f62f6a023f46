/*
 * Gathers the data the invoice-creation screen needs and submits new batch invoices. getData
 * blocks the calling thread while five repository lookups run together, then returns Success only
 * when both team and role are present, otherwise Error. createInvoice runs on GlobalScope and
 * creates the batch. When notify is set, it chains into sendInvoiceMessages with the new batch id,
 * so one of the caller's callbacks fires once per call, from a background coroutine. All
 * repositories and the role provider come lazily from the app session.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingCreateInvoiceDataWrapper(val appSession: AppSession) {
    /**
     * Lazy, so userSession() is first queried when a repository is used, not when the wrapper is
     * built.
     */
    private val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession()) }

    /**
     * Team and role may come back null, while members, contacts and division members are used
     * exactly as the repositories return them.
     */
    fun getData(param: Param): InvoicingCreateInvoiceData {
        return runBlocking {
            // Every async is started before any await so the fetches can overlap at their
            // suspension points; awaiting each one right after launching it would run them one
            // after another.
            val deferredTeam = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh) }
            // Only RoleNotAvailableException becomes null; any other exception from the role
            // lookup is not caught here.
            val deferredRole = async { try { roleProvider.getCurrentRole(param.forceRefresh) } catch (_: RoleNotAvailableException) { null } }
            val deferredMembers = async { memberRepo.membersResource.firstSuccessData(param.forceRefresh) }
            val deferredContact = async { userRepo.teamContactsResource(param.teamId).firstSuccessData(param.forceRefresh).map { UserName.fromContact(it) } }
            val deferredDivisionMembers = async { memberRepo.divisionMembersResource.firstSuccessData(param.forceRefresh) }

            val team: Team? = deferredTeam.await()
            // A missing role is reported as an error result rather than thrown
            val role: TeamRole? = deferredRole.await()
            val members: List<Member> = deferredMembers.await()
            val contactUsernames: List<UserName> = deferredContact.await()
            val divisionMembers: List<Member> = deferredDivisionMembers.await()

            // For example, a loaded team with a null role yields Error, and the members already
            // fetched are discarded.
            if (team != null && role != null) InvoicingCreateInvoiceData.Success(team, role, members, contactUsernames, divisionMembers)
            else InvoicingCreateInvoiceData.Error(Exception("Error fetching data"))
        }
    }

    /**
     * Callbacks run on the launched coroutine, not on the caller's thread.
     */
    private fun sendInvoiceMessages(
        batchInvoiceId: String,
        memberIds : String = "",
        onMessageSent: () -> Unit,
        onMessageError: () -> Unit
    ){
        GlobalScope.launch {
            // runCatching catches any throwable from the send, so every failure maps to
            // onMessageError.
            val sendMessageResponse = runCatching { teamRepo.sendInvoiceMessageWithoutSubjectBody(batchInvoiceId, memberIds) }
            if(sendMessageResponse.isSuccess) onMessageSent()
            else onMessageError()
        }
    }

    fun createInvoice(
        body: CreateInvoiceRequestBody,
        memberIds: String,
        notify: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        GlobalScope.launch {
            val result = runCatching { teamRepo.createBatchInvoiceWithInvoices(body) }
            if(result.isSuccess){
                if(notify){
                    sendInvoiceMessages(
                        result.getOrThrow().id,
                        memberIds,
                        onSuccess,
                        onError
                    )
                } else  onSuccess()
            } else onError()
        }
    }

    /**
     * teamId selects whose contacts getData loads.
     */
    data class Param(val forceRefresh: Boolean, val teamId: String, val roleId: String)

    sealed class InvoicingCreateInvoiceData {
        data class Success(
            val team: Team,
            val role: TeamRole,
            val members: List<Member>,
            val contactUsername: List<UserName>,
            val divisionMembers: List<Member>
        ) :
            InvoicingCreateInvoiceData()

        /**
         * getData always fills throwable with a generic Exception, so the null default only
         * applies to other callers.
         */
        data class Error(val throwable: Throwable? = null) : InvoicingCreateInvoiceData()
    }
}
