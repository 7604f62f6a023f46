/*
 * Adapts the store's purchase-failure callback for a suspended in-app purchase, resuming the
 * waiting coroutine with either a cancellation or an error result.
 */
package com.cyratia.cyratia.subscription

import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SubscriptionManagerImplPurchaseInAppStoreProductPurchaseResult11(private val continuation: Continuation<SubscriptionManagerImpl.PurchaseResult>) : ((PurchasesError, Boolean) -> Unit) {
    override fun invoke(error: PurchasesError, cancelled: Boolean) {
        // A user cancellation becomes UserCancelled rather than Error, and in that case the
        // PurchasesError is dropped.
        if (cancelled) continuation.resume(SubscriptionManagerImpl.PurchaseResult.UserCancelled)
        else continuation.resume(SubscriptionManagerImpl.PurchaseResult.Error(error))
    }
}
