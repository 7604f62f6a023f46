/*
 * Turns a failed restore into a PurchasesException, logs it, and resumes the suspended restore
 * with that exception.
 */
package com.cyratia.cyratia.subscription

import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class SubscriptionManagerImplRestorePurchasesResult111(private val subscriptionManager: SubscriptionManagerImpl, private val continuation: Continuation<Boolean>) : ((PurchasesError) -> Unit) {
    override fun invoke(error: PurchasesError) {
        val exception = SubscriptionManagerImpl.PurchasesException(error)
        subscriptionManager.logThrowable(exception, "Error restoring RevenueCat purchases:")
        // Resuming with an exception makes the waiting restore call throw instead of returning a
        // Boolean.
        continuation.resumeWithException(exception)
    }
}
