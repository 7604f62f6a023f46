/*
 * Defines the contract for subscription handling: identifying or clearing the user, syncing
 * entitlements and exposing them as StateFlows, starting purchases and restoring them. Purchase
 * results come back through PurchaseCallback, while a restore reports its progress as a Flow of
 * Resource.
 */
package com.cyratia.cyratia.core.subscription

import android.app.Activity
import android.net.Uri
import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.CacheFetchPolicy
import com.cyratia.cyratia.core.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionManager {

    fun initialize()

    fun clearUser()

    fun setUserUuid(uuid: String)

    // Sync the subscription data and return any existing subscription ids.
    suspend fun syncSubscription(cacheFetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED): Set<String>

    val subscriptionState: StateFlow<SubscriptionState>

    val subscriptionManagementUri: StateFlow<Uri?>

    fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?,
        purchaseCallback: PurchaseCallback,
    )

    fun restorePurchases(): Flow<Resource<Boolean>>

    /**
     * Subscribed carries the raw entitlement ids and the subset that maps to CyraTiaPlus tiers.
     * Unknown and NotSubscribed carry no data, so tier checks on them give an empty set.
     */
    sealed class SubscriptionState {
        data class Subscribed(
            val activeEntitlementIds: Set<String>,
            val activeCyraTiaPlusTierEntitlements: Set<CyraTiaPlusTierEntitlements>,
        ) : SubscriptionState()

        data object Unknown : SubscriptionState()

        data object NotSubscribed : SubscriptionState()

        enum class CyraTiaPlusTierEntitlements(val entitlementId: String) {
            Tier1("cyratia_plus_tier_1"),
            Tier2("cyratia_plus_tier_2");

            companion object {
                /**
                 * Exact string match, for example "cyratia_plus_tier_2" gives Tier2, while a null
                 * or unrecognised id gives null.
                 */
                fun fromEntitlementId(entitlementId: String?): CyraTiaPlusTierEntitlements? {
                    return CyraTiaPlusTierEntitlements.entries.find { it.entitlementId == entitlementId }
                }
            }
        }
    }

    interface PurchaseCallback {
        fun onError(exception: Exception)

        fun onSuccess()

        fun onUserCancel()
    }
}
