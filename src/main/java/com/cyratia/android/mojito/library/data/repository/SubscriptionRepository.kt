/*
 * Declares the subscription operations callers use; each one returns a Flow whose values are
 * wrapped in RepositoryResult, so callers read every call the same way.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.EntitlementsResponse
import com.cyratia.android.mojito.library.openapi.model.GetSubscriptionReplacementInfoResponse
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.model.ProcessPurchaseResponse
import com.cyratia.android.mojito.library.openapi.model.PurchaseNotice
import com.cyratia.android.mojito.library.openapi.model.SubscriptionsResponse
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {
    /**
     * xTsPlatform chooses which platform's plans are listed.
     */
    fun getSubscriptions(xTsPlatform: Platform): Flow<RepositoryResult<SubscriptionsResponse>>
    fun getEntitlements(): Flow<RepositoryResult<EntitlementsResponse>>
    /**
     * desiredProductId names the product that replacement info is asked for.
     */
    fun getSubscriptionReplacementInfo(desiredProductId: String): Flow<RepositoryResult<GetSubscriptionReplacementInfoResponse>>
    /**
     * Sends purchaseNotice on for processing and returns the server's response in the flow.
     */
    fun processPurchase(purchaseNotice: PurchaseNotice): Flow<RepositoryResult<ProcessPurchaseResponse>>
}
