/*
 * Gathers what an invoice-creation flow needs and submits the new invoice. getData runs four
 * repository loads (team, members, team contacts turned into UserName values, division members)
 * concurrently inside runBlocking and folds them into Success or Error. createInvoice creates a
 * batch invoice in the background and, when notify is set, chains to sendInvoiceMessages for the
 * new batch id. Results reach callers through the returned value in getData and through callbacks
 * in createInvoice. All repositories come from the lazily resolved session chain on appSession.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CreateInvoiceDataWrapper(val appSession: AppSession) {

    // Repositories
    private val userRepo by lazy { appSession.userSession().userRepository }
    /**
     * Lazy, so appSession.userSession().teamSession() is not evaluated until a method first
     * touches this repository.
     */
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }
    private val memberRepo by lazy { appSession.userSession().teamSession().memberRepository }

    sealed class InvoicingCreateInvoiceData {
        data class Success(
            val team: Team,
            val members: List<Member>,
            val contactUsername: List<UserName>,
            val divisionMembers: List<Member>
        ) : InvoicingCreateInvoiceData()

        data class Error(val throwable: Throwable? = null) : InvoicingCreateInvoiceData()
    }

    data class Param(val forceRefresh: Boolean, val teamId: String)

    /**
     * Blocks the calling thread until every load ends; coroutineScope means one failing async
     * cancels its siblings and rethrows, which the outer catch turns into Error.
     */
    fun getData(param: Param): InvoicingCreateInvoiceData {
        return runBlocking {
            try { coroutineScope {
                val team = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh) }
                val members = async { memberRepo.membersResource.firstSuccessData(param.forceRefresh) }
                val contactUsername = async { userRepo.teamContactsResource(param.teamId).firstSuccessData(param.forceRefresh).map { UserName.fromContact(it) } }
                val divisionMembers = async { memberRepo.divisionMembersResource.firstSuccessData(param.forceRefresh) { throw it!! } }

                // All results are awaited before the team is checked
                val teamResult = team.await()
                val membersResult = members.await()
                val contactUsernameResult = contactUsername.await()
                val divisionMembersResult = divisionMembers.await()

                // Only the team is allowed to be absent; a null team gives Error with a generic
                // exception even when all three lists loaded.
                if (teamResult != null) {
                    InvoicingCreateInvoiceData.Success(
                        team = teamResult,
                        members = membersResult,
                        contactUsername = contactUsernameResult,
                        divisionMembers = divisionMembersResult
                    )
                } else {
                    InvoicingCreateInvoiceData.Error(throwable = Exception("Error fetching data"))
                }
            } } catch (throwable: Throwable) {
                InvoicingCreateInvoiceData.Error(throwable)
            }
        }
    }

    private fun sendInvoiceMessages(
        batchInvoiceId: String,
        memberIds: String = "",
        onMessageSent: () -> Unit,
        onMessageError: (Throwable) -> Unit
    ) {
        // Fire-and-forget on GlobalScope, so callbacks run on a background dispatcher, not on the
        // caller's thread.
        GlobalScope.launch {
            try {
                teamRepo.sendInvoiceMessageWithoutSubjectBody(
                    batchInvoiceId = batchInvoiceId,
                    memberIds = memberIds
                )
                onMessageSent()
            } catch (throwable: Throwable) {
                onMessageError(throwable)
            }
        }
    }

    fun createInvoice(
        body: CreateInvoiceRequestBody,
        memberIds: String,
        notify: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            try {
                val invoice = teamRepo.createBatchInvoiceWithInvoices(body)

                if (notify) {
                    // The callbacks are handed on, so onSuccess fires only after the message send
                    // returns; if sending throws, onError is called although the batch invoice
                    // already exists.
                    sendInvoiceMessages(invoice.id, memberIds, onSuccess, onError)
                } else {
                    // With notify false no message is sent and success is reported as soon as the
                    // batch invoice is created.
                    onSuccess()
                }
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }

    }

}
