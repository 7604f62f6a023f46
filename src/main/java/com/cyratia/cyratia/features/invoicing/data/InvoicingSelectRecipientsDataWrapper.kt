package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.api.models.items.Member
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.core.models.snapi.Contact
import com.cyratia.core.models.snapi.Invoice
import com.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InvoicingSelectRecipientsDataWrapper(
    val appSession: AppSession
) {
    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val batchInvoiceId: String? = null
    )

    sealed class InvoicingSelectRecipientsData {
        data class Success(
            val team: Team,
            val role: Role,
            val teamPref: TeamsPreference,
            val members: List<Member>,
            val contacts: List<Contact>,
            val isNonSportGroup: Boolean = false,
            val batchInvoice: BatchInvoice? = null,
            val invoiceRecipients: List<InvoiceRecipient>? = null,
            val invoices: List<Invoice>? = null
        ) : InvoicingSelectRecipientsData()

        data class Error(val throwable: Throwable? = null) : InvoicingSelectRecipientsData()
    }

    /**
     * Lazy, so the member repository is taken from the session once, while the getters below
     * re-read the session on every access.
     */
    private val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession().teamSession().memberRepository)
    }

    private val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    /**
     * Blocks the calling thread until every fetch started inside has finished or failed.
     */
    @Throws(InterruptedException::class)
    fun getData(param: Param): InvoicingSelectRecipientsData = runBlocking {
        // Destructuring is positional, so it follows Param's constructor order. teamId and roleId
        // are skipped here, and roleId is read directly below.
        val (forceRefresh, _, _, batchInvoiceId) = param

        // All independent fetches are started before the first await so they overlap; only the
        // sport lookup waits on another result.
        val teamResponse = async { teamRepository.team(forceRefresh) }
        val role = async { roleProvider.get(param.roleId, forceRefresh) }
        val teamPrefResponse = async { teamRepository.teamPreferences(forceRefresh) }
        val membersResponse = async {
            memberRepo.members(forceRefresh)
        }
        val teamContactsResponse = async { teamRepository.teamContacts(forceRefresh) }

        // A null or empty batchInvoiceId skips all three batch fetches, leaving batchInvoice,
        // invoiceRecipients and invoices null in Success.
        val batchInvoiceResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async { teamRepository.invoicingBatchInvoices(batchInvoiceId, forceRefresh) }
        }

        val batchInvoiceRecipientsResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async {
                teamRepository.batchInvoicingInvoiceRecipients(batchInvoiceId, forceRefresh)
            }
        }

        val invoicesResponse = if (batchInvoiceId.isNullOrEmpty()) {
            null
        } else {
            async { teamRepository.batchInvoicingInvoices(batchInvoiceId, forceRefresh) }
        }

        val team = teamResponse.await().let { response ->
            response.teams.firstOrNull()
        }

        // The sport needs the team's sportId, so it can only start after the team arrives. With no
        // team there is no sport fetch.
        val sportResponse = team?.let {
            async { snapiRepository.sport(it.sportId, forceRefresh) }
        }

        val roleResponse = try {
            role.await()
        } catch (e: RoleNotAvailableException) {
            null
        }

        val teamPrefResponseItem =
            teamPrefResponse.await().let { prefs ->
                prefs.prefs.firstOrNull()
            }

        val memberResponse = membersResponse.await().compatMembers

        val contacts = teamContactsResponse.await().contacts

        val sport = sportResponse?.await()?.sports?.firstOrNull()

        // A missing sport or flag counts as a sport group (false).
        val isNonSportGroup = sport?.isNonSportGroup == true

        val batchInvoice = batchInvoiceResponse
            ?.await()
            ?.batchInvoices
            ?.firstOrNull()

        val invoiceRecipients = batchInvoiceRecipientsResponse
            ?.await()
            ?.invoiceRecipients

        val invoices = invoicesResponse?.await()?.invoices

        // Empty members or contacts are treated as a failed load, not as valid empty data. Batch
        // results are optional and never cause Error.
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
}
