/*
 * Wraps the RevenueCat Purchases SDK to configure it per user, track subscription status, and run
 * Google Play purchases and restores. Status lives in two state flows, the subscription state and
 * the management URI. On each sync they are filled from one of two sources, chosen by the remote
 * config flag for mobile API entitlements: the app's own user and subscription repositories, or
 * RevenueCat customer info. setUserUuid has to run before anything that touches
 * Purchases.sharedInstance, because that is where the SDK is configured and the customer-info
 * listener registered. A purchase goes from purchase through a store product lookup into the
 * subscription or in-app path, then notifies the backend and re-syncs both flows before the
 * caller's callback fires.
 */
package com.cyratia.cyratia.subscription

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.googleProduct
import com.dornetia.sdk.models.entitlements.Entitlement
import com.cyratia.android.mojito.library.data.repository.SubscriptionRepository
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.MeCapability
import com.cyratia.android.mojito.library.openapi.model.Platform
import com.cyratia.android.mojito.library.openapi.model.PurchaseNotice
import com.cyratia.android.mojito.library.openapi.model.PurchaseType
import com.cyratia.android.mojito.library.openapi.model.ReplacementInfo
import com.cyratia.android.mojito.library.openapi.model.ReplacementMode
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * Handles the app's use of RevenueCat functions such as:
 *
 * 1. Initializing the SDK
 * 2. Logging users into RevenueCat
 * 3. Syncing a user's subscription status when changes occur
 * 4. Provides an in-depth view of a user's subscription status and entitlements
 * 5. Purchasing Google Play subscriptions
 * 6. Restoring purchases
 */
class SubscriptionManagerImpl @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    @param:ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appPrefs: AppPrefs
) : SubscriptionManager, UpdatedCustomerInfoListener {

    /**
     * Starts as Unknown and returns to Unknown in clearUser. Between those points it is written
     * only by syncSubscriptionState (mobile API path) and updateSubscriptionStateLegacy
     * (RevenueCat path).
     */
    private val _subscriptionState =
        MutableStateFlow<SubscriptionManager.SubscriptionState>(SubscriptionManager.SubscriptionState.Unknown)
    override val subscriptionState: StateFlow<SubscriptionManager.SubscriptionState> =
        _subscriptionState

    /**
     * Stays null until a sync supplies a URL. In mobile API mode syncSubscriptionManagementUri
     * writes it, and in legacy mode updateSubscriptionStateLegacy does.
     */
    private val _subscriptionManagementUri = MutableStateFlow<Uri?>(null)
    override val subscriptionManagementUri: StateFlow<Uri?> = _subscriptionManagementUri

    /**
     * Only sets the SDK log level. The SDK itself is not configured until setUserUuid is first
     * called.
     */
    override fun initialize() {
        Purchases.logLevel = LogLevel.WARN
    }

    /**
     * Used to identify a user in RevenueCat. Configures the SDK on first use, otherwise
     * logs the user into RevenueCat.
     */
    override fun setUserUuid(uuid: String) {
        // The first call configures the SDK with the uuid as app user ID. Every later call
        // switches users through logIn instead of configuring again.
        if (Purchases.isConfigured) {
            Timber.d("Logging user into RevenueCat with user ID: $uuid")

            // The login outcome is only logged. Subscription state is not refreshed here, so it
            // changes only on a later sync or listener callback.
            Purchases.sharedInstance.logInWith(
                appUserID = uuid,
                onError = { purchasesError ->
                    logThrowable(
                        throwable = PurchasesException(purchasesError),
                        message = "Error logging in RevenueCat user:"
                    )
                },
                onSuccess = { customerInfo, created ->
                    Timber.d("Successfully logged in RevenueCat user - Created: $created - CustomerInfo: $customerInfo")
                }
            )
        } else {
            Timber.d("Configuring RevenueCat with user ID: $uuid")

            Purchases.configure(
                configuration = PurchasesConfiguration
                    .Builder(
                        applicationContext,
                        "REVENUECAT_GOOGLE_API_KEY"
                    )
                    .appUserID(uuid)
                    .build()
            )

            // The listener is set only in this configure branch, so it is registered once per
            // process. onReceived will not fire before the first setUserUuid call.
            Purchases.sharedInstance.updatedCustomerInfoListener = this
        }
    }

    /**
     * Reset the locally held subscription state and the cached ad-free status.
     */
    override fun clearUser() {
        // Reset our internal state
        _subscriptionState.value = SubscriptionManager.SubscriptionState.Unknown

        // Clear the cached ad-free subscription status
        appPrefs.cachedHasAdFreeSubscription = false

        Timber.d("Cleared subscription state and cached ad-free status on logout")
    }

    /**
     * Sync a user's current subscription state, either from the mobile API's entitlements or
     * by fetching their latest Customer Info from the RevenueCat API.
     *
     * Use 'cacheFetchPolicy' to override the default caching behavior of the RevenueCat fetch.
     */
    @Suppress("KDocUnresolvedReference")
    override suspend fun syncSubscriptionState(cacheFetchPolicy: CacheFetchPolicy): Set<String> {
        Timber.d("Syncing user subscription state using a cache policy of: $cacheFetchPolicy")

        // The flag is read on every sync, so flipping it at runtime switches the data source on
        // the next call.
        if (remoteConfigRepository.areMobileApiEntitlementsEnabled()) {
            // The cached ad-free flag follows the Tier 1 check on the new state here. The legacy
            // path instead sets it true for any active entitlement at all.
            _subscriptionState.value = getSubscriptionState()
            appPrefs.cachedHasAdFreeSubscription = _subscriptionState.value.hasCyraTiaPlusTier1()
            // Only the Subscribed state carries entitlements on this path. NotSubscribed, and any
            // other state, yields an empty set.
            return (_subscriptionState.value as? SubscriptionManager.SubscriptionState.Subscribed)
                ?.activeEntitlements
                ?: emptySet()
        }

        return try {
            // Bridges the callback API to this suspend function. The onError branch resumes with
            // an exception, which the surrounding catch turns into the empty set.
            suspendCoroutine { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    fetchPolicy = cacheFetchPolicy,
                    onError = { purchasesError ->
                        val error = PurchasesException(purchasesError)

                        logThrowable(
                            throwable = error,
                            message = "Unable to sync subscription. Error fetching RevenueCat customer info:"
                        )

                        continuation.resumeWithException(error)
                    },
                    onSuccess = { customerInfo ->
                        Timber.d("Successfully synced subscription by fetching RevenueCat customer info: $customerInfo")

                        // Update our internal subscription properties based on the customer info we retrieved.
                        updateSubscriptionStateLegacy(customerInfo)

                        // Resolve with the set of the customer's active entitlements.
                        continuation.resume(customerInfo.entitlements.active.keys)
                    }
                )
            }
        } catch (e: Exception) {
            // A failed fetch returns the same empty set as a customer with no entitlements, and it
            // leaves the previous state flow value in place.
            emptySet()
        }
    }

    /**
     * RevenueCat pushes customer info here after the listener is registered. In mobile API mode
     * the push is ignored, so the repositories stay the only source of state.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        Timber.d("Received updated customer info: $customerInfo")

        // The mobile API path has no listener of its own and changes state only through explicit
        // syncs.
        if (!remoteConfigRepository.areMobileApiEntitlementsEnabled()) {
            updateSubscriptionStateLegacy(customerInfo)
        }
    }

    /**
     * Subscribed requires both a successful me() result and the ME_COLON_AD_FREE capability. A
     * failed me() call gives NotSubscribed, not Unknown.
     */
    private suspend fun getSubscriptionState(): SubscriptionManager.SubscriptionState {
        val meResult = userRepository.me().firstSuccessOrError()

        if (
            meResult is RepositoryResult.Success &&
            MeCapability.ME_COLON_AD_FREE in meResult.value?.capabilities.orEmpty()
        ) {
            // A failed entitlements call still produces Subscribed, just with an empty entitlement
            // set, because the capability check alone decides the state.
            val entitlements = subscriptionRepository
                .getEntitlements()
                .firstSuccessOrError()
                .let { entitlementsResult ->
                    (entitlementsResult as? RepositoryResult.Success)
                        ?.value
                        ?.entitlements
                        ?.toSet()
                }
                ?: emptySet()

            return SubscriptionManager.SubscriptionState.Subscribed(entitlements)
        } else {
            return SubscriptionManager.SubscriptionState.NotSubscribed
        }
    }

    /**
     * Does nothing in legacy mode, where the URI comes from customer info instead.
     */
    override suspend fun syncSubscriptionManagementUri() {
        if (!remoteConfigRepository.areMobileApiEntitlementsEnabled()) return

        val subscriptionsResult = subscriptionRepository
            .getSubscriptions(Platform.ANDROID)
            .firstSuccessOrError()

        // On failure the previous URI is kept. On success the first subscription's managementUrl
        // is used, and an empty list or a missing URL sets the URI to null.
        if (subscriptionsResult is RepositoryResult.Success) {
            _subscriptionManagementUri.value = subscriptionsResult
                .value
                .subscriptions
                .firstOrNull()
                ?.managementUrl
                ?.let { Uri.parse(it) }
        }
    }

    /**
     * Updates our internal properties regarding subscription state (ex. is the user subscribed or not, and which
     * capabilities do they have) based on the customer info that's passed in.
     */
    private fun updateSubscriptionStateLegacy(customerInfo: CustomerInfo) {
        // Retrieve the set of entitlements from the customer's active entitlements.
        val activeEntitlements = customerInfo
            .entitlements
            .active
            .keys
            .map { Entitlement(it) }
            .toSet()

        // The state depends only on whether any entitlement is active. For example, a single
        // active entitlement that maps to no tier still gives SubscribedLegacy with an empty tier
        // set and caches ad-free as true.
        _subscriptionState.value = when {
            activeEntitlements.isNotEmpty() -> {
                Timber.d("User has at least one active entitlement. Setting subscription state to: Subscribed.")

                // Cache subscription status immediately
                appPrefs.cachedHasAdFreeSubscription = true

                // Map entitlements to tier entitlements.
                val activeCyraTiaPlusTierEntitlements = activeEntitlements
                    .mapNotNull { entitlement ->
                        SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements
                            .fromEntitlementId(entitlementId = entitlement.id)
                    }
                    .toSet()

                Timber.d("Active CyraTia+ tier entitlements: $activeCyraTiaPlusTierEntitlements")

                // Entitlements that match no CyraTia+ tier are dropped from the tier set. The
                // state is still SubscribedLegacy even if that set is empty.
                SubscriptionManager.SubscriptionState.SubscribedLegacy(
                    activeEntitlements = activeEntitlements,
                    activeCyraTiaPlusTierEntitlements = activeCyraTiaPlusTierEntitlements
                )
            }

            else -> {
                Timber.d("User has no active entitlements. Setting subscription state to: NotSubscribed.")

                // Cache subscription status immediately
                appPrefs.cachedHasAdFreeSubscription = false

                SubscriptionManager.SubscriptionState.NotSubscribed
            }
        }

        // Overwritten on every update, including with null when RevenueCat reports no management
        // URL.
        _subscriptionManagementUri.value = customerInfo.managementURL
    }

    /**
     * Restore the user's purchases.
     */
    override fun restorePurchases(): Flow<Resource<Boolean>> = flow {
        // Loading is emitted before the SDK call, so collectors see it even if the restore fails
        // right away.
        emit(Resource.Loading())

        // Success means the restored customer has at least one active entitlement. A restore that
        // finds nothing still completes, with false.
        val success = suspendCoroutine<Boolean> { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { purchasesError ->
                    val error = PurchasesException(purchasesError)

                    logThrowable(
                        throwable = error,
                        message = "Error restoring RevenueCat purchases:"
                    )

                    continuation.resumeWithException(error)
                },
                onSuccess = { customerInfo ->
                    continuation.resume(customerInfo.entitlements.active.isNotEmpty())
                }
            )
        }

        // Both flows are refreshed before Success is emitted, so collectors reacting to Success
        // see the updated state. An exception from this sync reaches the catch below and becomes
        // Error.
        syncSubscription()

        emit(Resource.Success(success))
    }.catch { throwable ->
        emit(Resource.Error(throwable))
    }

    /**
     * Makes a purchase for a Google Play product.
     */
    override fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        // The flow runs in three steps: a product lookup by ID, selection of a store product, then
        // a coroutine that runs the subscription or in-app purchase. Every outcome ends in one of
        // the callback's three methods.
        Timber.d("Attempting to purchase product with Base Plan ID: $basePlanId and Offer ID: $offerId using Product Details: $productDetails")

        Purchases.sharedInstance.getProducts(
            productIds = listOf(productDetails.productId),
            callback = object : GetStoreProductsCallback {
                override fun onReceived(storeProducts: List<StoreProduct>) {
                    Timber.d("Successfully fetched RevenueCat Store Products: $storeProducts")

                    // Prefers the product whose Google base plan ID equals the requested one,
                    // otherwise the first product. For example, with products for base plans
                    // "monthly" and "annual", "annual" picks the second and "weekly" picks the
                    // first. A null basePlanId matches a product whose base plan ID is also null.
                    val storeProduct = storeProducts
                        .firstOrNull { storeProduct ->
                            storeProduct.googleProduct?.basePlanId == basePlanId
                        }
                        ?: storeProducts.firstOrNull()

                    // Only an empty product list reaches this branch.
                    if (storeProduct == null) {
                        val exception = Exception("Unable to determine RevenueCat Store Product to purchase.")
                        this@SubscriptionManagerImpl.logThrowable(exception)

                        purchaseCallback.onError(exception)
                    } else {
                        Timber.d("Determined RevenueCat Store Product to purchase: $storeProduct")

                        // A coroutine is needed because the purchase paths suspend while this SDK
                        // callback does not. The application scope keeps the work independent of
                        // the caller's lifecycle.
                        applicationCoroutineScope.launch {
                            // Anything not typed SUBS goes through the in-app path.
                            if (storeProduct.type == ProductType.SUBS) {
                                purchaseSubscriptionStoreProduct(
                                    activity = activity,
                                    basePlanId = basePlanId,
                                    offerId = offerId,
                                    storeProduct = storeProduct,
                                    purchaseCallback = purchaseCallback
                                )
                            } else {
                                purchaseInAppStoreProduct(
                                    activity = activity,
                                    storeProduct = storeProduct,
                                    purchaseCallback = purchaseCallback
                                )
                            }
                        }
                    }
                }

                // Failures in the product lookup go to the callback directly. They never reach the
                // purchase paths.
                override fun onError(error: PurchasesError) {
                    val throwable = PurchasesException(error)

                    logThrowable(
                        throwable = throwable,
                        message = "Error fetching RevenueCat Store Products:"
                    )

                    purchaseCallback.onError(throwable)
                }
            }
        )
    }

    /**
     * Each failure path calls onError once and returns, so the callback receives exactly one
     * outcome.
     */
    internal suspend fun purchaseSubscriptionStoreProduct(
        activity: Activity,
        basePlanId: String?,
        offerId: String?,
        storeProduct: StoreProduct,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        // determineSubscriptionOption logs and throws when no option matches. The exception is
        // handed to the callback here.
        val subscriptionOption = try {
            determineSubscriptionOption(
                productDetails = storeProduct,
                basePlanId = basePlanId,
                offerId = offerId
            )
        } catch (e: Exception) {
            purchaseCallback.onError(e)

            return
        }

        // getSubscriptionReplacementInfo returns null on a failed result rather than throwing.
        // This catch therefore only sees exceptions raised while collecting the repository flow,
        // and a failed lookup falls through to a plain purchase.
        val subscriptionReplacementInfo = try {
            getSubscriptionReplacementInfo(
                desiredProductId = storeProduct.id
            )
        } catch (e: Exception) {
            purchaseCallback.onError(e)

            return
        }

        // Without replacement info the purchase is a new subscription. With it, the purchase
        // replaces existingProductId in the mode the backend chose.
        val purchaseParams = if (subscriptionReplacementInfo == null) {
            PurchaseParams.Builder(
                activity = activity,
                subscriptionOption = subscriptionOption
            ).build()
        } else {
            // Each immediate backend mode maps one-to-one onto a Google replacement mode. DEFERRED
            // and the unknown values abort the purchase with an error instead.
            val googleReplacementMode = when (subscriptionReplacementInfo.replacementMode) {
                ReplacementMode.IMMEDIATE_WITHOUT_PRORATION -> GoogleReplacementMode.WITHOUT_PRORATION
                ReplacementMode.IMMEDIATE_WITH_TIME_PRORATION -> GoogleReplacementMode.WITH_TIME_PRORATION
                ReplacementMode.IMMEDIATE_AND_CHARGE_FULL_PRICE -> GoogleReplacementMode.CHARGE_FULL_PRICE
                ReplacementMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE -> GoogleReplacementMode.CHARGE_PRORATED_PRICE
                ReplacementMode.DEFERRED,
                ReplacementMode.UNKNOWN,
                ReplacementMode.UNKNOWN_DEFAULT_OPEN_API -> {
                    val exception = Exception("Invalid replacement mode: ${subscriptionReplacementInfo.replacementMode}")
                    logThrowable(throwable = exception)

                    purchaseCallback.onError(exception)

                    return
                }
            }

            PurchaseParams.Builder(
                activity = activity,
                subscriptionOption = subscriptionOption
            ).oldProductId(
                oldProductId = subscriptionReplacementInfo.existingProductId
            ).googleReplacementMode(
                googleReplacementMode = googleReplacementMode
            ).build()
        }

        Timber.d("Attempting to purchase RevenueCat Subscription Option.")

        // Both SDK callbacks resume normally with a PurchaseResult, so errors and cancellation
        // reach handlePurchaseResult as values rather than exceptions.
        val purchaseResult = suspendCoroutine<PurchaseResult> { continuation ->
            Purchases.sharedInstance.purchaseWith(
                purchaseParams = purchaseParams,
                onError = { purchasesError, userCancelled ->
                    continuation.resume(
                        if (userCancelled) PurchaseResult.UserCancelled else PurchaseResult.Error(purchasesError)
                    )
                },
                onSuccess = { _, _ ->
                    continuation.resume(PurchaseResult.Success)
                }
            )
        }

        // Tagged SUBSCRIPTION so the backend notice and log messages name the product kind.
        handlePurchaseResult(
            purchaseType = PurchaseType.SUBSCRIPTION,
            result = purchaseResult,
            purchaseCallback = purchaseCallback
        )
    }

    /**
     * Finds the SDK option whose id equals the base plan ID, joined to the offer ID by a colon
     * when an offer is given. For example, "monthly" with "intro" gives "monthly:intro", and
     * "monthly" alone gives "monthly". With no match the product's default offer is used.
     */
    private fun determineSubscriptionOption(
        productDetails: StoreProduct,
        basePlanId: String?,
        offerId: String?
    ): SubscriptionOption {
        // The term Subscription Option ID comes from the 'id' field in the RevenueCat Subscription
        // Option object.
        val subscriptionOptionId = buildString {
            if (basePlanId != null) {
                append(basePlanId)
            }

            if (offerId != null) {
                append(":$offerId")
            }
        }

        // A product whose subscriptionOptions is null ends up with a null option and takes the
        // throwing branch below.
        val subscriptionOption = productDetails
            .subscriptionOptions
            ?.firstOrNull { subscriptionOption ->
                subscriptionOption.id == subscriptionOptionId
            }
            ?: productDetails.subscriptionOptions?.defaultOffer

        if (subscriptionOption == null) {
            val exception = Exception("Unable to determine RevenueCat Subscription Option:")
            logThrowable(throwable = exception)

            throw exception
        } else {
            Timber.d("Successfully determined RevenueCat Subscription Option: $subscriptionOption")

            return subscriptionOption
        }
    }

    /**
     * Buys the store product directly, with no option selection or replacement lookup.
     */
    internal suspend fun purchaseInAppStoreProduct(
        activity: Activity,
        storeProduct: StoreProduct,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        val purchaseParams = PurchaseParams.Builder(
            activity = activity,
            storeProduct = storeProduct
        ).build()

        Timber.d("Attempting to purchase RevenueCat Store Product (in-app).")

        val purchaseResult = suspendCoroutine<PurchaseResult> { continuation ->
            Purchases.sharedInstance.purchaseWith(
                purchaseParams = purchaseParams,
                onError = { purchasesError, userCancelled ->
                    continuation.resume(
                        if (userCancelled) PurchaseResult.UserCancelled else PurchaseResult.Error(purchasesError)
                    )
                },
                onSuccess = { _, _ ->
                    continuation.resume(PurchaseResult.Success)
                }
            )
        }

        // In-app purchases have no dedicated type here and are reported as UNKNOWN.
        handlePurchaseResult(
            purchaseType = PurchaseType.UNKNOWN,
            result = purchaseResult,
            purchaseCallback = purchaseCallback
        )
    }

    /**
     * Turns a purchase result into exactly one callback call. Success also notifies the backend
     * and refreshes local state first.
     */
    private suspend fun handlePurchaseResult(
        purchaseType: PurchaseType,
        result: PurchaseResult,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        when (result) {
            is PurchaseResult.Error -> {
                // Wrapped so the SDK error can be logged and passed on as a Throwable.
                val error = PurchasesException(result.purchasesError)

                logThrowable(
                    throwable = error,
                    message = "Error purchasing RevenueCat ${purchaseType.value}:"
                )

                purchaseCallback.onError(error)
            }

            PurchaseResult.Success -> {
                Timber.d("Successfully purchased RevenueCat ${purchaseType.value}.")

                // The empty collect drains the flow to completion, so the backend has processed
                // the notice before the sync runs. Its results are ignored.
                subscriptionRepository
                    .processPurchase(
                        purchaseNotice = PurchaseNotice(purchaseType = purchaseType)
                    )
                    .collect { }

                // Runs before onSuccess so the caller sees the post-purchase subscription state
                // when the callback fires.
                syncSubscription()

                purchaseCallback.onSuccess()
            }

            PurchaseResult.UserCancelled -> {
                // Cancellation is logged as a warning, not an error, and is not sent to
                // Lumberjack.
                Timber.w("Error purchasing RevenueCat ${purchaseType.value}: User cancelled.")

                purchaseCallback.onUserCancel()
            }
        }
    }

    private suspend fun syncSubscription() {
        // The supervisor scope keeps one failing child from cancelling the other, but awaitAll
        // still rethrows the first failure to the caller.
        supervisorScope {
            awaitAll(
                async {
                    // FETCH_CURRENT is passed so a just-finished purchase or restore is not hidden
                    // by cached customer info.
                    syncSubscriptionState(CacheFetchPolicy.FETCH_CURRENT)
                },
                async {
                    syncSubscriptionManagementUri()
                }
            )
        }
    }

    private suspend fun getSubscriptionReplacementInfo(desiredProductId: String): ReplacementInfo? {
        val getSubscriptionReplacementInfoResult = subscriptionRepository
            .getSubscriptionReplacementInfo(
                desiredProductId = desiredProductId
            )
            .firstSuccessOrError()

        // Returns null both for a failed result and for a success carrying no replacement info.
        // The caller treats both as a plain, non-replacing purchase.
        if (getSubscriptionReplacementInfoResult is RepositoryResult.Success) {
            val replacementInfo = getSubscriptionReplacementInfoResult.value.replacementInfo

            Timber.d("Successfully fetched subscription replacement info: $replacementInfo")

            return replacementInfo
        } else {
            return null
        }
    }

    /**
     * Sends each error both to Timber and to a new Lumberjack instance, with the same message and
     * throwable.
     */
    internal fun logThrowable(
        throwable: Throwable,
        message: String? = null
    ) {
        Timber.e(throwable, message)

        Lumberjack().log(
            msg = message,
            e = throwable
        )
    }

    /**
     * Modelling results as values lets purchaseWith callbacks resume the coroutine normally and
     * keeps branching in handlePurchaseResult.
     */
    sealed class PurchaseResult {
        data object Success : PurchaseResult()

        data class Error(val purchasesError: PurchasesError) : PurchaseResult()

        data object UserCancelled : PurchaseResult()
    }

    /**
     * The message is the SDK error's toString(), so it carries whatever detail PurchasesError
     * prints.
     */
    class PurchasesException(purchasesError: PurchasesError) : Exception(purchasesError.toString())
}
