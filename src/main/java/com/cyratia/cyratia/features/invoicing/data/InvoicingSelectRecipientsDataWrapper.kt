/*
 * Loads, in one blocking call, everything the invoicing recipient picker needs for one team: the
 * team, the current role, team preferences, members, contacts, the team's sport and, optionally, a
 * batch invoice with its recipients and invoices. getData starts each fetch as a concurrent async
 * child inside runBlocking, awaits them all, and folds the results into either Success or Error.
 * The repositories are read from the AppSession on every access, while the RoleProvider is built
 * once. Snapi members are converted to the Item-based Member before they are returned.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.api.models.internal.Links
import com.cyratia.api.models.items.Member
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InvoicingSelectRecipientsDataWrapper(
    val appSession: AppSession
) {
    /**
     * forceRefresh is passed to every resource fetch; a null or empty batchInvoiceId skips all
     * batch-related loading.
     */
    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val batchInvoiceId: String? = null
    )

    sealed class InvoicingSelectRecipientsData {
        /**
         * The batch fields stay null unless getData was given a non-empty batchInvoiceId.
         */
        data class Success(
            val team: Team,
            val role: TeamRole,
            val teamPref: TeamsPreference,
            val members: List<Member>,
            val contacts: List<Contact>,
            val isNonSportGroup: Boolean = false,
            val batchInvoice: BatchInvoice? = null,
            val invoiceRecipients: List<InvoiceRecipient>? = null,
            val invoices: List<Invoice>? = null
        ) : InvoicingSelectRecipientsData()

        /**
         * getData always fills this with an Exception that has a generic message.
         */
        data class Error(val throwable: Throwable? = null) : InvoicingSelectRecipientsData()
    }

    /**
     * Lazy, so it is created from the user session on the first getData call and then reused by
     * later calls on this wrapper.
     */
    private val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    private val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    /**
     * A custom getter rather than a stored value, so each access reads the team session current at
     * that moment.
     */
    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    /**
     * runBlocking blocks the calling thread until every async child has finished, and it throws
     * InterruptedException if that thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getData(param: Param): InvoicingSelectRecipientsData = runBlocking {
        // Positional destructuring: the first and fourth components of Param are bound here.
        val (forceRefresh, _, _, batchInvoiceId) = param

        val teamResponse = async { teamRepository.teamResource.firstSuccessOrNullData(forceRefresh) }
        // A RoleNotAvailableException is turned into null, so a missing role yields Error instead
        // of throwing; any other exception escapes runBlocking and cancels the sibling fetches.
        val role = async {
            try {
                roleProvider.getCurrentRole(forceRefresh)
            } catch (e: RoleNotAvailableException) {
                null
            }
        }
        val teamPrefResponse = async { teamRepository.prefsResource.firstSuccessOrNullData(forceRefresh) }
        val membersResponse = async {
            memberRepo.membersResource.firstSuccessData(forceRefresh)
        }
        val teamContactsResponse = async { teamRepository.teamContactsResource.firstSuccessData(forceRefresh) }

        // With batchInvoiceId null or "", this and the next two deferreds are null, so
        // batchInvoice, invoiceRecipients and invoices all end up null.
        val batchInvoiceResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async { teamRepository.invoicingBatchInvoiceResource(batchInvoiceId).firstSuccessOrNullData(forceRefresh) }
        }

        val batchInvoiceRecipientsResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async {
                teamRepository.batchInvoicingInvoiceRecipientsResource(batchInvoiceId).firstSuccessData(forceRefresh)
            }
        }

        val invoicesResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async { teamRepository.batchInvoicingInvoicesResource(batchInvoiceId).firstSuccessData(forceRefresh) }
        }

        // The team is awaited first because the sport fetch needs its sportId; the other fetches
        // keep running meanwhile.
        val team = teamResponse.await()

        // With no team there is no sport fetch, and the result is Error anyway.
        val sportResponse = team?.let {
            async { snapiRepository.sportResource(it.sportId).firstSuccessOrNullData(forceRefresh) }
        }

        val roleResponse = role.await()

        val teamPrefResponseItem =
            teamPrefResponse.await()

        val memberResponse = membersResponse.await().map { it.toCompatMember() }

        val contacts = teamContactsResponse.await()

        val sport = sportResponse?.await()

        // A missing sport counts as a sport group, so this is false.
        val isNonSportGroup = sport?.isNonSportGroup == true

        val batchInvoice = batchInvoiceResponse
            ?.await()

        val invoiceRecipients = batchInvoiceRecipientsResponse
            ?.await()

        val invoices = invoicesResponse?.await()

        // Empty members or contacts count as failure too, so a team that loads fine but has zero
        // contacts still yields Error.
        if (
            team == null
            || roleResponse == null
            || teamPrefResponseItem == null
            || memberResponse.isEmpty()
            || contacts.isEmpty()
        ) {
            InvoicingSelectRecipientsData.Error(Exception("Error fetching data"))
        } else {
            InvoicingSelectRecipientsData.Success(
                team = team,
                role = roleResponse,
                teamPref = teamPrefResponseItem,
                members = memberResponse,
                contacts = contacts,
                isNonSportGroup = isNonSportGroup,
                batchInvoice = batchInvoice,
                invoiceRecipients = invoiceRecipients,
                invoices = invoices
            )
        }
    }

    /**
     * The Item-based member the recipient list works with, carrying the fields it reads (id,
     * names, player/manager/owner flags and the photo link).
     */
    private fun com.cyratia.cyratia.core.models.snapi.Member.toCompatMember() = Member().also { compat ->
        compat.data[Member.ID] = id
        compat.setTeamId(teamId)
        compat.data[Member.USER_ID] = userId
        compat.firstName = firstName
        compat.lastName = lastName
        compat.setIsNonPlayer(isNonPlayer)
        compat.setIsManager(isManager)
        compat.setIsOwner(isOwner)
        // The query string is dropped, so "p/x.jpg?t=1" is stored as "p/x.jpg"; members without a
        // picture get no photo link.
        if (hasPicture) compat.links[Links.MEMBER_PHOTO_FILE] = memberPhotoLink.substringBefore('?')
    }
}
