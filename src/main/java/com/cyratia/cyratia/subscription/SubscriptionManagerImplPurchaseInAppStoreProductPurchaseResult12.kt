/*
 * Adapts the store's purchase-success callback for a suspended in-app purchase by resuming the
 * waiting coroutine with Success.
 */
package com.cyratia.cyratia.subscription

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SubscriptionManagerImplPurchaseInAppStoreProductPurchaseResult12(private val continuation: Continuation<SubscriptionManagerImpl.PurchaseResult>) : ((StoreTransaction?, CustomerInfo) -> Unit) {
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        // Neither the transaction nor the customer info is inspected, so a success callback with a
        // null transaction still counts as Success.
        continuation.resume(SubscriptionManagerImpl.PurchaseResult.Success)
    }
}
