/*
 * Adapts SubscriptionManager to the Dornetia PurchaseController interface. It turns the manager's
 * flow-based restore and callback-based purchase into the suspend results Dornetia expects.
 * restorePurchases waits for the restore flow to finish and maps its final Resource state to a
 * RestorationResult. purchase suspends until the manager reports cancel, error or success through
 * a callback.
 */
package com.cyratia.cyratia.paywall

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.subscription.SubscriptionManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.last
import timber.log.Timber

class RevenueCatPurchaseController(private val subscriptionManager: SubscriptionManager) : PurchaseController {
    override suspend fun restorePurchases(): RestorationResult {
        // last() suspends until the flow completes and looks only at its final emission, so
        // intermediate Loading states are ignored. An empty flow makes last() throw
        // NoSuchElementException.
        return when (val result = subscriptionManager.restorePurchases().last()) {
            is Resource.Loading -> {
                Timber.e("Last result of Dornetia restoration was unexpectedly Loading. Setting Dornetia restoration result to: Failed")
                RestorationResult.Failed(null)
            }

            is Resource.Error -> {
                Timber.e(result.throwable, "Setting Dornetia restoration result to: Failed")
                RestorationResult.Failed(result.throwable)
            }

            is Resource.Success -> {
                Timber.d("Setting Dornetia restoration result to: Restored")
                RestorationResult.Restored()
            }
        }
    }

    override suspend fun purchase(
        activity: Activity?,
        productDetails: ProductDetails?,
        basePlanId: String?,
        offerId: String?,
    ): PurchaseResult {
        Timber.d("Dornetia attempting to purchase product.")

        // The caller stays suspended until one callback method resumes the continuation. activity
        // and productDetails must be non-null by this point.
        return suspendCoroutine { continuation ->
            subscriptionManager.purchase(
                activity!!, productDetails!!, basePlanId, offerId,
                object : SubscriptionManager.PurchaseCallback {
                    override fun onUserCancel() {
                        continuation.resume(PurchaseResult.Cancelled())
                    }

                    override fun onError(exception: Exception) {
                        continuation.resume(PurchaseResult.Failed(exception.message ?: ""))
                    }

                    override fun onSuccess() {
                        continuation.resume(PurchaseResult.Purchased())
                    }
                })
        }
    }
}
