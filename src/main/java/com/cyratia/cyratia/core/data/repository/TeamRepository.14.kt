package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity
import com.cyratia.cyratia.core.data.templatefactory.StripeVerificationSessionTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every request and cached row here uses the userId and teamId given at construction.
 */
class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val userId: String,
    private val teamId: String,
    private val appDatabase: AppDatabase,
) {

    // region Team

    suspend fun sendDesktopSiteEmail(): NetworkResponse<Unit, ErrorResponseBody> = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.sendDesktopSiteEmail(teamId)
    }

    // endregion

    // region Invoicing

    suspend fun createStripeIdentityVerificationSession(): StripeIdentityVerification = withContext(Dispatchers.IO) {
        val requestBody = StripeVerificationSessionTemplateFactory
            .getCreateStripeVerificationSessionTemplate(userId, teamId).toRequestBody()
        val network = networkingManager.usersClient.createStripeIdentityVerificationSession(requestBody)
        // Only the first item of the response becomes the returned verification.
        network.getFirstItem {
            StripeIdentityVerification.fromItem(it)
        }
    }

    fun stripeIdentityStatusResource(): NetworkBoundEntity<StripeIdentityVerification, InvoicingStripeIdentityVerificationEntity> {
        // Shared between the network fetch and the last callback of the resource
        var fetched = false
        return NetworkBoundEntity<StripeIdentityVerification, InvoicingStripeIdentityVerificationEntity>(
            {
                // Keyed by teamId, the same id stamped onto each status saved below.
                appDatabase.stripeIdentityVerificationStatusDao().getStripeIdentityVerificationStatus(teamId)
            },
            {
                // Set before the request, so a request that throws still counts as fetched.
                fetched = true
                networkingManager.usersClient.getStripeIdentityVerificationStatus(teamId)
                    .getFirstItem {
                        StripeIdentityVerification.fromItem(it)
                    }
            },
            { verification: StripeIdentityVerification ->
                // The stored status is always bound to the current team
                appDatabase.stripeIdentityVerificationStatusDao().addStripeIdentityVerificationStatus(
                    verification.copy(teamId = teamId)
                )
            },
            {
                // True until this resource's network lambda has started once; each call to
                // stripeIdentityStatusResource gets its own flag, so a new resource starts false
                // again.
                !fetched
            },
        )
    }

    // endregion
}
