/*
 * Gathers everything the invoicing members list needs for one team into a single
 * InvoicingMembersListDetailsData and blocks the caller until it is ready. getData loads the team
 * first, then starts six more fetches as coroutines and awaits them all, passing the same
 * forceRefresh flag to every call. The repositories and the role provider are looked up through
 * appSession each time they are used.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingMembersListDataWrapper(
	val appSession: AppSession
) {

	/**
	 * Because these are custom getters, each read goes through appSession.userSession() again, so
	 * a repository is never cached here.
	 */
	private val userRepo: UserRepository
		get() = appSession.userSession().userRepository
	private val teamRepo: TeamRepository
		get() = appSession.userSession().teamSession().teamRepository
	private val memberRepo: MemberRepository
		get() = appSession.userSession().teamSession().memberRepository
	/**
	 * A new RoleProvider is built on every read.
	 */
	private val roleProvider: RoleProvider
		get() = RoleProvider(appSession.userSession())

	data class Param(
		val forceRefresh: Boolean,
		val teamId: String,
		val roleId: String
	)

	/**
	 * getData fills this positionally, so any change to the field order here must be matched in
	 * that constructor call.
	 */
	data class InvoicingMembersListDetailsData(
		val team: Team,
		val role: TeamRole,
		val teamPreferences: TeamsPreference,
		val batchInvoicesAggregate: BatchInvoicesAggregate,
		val batchInvoices: List<BatchInvoice>,
        val invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>,
        val invoicesAggregate: List<InvoicesAggregate>
	)

	// Loads the team first, then fetches the remaining invoicing data concurrently.
	fun getData(param: Param) = runBlocking {
		// The team is awaited before any async starts, so a failure here throws out of getData
		// before the other fetches are launched.
		val team = getTeam(param.teamId, param.forceRefresh)
		// These coroutines are children of the runBlocking scope. If one throws, the scope cancels
		// the rest and getData rethrows.
		val roleDeffered = async { roleProvider.getCurrentRole(param.forceRefresh) }
		val batchInvoicesDeffered = async { teamRepo.teamBatchInvoicesResource.firstSuccessData(param.forceRefresh) }
		val batchInvoicesAggregatesDeffered = async { teamRepo.batchInvoicesAggregateResource.firstSuccessData(param.forceRefresh) }
		val invoicesAggregatesDeffered = async { userRepo.invoicesAggregatesResource.firstSuccessData(param.forceRefresh) }
		val teamPreferencesDeffered = async { teamRepo.prefsResource.firstSuccessData(param.forceRefresh) }
		val invoiceRecipientsDeferred = async { teamRepo.invoiceRecipientsInvoicesAggregatesResource().firstSuccessData(param.forceRefresh) }

		// All six fetches were started above, so the order of these awaits does not change the
		// results.
		val batchInvoices = batchInvoicesDeffered.await()
		val batchInvoicesAggregates = batchInvoicesAggregatesDeffered.await()
		val role = roleDeffered.await()
		val teamPreferences = teamPreferencesDeffered.await()
		val invoiceRecipients = invoiceRecipientsDeferred.await()
		val invoicesAggregate = invoicesAggregatesDeffered.await()
		// The batch invoices aggregate comes before the batch invoice list, matching the data
		// class order.
		InvoicingMembersListDetailsData(
			team,
			role,
			teamPreferences,
			batchInvoicesAggregates,
			batchInvoices,
            invoiceRecipients,
            invoicesAggregate
		)
	}

	/**
	 * Only the team lookup is switched to Dispatchers.IO. The async fetches in getData are not
	 * wrapped this way.
	 */
	private suspend fun getTeam(teamId: String, forceRefresh: Boolean) = withContext(Dispatchers.IO) {
		userRepo.teamResource(teamId).firstSuccessData(forceRefresh)
	}

}
