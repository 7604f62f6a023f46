/*
 * Declares the contract for subscription handling: callers observe a management link and a
 * subscription state through StateFlows, start Play Billing purchases whose outcome arrives
 * through PurchaseCallback, and refresh data through suspend sync calls or the restore Flow.
 */
package com.cyratia.cyratia.subscription

import android.app.Activity
import android.net.Uri
import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.CacheFetchPolicy
import com.dornetia.sdk.models.entitlements.Entitlement
import com.cyratia.cyratia.core.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionManager {

	val subscriptionManagementUri: StateFlow<Uri?>
	val subscriptionState: StateFlow<SubscriptionState>

	fun initialize()
	fun clearUser()
	fun setUserUuid(uuid: String)

	fun purchase(
		activity: Activity,
		productDetails: ProductDetails,
		basePlanId: String?,
		offerId: String?,
		purchaseCallback: PurchaseCallback,
	)
	fun restorePurchases(): Flow<Resource<Boolean>>
	/**
	 * By default uses RevenueCat's CACHED_OR_FETCHED policy; the returned Set<String> has the same
	 * element type as Subscribed.activeEntitlements.
	 */
	suspend fun syncSubscriptionState(cacheFetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED): Set<String>
	suspend fun syncSubscriptionManagementUri()

	sealed class SubscriptionState {
		data object NotSubscribed : SubscriptionState()
		@Deprecated("Use Subscribed instead")
		data class SubscribedLegacy(
			val activeEntitlements: Set<Entitlement>,
			val activeCyraTiaPlusTierEntitlements: Set<CyraTiaPlusTierEntitlements> = emptySet(),
		) : SubscriptionState()
		// Holds plain string ids where SubscribedLegacy holds Entitlement objects.
		data class Subscribed(
			val activeEntitlements: Set<String>,
		) : SubscriptionState()
		data object Unknown : SubscriptionState()

		@Suppress("EnumEntryName")
		enum class CyraTiaPlusTierEntitlements(val entitlementId: String) {
			Tier1("cyratia_plus_tier_1"),
			Tier2("cyratia_plus_tier_2"),
			;

			companion object {
				/**
				 * Matches exact ids, so "cyratia_plus_tier_2" gives Tier2, while null or any
				 * unlisted id gives null.
				 */
				fun fromEntitlementId(entitlementId: String?) =
					entries.firstOrNull { it.entitlementId == entitlementId }
			}
		}
	}

	/**
	 * Reports a purchase as success, failure with its exception, or user cancellation.
	 */
	interface PurchaseCallback {
		fun onSuccess()
		fun onError(exception: Exception)
		fun onUserCancel()
	}
}
