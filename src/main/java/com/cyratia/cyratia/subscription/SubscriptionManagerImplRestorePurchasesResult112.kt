/*
 * Completes a suspended restore on success and reports whether the customer ends up with any
 * active entitlement.
 */
package com.cyratia.cyratia.subscription

import com.revenuecat.purchases.CustomerInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

internal class SubscriptionManagerImplRestorePurchasesResult112(private val continuation: Continuation<Boolean>) : ((CustomerInfo) -> Unit) {
    override fun invoke(customerInfo: CustomerInfo) {
        val activeEntitlements = customerInfo.entitlements.active
        Timber.d("Successfully restored RevenueCat purchases. Active entitlements: $activeEntitlements")
        // A successful restore with an empty active-entitlement map resumes with false, and a map
        // holding one entry resumes with true.
        continuation.resume(activeEntitlements.isNotEmpty())
    }
}
