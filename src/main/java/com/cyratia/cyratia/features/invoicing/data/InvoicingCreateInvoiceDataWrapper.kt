package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.models.UserName
import com.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingCreateInvoiceDataWrapper(val appSession: AppSession) {
    private val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession().teamSession().memberRepository) }

    fun getData(param: Param): InvoicingCreateInvoiceData {
        return runBlocking {
            // All five fetches start before any await, so they run concurrently. runBlocking holds
            // the calling thread until every one has finished.
            val deferredTeam = async { teamRepo.team(param.forceRefresh) }
            val deferredRole = async { roleProvider.get(param.roleId, param.forceRefresh) }
            val deferredMembers = async { memberRepo.members(param.forceRefresh) }
            val deferredContact = async { userRepo.userNames(param.teamId, param.forceRefresh) }
            val deferredDivisionMembers = async { memberRepo.divisionMembers(param.forceRefresh) }

            // Only a missing team or role turns the result into Error. Empty member, contact or
            // division lists still give Success.
            val team: Team? = deferredTeam.await().teams.firstOrNull()
            // A missing role is reported as an error result rather than thrown
            val role: Role? = try{deferredRole.await() } catch (_: RoleNotAvailableException){ null }
            val members: List<Member> = deferredMembers.await().members
            val contactUsernames: List<UserName> = deferredContact.await().userNames
            val divisionMembers: List<Member> = deferredDivisionMembers.await().members

            // Any exception other than RoleNotAvailableException is not caught here and propagates
            // out of getData.
            if (team != null && role != null) InvoicingCreateInvoiceData.Success(team, role, members, contactUsernames, divisionMembers)
            else InvoicingCreateInvoiceData.Error(Exception("Error fetching data"))
        }
    }

    private fun sendInvoiceMessages(
        batchInvoiceId: String,
        memberIds : String = "",
        onMessageSent: () -> Unit,
        onMessageError: () -> Unit
    ){
        GlobalScope.launch {
            val sendMessageResponse = teamRepo.sendInvoiceMessageWithoutSubjectBody(batchInvoiceId, memberIds)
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
        // Callbacks run on a GlobalScope coroutine (Dispatchers.Default), not on the caller's
        // thread.
        GlobalScope.launch {
            val result = teamRepo.createBatchInvoiceWithInvoices(body)
            if(result.error == null){
                // With notify set, onSuccess and onError report the message send rather than the
                // invoice creation. The invoice already exists even if onError fires.
                if(notify){
                    sendInvoiceMessages(
                        result.batchInvoices[0].id,
                        memberIds,
                        onSuccess,
                        onError
                    )
                } else  onSuccess()
            } else onError()
        }
    }

    /**
     * forceRefresh is passed to every repository call in getData.
     */
    data class Param(val forceRefresh: Boolean, val teamId: String, val roleId: String)

    sealed class InvoicingCreateInvoiceData {
        data class Success(
            val team: Team,
            val role: Role,
            val members: List<Member>,
            val contactUsername: List<UserName>,
            val divisionMembers: List<Member>
        ) :
            InvoicingCreateInvoiceData()

        data class Error(val throwable: Throwable? = null) : InvoicingCreateInvoiceData()
    }
}
