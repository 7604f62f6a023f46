/*
 * Gathers a team, the current team role, the batch invoices and their aggregate into one snapshot.
 * getData blocks the caller while it fetches the team first, then loads the role, invoices and
 * aggregate concurrently, passing forceRefresh to every load. The repositories and role provider
 * come from the session on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingBatchesListDataWrapper(val appSession: AppSession) {
    /**
     * Resolved lazily, so the session must already hold a user session when a load first runs.
     */
    private val userRepo: UserRepository by lazy {
        appSession.userSession().userRepository
    }
    private val teamRepo: TeamRepository by lazy {
        // The team resources are read without param.teamId, so invoices and aggregate come from
        // this team session.
        appSession.userSession().teamSession().teamRepository
    }
    private val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String
    )

    data class InvoicingBatchesListDetailsData(
        val team: Team,
        val role: TeamRole,
        val batchInvoicesAggregate: BatchInvoicesAggregate,
        val batchInvoices: List<BatchInvoice>,
    ) {
        /**
         * A linear scan that returns the first batch with a matching id, or null if none matches.
         */
        fun getInvoicingBatchById(id: String): BatchInvoice? {
            for (batchInvoice in batchInvoices) {
                if (batchInvoice.id == id) {
                    return batchInvoice
                }
            }
            return null
        }
    }

    // Blocks the calling thread; role, batch invoices and aggregates are loaded concurrently.
    fun getData(param: Param): InvoicingBatchesListDetailsData =
        runBlocking {
            // The team is awaited before any async starts, so it finishes loading before the other
            // three begin.
            val team = getTeam(param.teamId, param.forceRefresh)
            val role = async { roleProvider.getCurrentRole(param.forceRefresh) }
            val batchInvoicesAsync = async { teamRepo.teamBatchInvoicesResource.firstSuccessData(param.forceRefresh) }
            val batchInvoicesAggregatesAsync = async { teamRepo.batchInvoicesAggregateResource.firstSuccessData(param.forceRefresh) }
            // If any load throws, structured concurrency cancels the others and the exception
            // propagates out of runBlocking.
            val batchInvoices = batchInvoicesAsync.await()
            val aggregateResult = batchInvoicesAggregatesAsync.await()
            InvoicingBatchesListDetailsData(
                team = team,
                role = role.await(),
                batchInvoicesAggregate = aggregateResult,
                batchInvoices = batchInvoices
            )
        }

    /**
     * This moves the team fetch onto the IO dispatcher instead of the thread blocked by
     * runBlocking.
     */
    suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team =
        withContext(Dispatchers.IO) { userRepo.teamResource(teamId).firstSuccessData(forceRefresh) }
}
