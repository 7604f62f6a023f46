package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.Member

// Contact resources for members, a single user and teams. Each resource pairs a database
// query with a network fetch, a save step and a staleness check, all built on
// NetworkBoundEntities.
class UserRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    val invoicesAggregatesResource: NetworkBoundEntities<InvoicesAggregate, InvoicesAggregateEntity>,
    val payableInvoicesResource: NetworkBoundEntities<Invoice, PayableInvoiceEntity>,
    val personasResource: NetworkBoundEntities<Member, MemberEntity>
) {

    /**
     * Get a list of [com.cyratia.cyratia.core.models.snapi.Contact] for a given List of Member
     * IDs.
     */
    fun membersContactsResource(memberIds: List<String>): NetworkBoundEntities<Contact, ContactEntity> {
        return NetworkBoundEntities<Contact, ContactEntity>(
            {
                appDatabase.contactDao().contactsByMemberIds(memberIds)
            },
            {
                // The server takes all member IDs as one comma-separated value.
                networkingManager.membersClient.getContactsForMember(
                    memberIds.joinToString(",")
                ).getItems { Contact.fromItem(it) }
            },
            { items ->
                appDatabase.contactDao().addContacts(items)
                // The key joins the IDs in list order, so the same IDs in another order ("a,b"
                // versus "b,a") are tracked as separate fetches. It must equal the key read by the
                // staleness check below, or that check reads a record this save never writes.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.membersContacts(memberIds.joinToString(",")))
            },
            { localData ->
                val hasNotFetched =
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.membersContacts(memberIds.joinToString(",")))
                // Refetch if this key has no fetch in the last 12 hours or any cached contact is
                // stale. With no local rows, any() is false, so only the time check decides.
                hasNotFetched || localData.any { it.isStale }
            }
        )

    }

    /**
     * Get user's contacts.
     */

    private fun userContactsResource(userId: String): NetworkBoundEntities<Contact, ContactEntity> {
        return NetworkBoundEntities<Contact, ContactEntity>(
            {
                appDatabase.contactDao().contactsByUserId(userId)
            },
            {
                networkingManager.membersClient.getContactsForUserId(
                    userId
                ).getItems { Contact.fromItem(it) }
            },
            { items ->
                appDatabase.contactDao().addContacts(items)
                // Recorded after the contacts are saved, under the same key the staleness check
                // reads.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.userIdContacts(userId))
            },
            { localData ->
                val hasNotFetched =
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.userIdContacts(userId))
                hasNotFetched || localData.any { it.isStale }
            }
        )

    }

    /**
     * Get contacts for a given team.
     */
    fun teamContactsResource(teamId: String): NetworkBoundEntities<Contact, ContactEntity> {
        return NetworkBoundEntities<Contact, ContactEntity>(
            {
                appDatabase.contactDao()
                    .contactsByTeamId(teamId)
            },
            {
                networkingManager.membersClient.getContactsForTeam(
                    teamId
                ).getItems { Contact.fromItem(it) }
            },
            { items ->

                appDatabase.contactDao().addContacts(items)
                // Recorded after the contacts are saved, under the same key the staleness check
                // reads.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamContacts(teamId))
            },
            { localData ->
                val hasNotFetched =
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamContacts(teamId))
                hasNotFetched || localData.any { it.isStale }
            }
        )

    }

}
