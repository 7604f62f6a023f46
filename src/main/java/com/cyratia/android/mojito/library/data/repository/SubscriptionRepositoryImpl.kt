package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import com.cyratia.android.mojito.library.openapi.model.EntitlementsResponse
import com.cyratia.android.mojito.library.openapi.model.GetSubscriptionReplacementInfoResponse
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.model.ProcessPurchaseResponse
import com.cyratia.android.mojito.library.openapi.model.PurchaseNotice
import com.cyratia.android.mojito.library.openapi.model.SubscriptionsResponse
import com.cyratia.android.mojito.library.openapi.service.SubscriptionService
import com.cyratia.android.mojito.library.openapi.service.SubscriptionV2Service
import kotlinx.coroutines.flow.Flow

/**
 * Repository implementation for subscription management.
 * Handles operations related to subscription plans, entitlements, and purchases.
 *
 * @property subscriptionService Service for subscription operations
 * @property subscriptionV2Service Service for v2 subscription operations
 */
class SubscriptionRepositoryImpl(
    repositoryErrorUtils: RepositoryErrorUtils,
    private val subscriptionService: SubscriptionService,
    private val subscriptionV2Service: SubscriptionV2Service
) : BaseRepository(repositoryErrorUtils), SubscriptionRepository {

    /**
     * Clears user data. Nothing is held here, so this does nothing.
     */
    override suspend fun clearUserData() {
        // No user data to clear
    }

    /**
     * Retrieves the user's current entitlements.
     *
     * @return Flow containing the user's entitlements
     */
    override fun getEntitlements(): Flow<RepositoryResult<EntitlementsResponse>> =
        serviceCallToFlow { subscriptionV2Service.getEntitlements() }

    /**
     * Retrieves available subscription plans for the specified platform.
     *
     * @param xTsPlatform The platform to get subscriptions for
     * @return Flow containing the available subscription plans
     */
    override fun getSubscriptions(xTsPlatform: Platform): Flow<RepositoryResult<SubscriptionsResponse>> =
        serviceCallToFlow { subscriptionV2Service.getSubscriptions(xTsPlatform) }

    /**
     * Retrieves information about how a specific subscription can be replaced.
     *
     * @param desiredProductId The product ID to get replacement information for
     * @return Flow containing replacement subscription information
     */
    override fun getSubscriptionReplacementInfo(desiredProductId: String): Flow<RepositoryResult<GetSubscriptionReplacementInfoResponse>> =
        serviceCallToFlow { subscriptionService.getSubscriptionReplacementInfo(desiredProductId) }

    /**
     * Sends a purchase to the server for processing.
     *
     * @param purchaseNotice The purchase details to process
     * @return Flow containing the result of the purchase processing
     */
    override fun processPurchase(purchaseNotice: PurchaseNotice): Flow<RepositoryResult<ProcessPurchaseResponse>> =
        serviceCallToFlow { subscriptionService.purchaseProcess(purchaseNotice) }
}
