/*
 * Resolves subscription SKUs. subscriptionSku gives the test SKU on "beta" builds and the
 * production SKU otherwise.
 */
package com.cyratia.core.subscriptions

import com.cyratia.core.BuildConfig

object Subscriptions {

    private const val TEST_SUBSCRIPTION_SKU = "cyratia_plus_test_subscription"
    private const val PROD_SUBSCRIPTION_SKU = "cyratia_plus_ad_free"

    val subscriptionSku: String
        get() {
            return if (BuildConfig.BUILD_TYPE == "beta") TEST_SUBSCRIPTION_SKU else PROD_SUBSCRIPTION_SKU
        }

    private val map = mapOf(
        TEST_SUBSCRIPTION_SKU to InAppSubscription(sku = TEST_SUBSCRIPTION_SKU, hasAdFree = true),
        PROD_SUBSCRIPTION_SKU to InAppSubscription(sku = PROD_SUBSCRIPTION_SKU, hasAdFree = true),
    )

    /**
     * Looks a SKU up in a fixed two-entry table. It returns null for any other SKU, and both known
     * entries grant ad-free.
     */
    @JvmStatic
    fun getSubscription(sku: String): InAppSubscription? = map[sku]
}
