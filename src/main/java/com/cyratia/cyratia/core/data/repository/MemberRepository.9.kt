package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceEntity
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val roleMemberId: String,
    private val appDatabase: AppDatabase,
) {
    suspend fun updateMember(
        memberId: String,
        updateMemberTemplate: MemberTemplateFactory.MemberTemplate
    ): Member = withContext(Dispatchers.IO) {
        val updateMemberRequest = networkingManager.membersClient
            .updateMember(memberId, updateMemberTemplate.toRequestBody())
            .getFirstItem { Member.fromItem(it) }

        // Caches the member as the server returned it, not the template that was sent.
        updateMemberRequest.let {
            appDatabase.memberDao().addMember(it)
        }

        updateMemberRequest
    }

    suspend fun deleteMember(memberId: String) = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .deleteMember(memberId)
            .throwOnError()

        // Runs only after throwOnError passes, so a failed server delete leaves the local row in
        // place.
        appDatabase.memberDao().deleteMember(memberId)
    }

    /**
     * Removes the member this repository was built for, on the server and then locally.
     */
    suspend fun leaveTeam() = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .deleteMember(roleMemberId)
            .throwOnError()

        appDatabase.memberDao().deleteMember(roleMemberId)
    }

    /**
     * Only the server is changed here; the locally stored member is left as it is.
     */
    suspend fun removeMemberPhoto(
        memberId: String,
    ) = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .removeMemberPhoto(memberId)
            .throwOnError()
    }

    fun memberInvoicesResource(memberId: String): NetworkBoundEntities<Invoice, MemberInvoiceEntity> {
        return NetworkBoundEntities(
            loadFromDatabase = {
                appDatabase
                    .memberInvoiceDao()
                    .memberInvoices(memberId)
            },
            fetchFromNetwork = {
                networkingManager
                    .membersClient
                    .getMemberInvoices(memberId)
                    .getItems { Invoice.fromItem(it) }
            },
            saveToDatabase = {
                appDatabase.memberInvoiceDao().addMemberInvoices(it, memberId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberInvoices(memberId))
            },
            shouldFetch = {
                appDatabase
                    .lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.memberInvoices(memberId)) ||
                        it.any { invoice -> invoice.isStale() }
            }
        )
    }

    fun memberInvoiceRecipientInvoicesAggregatesResource(memberId: String): NetworkBoundEntity<InvoiceRecipientsInvoicesAggregate, InvoiceRecipientsInvoicesAggregateEntity> {
        return NetworkBoundEntity(
            loadFromDatabase = {
                appDatabase
                    .invoiceRecipientsInvoicesAggregateDao()
                    .getMemberInvoiceRecipientInvoicesAggregate(memberId)
            },
            fetchFromNetwork = {
                networkingManager.membersClient
                    .getMemberInvoiceRecipientsInvoicesAggregates(memberId)
                    .getFirstItem { InvoiceRecipientsInvoicesAggregate.fromItem(it) }
            },
            saveToDatabase = {
                appDatabase
                    .invoiceRecipientsInvoicesAggregateDao()
                    .addMemberInvoiceRecipientInvoiceAggregate(it, teamId)
            },
            shouldFetch = { true },
        )
    }
}
