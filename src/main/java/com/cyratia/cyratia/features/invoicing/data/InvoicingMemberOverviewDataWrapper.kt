/*
 * Builds one member's invoicing overview by fetching the team, the current role, the member's
 * invoices and the member's invoice-recipient aggregate concurrently. getData blocks the caller
 * while the four fetches run, then packs the results into one data object. The repositories and
 * role provider are taken from the session on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InvoicingMemberOverviewDataWrapper(
    val appSession: AppSession,
) {

    data class InvoicingMemberOverviewDetailsData(
        val team: Team,
        val role: TeamRole,
        val memberInvoices: List<Invoice>,
        val memberInvoiceRecipientsInvoicesAggregate: InvoiceRecipientsInvoicesAggregate
    )

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val memberId: String
    )

    /**
     * Blocks the calling thread until every fetch finishes. If any fetch throws, the other fetches
     * are cancelled and the exception reaches the caller. Each fetch uses the same forceRefresh
     * flag.
     */
    fun getData(param: Param): InvoicingMemberOverviewDetailsData = runBlocking {
        val team = async { userRepo.teamResource(param.teamId).firstSuccessData(param.forceRefresh) }
        val role = async { roleProvider.getCurrentRole(param.forceRefresh) }
        /**
         * Invoices and the aggregate are looked up by memberId, and the team by teamId.
         */
        val invoices = async { memberRepo.memberInvoicesResource(param.memberId).firstSuccessData(param.forceRefresh) }
        val memberAggregate = async { memberRepo.memberInvoiceRecipientInvoicesAggregatesResource(param.memberId).firstSuccessData(param.forceRefresh) }

        // Awaited in order: team, invoices, role, aggregates
        return@runBlocking InvoicingMemberOverviewDetailsData(
            team = team.await(),
            memberInvoices = invoices.await(),
            role = role.await(),
            memberInvoiceRecipientsInvoicesAggregate = memberAggregate.await(),
        )
    }

    /**
     * The lazy delegate reads the session on first use, inside the fetches, so the user session
     * must already exist when getData first runs.
     */
    private val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    /**
     * This also needs an active team session at that point.
     */
    private val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    private val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession()) }
}
