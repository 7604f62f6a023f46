/*
 * Sends a received store product down the subscription path or the one-time purchase path
 * according to its product type, and reports an error for an unknown type.
 */
package com.cyratia.cyratia.subscription

import android.app.Activity
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.StoreProduct

// Starts the purchase flow that matches the product's type once the store product has been received.
internal suspend fun purchaseStoreProduct(
    subscriptionManager: SubscriptionManagerImpl,
    activity: Activity,
    basePlanId: String,
    offerId: String,
    storeProduct: StoreProduct,
    purchaseCallback: SubscriptionManager.PurchaseCallback
) {
    when (storeProduct.type) {
        ProductType.SUBS -> subscriptionManager.purchaseSubscriptionStoreProduct(activity, basePlanId, offerId, storeProduct, purchaseCallback)
        // The base plan and offer ids only matter for subscriptions, so they are not passed along
        // for in-app products.
        ProductType.INAPP -> subscriptionManager.purchaseInAppStoreProduct(activity, storeProduct, purchaseCallback)
        ProductType.UNKNOWN -> {
            // No purchase is started for an unknown type; the same exception is logged and then
            // handed to the caller's error callback.
            Exception("Unknown product type:").also {
                subscriptionManager.logThrowable(it)
                purchaseCallback.onError(it)
            }
        }
    }
}
