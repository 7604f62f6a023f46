package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.models.snapi.Invoice
import com.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InvoicingMemberOverviewDataWrapper(
    val appSession: AppSession,
) {

    data class InvoicingMemberOverviewDetailsData(
        val team: Team,
        val role: Role,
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
     * Blocks the calling thread until all four fetches finish. They run concurrently, and a
     * failure in any one cancels the others and is rethrown here.
     */
    fun getData(param: Param): InvoicingMemberOverviewDetailsData = runBlocking {
        /**
         * first() throws NoSuchElementException if the response holds no team with this id.
         */
        val team = async { userRepo.team(param.teamId, param.forceRefresh).teams.first { it.id == param.teamId } }
        val role = async { roleProvider.get(param.roleId, param.forceRefresh) }
        val invoices = async { memberRepo.memberInvoices(param.memberId, param.forceRefresh) }
        /**
         * Only the first aggregate is kept, and an empty list throws at await time.
         */
        val memberAggregate = async { memberRepo.memberInvoiceRecipientsInvoicesAggregates(param.memberId, param.forceRefresh) }

        // Awaited in order: team, invoices, role, aggregates
        return@runBlocking InvoicingMemberOverviewDetailsData(
            team = team.await(),
            memberInvoices = invoices.await().invoices,
            role = role.await(),
            memberInvoiceRecipientsInvoicesAggregate = memberAggregate.await().invoiceRecipientsInvoicesAggregates.first(),
        )
    }

    /**
     * Resolved on first getData call rather than at construction, so the session is read then.
     */
    private val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    private val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    private val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession().teamSession().memberRepository) }
}
