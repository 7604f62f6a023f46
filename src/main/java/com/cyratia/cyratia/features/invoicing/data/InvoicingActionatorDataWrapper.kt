/*
 * Loads everything the invoicing screen needs and sends or extends batch invoices. getData blocks
 * its caller while six loads run at the same time, then folds the results into Success or Error.
 * resendInvoice and addRecipients run in GlobalScope, return at once and report only through their
 * callbacks. addRecipients chains into resendInvoice once the new invoices are created.
 * Repositories and the role provider are resolved from the app session on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingActionatorDataWrapper(val appSession: AppSession) {
    /**
     * The session lookups are deferred until first access, so a user session, and a team session
     * for the team and member repositories, must exist by then.
     */
    private val userRepo: UserRepository by lazy {
        appSession.userSession().userRepository
    }
    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }
    private val memberRepo: MemberRepository by lazy {
        appSession.userSession().teamSession().memberRepository
    }
    private val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    sealed class InvoicingActionatorData {
        data class Success(
                val team: Team,
                val role: TeamRole,
                val prefs: TeamsPreference,
                val members: List<Member>,
                val contactUsername: List<UserName>,
                val divisionMembers: List<Member>
        ) : InvoicingActionatorData()

        data class Error(
                val throwable: Throwable? = null
        ) : InvoicingActionatorData()
    }

    data class Param(
            val forceRefresh: Boolean,
            val teamId: String,
            val roleId: String
    )

    /**
     * Every load starts before any await, so they overlap. An exception thrown inside any async
     * block fails the runBlocking scope and escapes getData rather than becoming Error.
     */
    fun getData(param: Param): InvoicingActionatorData = runBlocking {
        val team = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh) }
        /**
         * Only RoleNotAvailableException is turned into null. That null later yields Error, while
         * other exceptions propagate.
         */
        val role = async { try { roleProvider.getCurrentRole(param.forceRefresh) } catch (e: RoleNotAvailableException) { null } }
        val preferences = async { teamRepo.prefsResource.firstSuccessOrNullData(param.forceRefresh) }
        val members = async { memberRepo.membersResource.firstSuccessData(param.forceRefresh) }
        val usernames = async { userRepo.teamContactsResource(param.teamId).firstSuccessData(param.forceRefresh).map { UserName.fromContact(it) } }
        val divisionMembers = async { memberRepo.divisionMembersResource.firstSuccessData(param.forceRefresh) }

        val teamResults = team.await()
        val roleResults = role.await()
        val prefResults = preferences.await()
        val memberResults = members.await()
        val contactUserNames = usernames.await()
        val divisionMemberResults = divisionMembers.await()

        var data: InvoicingActionatorData

        /**
         * Only team, role and prefs can be null here. If any one is missing, the result is a
         * generic Error even when the rest loaded. For example, a loaded team with no role gives
         * Error.
         */
        if(teamResults != null
                && roleResults != null
                && prefResults != null) {
            data  = InvoicingActionatorData.Success(teamResults,
                roleResults, prefResults, memberResults,
                    contactUserNames, divisionMemberResults)
        } else {
            data = InvoicingActionatorData.Error(Exception("Error fetching data"))
        }

        data


    }

    /**
     * memberIds and status default to empty strings and are passed to the repository unchanged.
     * The callbacks run on the coroutine launched here (Dispatchers.Default), so UI work in them
     * must switch threads.
     */
    fun resendInvoice(
            batchInvoiceId: String,
            subject: String,
            body: String,
            memberIds: String = "",
            status: String = "",
            onResendInvoice: () -> Unit,
            onResendError: () -> Unit
    ) {
        GlobalScope.launch {
            // runCatching catches any Throwable from the request, so every failure takes the
            // onResendError path.
            val sendInvoice = runCatching { teamRepo.resendInvoice(batchInvoiceId, subject, body, memberIds, status) }
            if (sendInvoice.isSuccess) {
                onResendInvoice()
            } else {
                onResendError()
            }
        }
    }

    fun addRecipients(
            batchInvoiceId: String,
            subject: String,
            body: String,
            memberIds: String,
            onSuccess: () -> Unit,
            onError: () -> Unit
    ) {
        GlobalScope.launch {

            val template = Template(
                    data = listOf(
                            Data("batch_invoice_id", batchInvoiceId),
                            Data("member_ids","[$memberIds]")
                    )
            )
            val creatInvoice =
                    runCatching { teamRepo.createInvoiceFromBatchInvoice(template.toRequestBody()) }
            // The follow-up resend reuses the same memberIds with an empty status. onSuccess fires
            // only after both the create and the resend succeed. A failure at either step calls
            // onError once.
            if (creatInvoice.isSuccess) {
                resendInvoice(batchInvoiceId, subject, body, memberIds,
                        onResendInvoice = onSuccess,
                        onResendError = onError)
            } else {
                onError()
            }
        }
    }

}
