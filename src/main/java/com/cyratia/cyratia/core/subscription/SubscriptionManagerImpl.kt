/*
 * Wraps the RevenueCat SDK to configure and log in the user, expose subscription state, restore
 * purchases and run Play subscription and in-app purchases. setUserUuid must run before any other
 * call that touches Purchases.sharedInstance, because it is the only place that configures the SDK
 * and registers this object as the customer-info listener. From then on, each customer-info update
 * flows into onReceived, which rewrites the two state flows. A purchase first resolves a
 * StoreProduct, then a subscription option and any backend replacement info, then runs the
 * purchase in the application scope. On success it notifies the backend before calling the
 * caller's callback.
 */
package com.cyratia.cyratia.core.subscription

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
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.googleProduct
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.purchase.PurchaseNotice
import com.cyratia.shared.model.purchase.PurchaseType
import com.cyratia.shared.model.purchase.ReplacementInfo
import com.cyratia.shared.model.purchase.ReplacementMode
import com.cyratia.shared.network.client.PurchaseClient
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs
import com.cyratia.cyratia.core.data.ApiClientConfigurations
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.subscription.SubscriptionManager.SubscriptionState
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds subscription state only in memory, in the two flows below; nothing here reads or writes it
 * through cyraTiaPrefs, which supplies only the API token for backend calls.
 */
class SubscriptionManagerImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope,
    private val cyraTiaPrefs: CyraTiaPrefs
) : SubscriptionManager, UpdatedCustomerInfoListener {

    /**
     * Stays Unknown until the first onReceived call, which can only happen after setUserUuid has
     * registered the listener.
     */
    private val _subscriptionState = MutableStateFlow<SubscriptionManager.SubscriptionState>(SubscriptionManager.SubscriptionState.Unknown)
    /**
     * Null until the first customer-info update, and null again whenever an update carries no
     * management URL.
     */
    private val _subscriptionManagementUri = MutableStateFlow<Uri?>(null)

    override val subscriptionState: StateFlow<SubscriptionManager.SubscriptionState> = _subscriptionState
    override val subscriptionManagementUri: StateFlow<Uri?> = _subscriptionManagementUri

    /**
     * Sets only the SDK log level; the SDK is not configured here, so Purchases.sharedInstance is
     * still unusable after this call.
     */
    override fun initialize() {
        Purchases.logLevel = LogLevel.WARN
    }

    override fun clearUser() {
        // Do Nothing
    }

    /**
     * On the first call this configures the SDK with the uuid as the app user ID. On later calls
     * it switches the configured SDK to that uuid through logInWith instead.
     */
    override fun setUserUuid(uuid: String) {
        // Checking isConfigured keeps configure from running twice; each call after the first
        // takes the log-in branch.
        if (Purchases.isConfigured) {
            // Log in existing RevenueCat user
            Timber.d("Logging user into RevenueCat with user ID: $uuid")
            // A successful log-in is only logged here. Subscription state changes only through
            // onReceived.
            Purchases.sharedInstance.logInWith(
                uuid,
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
            // Configure RevenueCat with user ID
            Timber.d("Configuring RevenueCat with user ID: $uuid")
            // The uuid becomes the RevenueCat app user ID from the start, so the first customer
            // info already belongs to this user.
            Purchases.configure(
                PurchasesConfiguration
                    .Builder(applicationContext, "goog_REVENUECAT_API_KEY")
                    .appUserID(uuid)
                    .build()
            )

            // Registered only in this branch, right after configure, so the listener is set once
            // per process when the SDK is first configured.
            Purchases.sharedInstance.updatedCustomerInfoListener = this
        }
    }

    /**
     * Returns the IDs of the active entitlements and throws a PurchasesException on SDK failure.
     * It does not update subscriptionState; that happens only in onReceived.
     */
    override suspend fun syncSubscription(cacheFetchPolicy: CacheFetchPolicy): Set<String> {
        Timber.d("Syncing user subscription state using a cache policy of: $cacheFetchPolicy")
        // suspendCoroutine bridges the SDK callbacks, and exactly one of onError or onSuccess
        // resumes the continuation.
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                fetchPolicy = cacheFetchPolicy,
                onError = { purchasesError ->
                    logThrowable(
                        throwable = PurchasesException(purchasesError),
                        message = "Unable to sync subscription. Error fetching RevenueCat customer info:"
                    ).run(continuation::resumeWithException)
                },
                onSuccess = { customerInfo ->
                    Timber.d("Successfully synced subscription by fetching RevenueCat customer info: $customerInfo")
                    val activeEntitlementIds = customerInfo.entitlements.active.keys
                    continuation.resume(activeEntitlementIds)
                }
            )
        }
    }

    /**
     * Listener callback from the SDK. It fully replaces both flows on each update, so a lapsed
     * subscription moves the state from Subscribed to NotSubscribed.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        Timber.d("Received updated customer info: $customerInfo")

        // Any active entitlement counts as Subscribed, even when none of the ids maps to a
        // CyraTia+ tier. In that case the tier set is empty while activeEntitlementIds keeps
        // every id.
        val subscriptionState = if (customerInfo.entitlements.active.keys.isNotEmpty()) {
            Timber.d("User has at least one active entitlement. Setting subscription state to: Subscribed.")
            val entitlementIds: Set<String> = customerInfo.entitlements.active.keys
            val tsPlusTierEntitlements: Set<SubscriptionState.CyraTiaPlusTierEntitlements> = buildSet {
                entitlementIds.forEach { entitlementId ->
                    SubscriptionState.CyraTiaPlusTierEntitlements.fromEntitlementId(entitlementId)?.let{ tierEntitlement ->
                        add(tierEntitlement)}
                    }
                }
            Timber.d("Active CyraTia+ tier entitlements: $tsPlusTierEntitlements")
            SubscriptionState.Subscribed(activeEntitlementIds = entitlementIds, activeCyraTiaPlusTierEntitlements = tsPlusTierEntitlements)
        } else {
            Timber.d("User has no active entitlements. Setting subscription state to: NotSubscribed.")
            SubscriptionState.NotSubscribed
        }

        // Set before the URI, so a collector of subscriptionState may briefly see the new state
        // paired with the previous management URI.
        _subscriptionState.value = subscriptionState
        // Copied even when null, which clears any earlier URI.
        _subscriptionManagementUri.value = customerInfo.managementURL
    }

    /**
     * The flow is cold, so each collection runs a new restore, emitting Loading and then either
     * Success(true when at least one entitlement is active) or Error.
     */
    override fun restorePurchases(): Flow<Resource<Boolean>> {
        return flow {
            // Loading is emitted before the SDK call starts, so collectors can show progress while
            // the restore is pending.
            emit(Resource.Loading())

            // onError resumes with an exception, which reaches the catch operator below rather
            // than escaping the collector.
            val subscriptionActive = suspendCoroutine { continuation: Continuation<Boolean> ->
                Purchases.sharedInstance.restorePurchasesWith(
                    onError = { purchasesError ->
                        logThrowable(
                            throwable = PurchasesException(purchasesError),
                            message = "Error restoring RevenueCat purchases:"
                        ).run(continuation::resumeWithException)
                    },
                    onSuccess = { customerInfo ->
                        val activeEntitlements = customerInfo.entitlements.active
                        Timber.d("Successfully restored RevenueCat purchases. Active entitlements: $activeEntitlements")
                        val result = activeEntitlements.isNotEmpty()
                        continuation.resume(result)
                    }
                )
            }
            // Success(false) means the restore worked but no entitlement is active, which is not
            // an error.
            emit(Resource.Success(data = subscriptionActive))
        }
            .catch { throwable ->
                if (throwable is Exception) {
                    // Only Exception subclasses become Resource.Error; other Throwables, such as
                    // Errors, are rethrown to the collector.
                    emit(Resource.Error(throwable))
                } else {
                    throw throwable
                }
            }
    }

    /**
     * Results are reported only through purchaseCallback, and exactly one of onError, onUserCancel
     * or onSuccess is called per path except for product types outside SUBS, INAPP and UNKNOWN.
     */
    override fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        Timber.d("Attempting to purchase product with Base Plan ID: $basePlanId and Offer ID: $offerId using Product Details: $productDetails")
        // Looks up only the product ID from productDetails; the base plan and offer are chosen
        // afterwards from the returned list.
        Purchases.sharedInstance.getProducts(
            productIds = listOf(productDetails.productId),
            callback = object : GetStoreProductsCallback {

                override fun onError(error: PurchasesError) {
                    logThrowable(
                        throwable = PurchasesException(error),
                        message = "Error fetching RevenueCat Store Products:"
                    ).run(purchaseCallback::onError)
                }

                override fun onReceived(storeProducts: List<StoreProduct>) {
                    Timber.d("Successfully fetched RevenueCat Store Products: $storeProducts")

                    /* Determine which store product to use for purchase.
                        We fall back to the first store product in the store products list if unable to
                        directly match on base plan ID. */
                    val storeProduct: StoreProduct? = storeProducts.firstOrNull { storeProduct ->
                        storeProduct.googleProduct?.basePlanId == basePlanId
                    } ?: storeProducts.firstOrNull()

                    // Null only when the SDK returns an empty product list, because the fallback
                    // takes the first element otherwise.
                    if (storeProduct == null) {
                        logThrowable(
                            throwable = Exception("Unable to determine RevenueCat Store Product to purchase."),
                            message = null
                        ).run(purchaseCallback::onError)
                    } else {
                        Timber.d("Determined RevenueCat Store Product to purchase: $storeProduct")
                        // The purchase steps are suspend functions and this callback is not, so
                        // they run in the application scope and are not cancelled when the calling
                        // screen goes away.
                        applicationCoroutineScope.launch {
                            // Subscription and in-app purchases differ in how PurchaseParams is
                            // built and in the PurchaseType sent to the backend afterwards.
                            when (storeProduct.type) {
                                ProductType.SUBS -> {
                                    purchaseSubscriptionStoreProduct(
                                        activity = activity,
                                        basePlanId = basePlanId,
                                        offerId = offerId,
                                        storeProduct = storeProduct,
                                        purchaseCallback = purchaseCallback
                                    )
                                }
                                ProductType.INAPP -> {
                                    purchaseInAppStoreProduct(
                                        activity = activity,
                                        storeProduct = storeProduct,
                                        purchaseCallback = purchaseCallback
                                    )
                                }
                                ProductType.UNKNOWN -> {
                                    logThrowable(
                                        throwable = Exception("Unknown product type:"),
                                        message = null
                                    ).run(purchaseCallback::onError)
                                }
                                else -> {
                                    // Do nothing
                                }
                            }
                        }
                    }

                }

            }
        )
    }

    /**
     * Order matters: the subscription option is resolved first, then backend replacement info, and
     * only then is the purchase started. A failure at any step calls onError once and returns
     * before the purchase UI opens.
     */
    private suspend fun purchaseSubscriptionStoreProduct(
        activity: Activity,
        basePlanId: String?,
        offerId: String?,
        storeProduct: StoreProduct,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        // Declared outside the try so the value stays available after it;
        // determineSubscriptionOption throws instead of returning null.
        val subscriptionOption: SubscriptionOption
        try {
            subscriptionOption = determineSubscriptionOption(
                storeProduct = storeProduct,
                basePlanId = basePlanId,
                offerId = offerId
            )
        } catch (e: Exception) {
            purchaseCallback.onError(e)
            return
        }

        // A network or backend failure stops the purchase here instead of falling back to a plain
        // purchase, so an existing subscription is not bought again without replacement details.
        val replacementInfo = try {
            getSubscriptionReplacementInfo(desiredProductId = storeProduct.id)
        } catch (e: Exception) {
            purchaseCallback.onError(e)
            return
        }

        // A null replacementInfo means the backend reported no existing subscription to replace,
        // so a plain purchase of the option is made.
        val purchaseParams = if (replacementInfo == null) {
            PurchaseParams
                .Builder(
                    activity = activity,
                    subscriptionOption = subscriptionOption
                )
                .build()
        } else {
            // Maps the backend's replacement mode onto a Google Play replacement mode; only the
            // four immediate modes have a mapping.
            val googleReplacementMode = when (replacementInfo.replacementMode) {
                ReplacementMode.immediateWithoutProration -> GoogleReplacementMode.WITHOUT_PRORATION
                ReplacementMode.immediateWithTimeProration -> GoogleReplacementMode.WITH_TIME_PRORATION
                ReplacementMode.immediateAndChargeFullPrice -> GoogleReplacementMode.CHARGE_FULL_PRICE
                ReplacementMode.immediateAndChargeProratedPrice -> GoogleReplacementMode.CHARGE_PRORATED_PRICE
                // Deferred and unknown modes end the purchase with onError. The bare return exits
                // the whole function, not just the when branch.
                ReplacementMode.deferred, ReplacementMode.unknown -> {
                    logThrowable(
                        throwable = Exception("Invalid replacement mode: ${replacementInfo.replacementMode}"),
                        message = null
                    ).run(purchaseCallback::onError)
                    return
                }
            }
            // oldProductId together with the replacement mode turns the purchase into an upgrade
            // or downgrade of the existing product.
            PurchaseParams
                .Builder(
                    activity = activity,
                    subscriptionOption = subscriptionOption
                )
                .oldProductId(oldProductId = replacementInfo.existingProductId)
                .googleReplacementMode(googleReplacementMode = googleReplacementMode)
                .build()
        }

        Timber.d("Attempting to purchase RevenueCat Subscription Option.")
        // Both SDK error paths resume normally with a PurchaseResult instead of throwing, so
        // handlePurchaseResult sees cancel, error and success in one place.
        val purchaseResult = suspendCoroutine<PurchaseResult> { continuation ->
            Purchases.sharedInstance.purchaseWith(
                purchaseParams = purchaseParams,
                onError = { purchasesError, userCancelled ->
                    if (userCancelled) {
                        // A cancellation is kept apart from real errors so the caller gets
                        // onUserCancel rather than onError.
                        continuation.resume(PurchaseResult.UserCancelled)
                    } else {
                        continuation.resume(PurchaseResult.Error(purchasesError))
                    }
                },
                onSuccess = { transaction, purchaserInfo ->
                    continuation.resume(PurchaseResult.Success)
                }
            )
        }
        // Reported to the backend as a subscription purchase.
        handlePurchaseResult(
            purchaseType = PurchaseType.subscription,
            result = purchaseResult,
            purchaseCallback = purchaseCallback
        )
    }

    /**
     * Builds the option ID as the base plan ID, then ":" and the offer ID when present. For
     * example, base plan base1 with offer offer1 gives base1:offer1, and base1 with no offer gives
     * base1.
     */
    private fun determineSubscriptionOption(
        storeProduct: StoreProduct,
        basePlanId: String?,
        offerId: String?
    ): SubscriptionOption {
        // Determine which subscription option to use for purchase.
        // If we are unable to directly match on the subscription ID, fall back to the default offer.
        val subscriptionOptionIdBuilder = StringBuilder().apply {
            if (basePlanId != null) {
                append(basePlanId)
            }
            if (offerId != null) {
                append(":$offerId")
            }
        }
        val subscriptionOptionIdToMatch = subscriptionOptionIdBuilder.toString()

        // When no option ID matches exactly, the product's default offer is used. The result is
        // null only when the product has no subscription options or no default offer.
        val subscriptionOption = storeProduct.subscriptionOptions
            ?.firstOrNull { subscriptionOption -> subscriptionOption.id == subscriptionOptionIdToMatch }
            ?: storeProduct.subscriptionOptions?.defaultOffer

        // The throwing run block returns Nothing, which lets the compiler treat subscriptionOption
        // as non-null after this check; the caller catches the exception and passes it to onError.
        if (subscriptionOption == null) {
            logThrowable(
                throwable = Exception("Unable to determine RevenueCat Subscription Option:"),
                message = null
            ).run { throw this }
        }

        Timber.d("Successfully determined RevenueCat Subscription Option: $subscriptionOption")

        return subscriptionOption
    }

    /**
     * Buys the StoreProduct directly, with no option selection and no replacement lookup, unlike
     * subscription purchases.
     */
    private suspend fun purchaseInAppStoreProduct(
        activity: Activity,
        storeProduct: StoreProduct,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        Timber.d("Attempting to purchase RevenueCat Store Product (in-app).")
        // Resumes with UserCancelled, Error or Success in the same way as the subscription path.
        val purchaseResult = suspendCoroutine<PurchaseResult> { continuation ->
            Purchases.sharedInstance.purchaseWith(
                purchaseParams = PurchaseParams.Builder(activity, storeProduct = storeProduct).build(),
                onError = { purchasesError, userCancelled ->
                    if (userCancelled) {
                        continuation.resume(PurchaseResult.UserCancelled)
                    } else {
                        continuation.resume(PurchaseResult.Error(purchasesError))
                    }
                },
                onSuccess = { transaction, purchaserInfo ->
                    continuation.resume(PurchaseResult.Success)
                }
            )
        }
        // In-app purchases are reported to the backend with PurchaseType.unknown.
        handlePurchaseResult(
            purchaseType = PurchaseType.unknown,
            result = purchaseResult,
            purchaseCallback = purchaseCallback
        )
    }

    /**
     * Turns a PurchaseResult into exactly one callback call. PurchasesError is wrapped in
     * PurchasesException so it can be passed as a Throwable.
     */
    private suspend fun handlePurchaseResult(
        purchaseType: PurchaseType,
        result: PurchaseResult,
        purchaseCallback: SubscriptionManager.PurchaseCallback
    ) {
        when (result) {
            PurchaseResult.UserCancelled -> {
                Timber.w("Error purchasing RevenueCat ${purchaseType.value}: User cancelled.")
                purchaseCallback.onUserCancel()
            }

            is PurchaseResult.Error -> {
                logThrowable(
                    throwable = PurchasesException(result.purchasesError),
                    message = "Error purchasing RevenueCat ${purchaseType.value}:"
                ).run(purchaseCallback::onError)
            }

            // On success the backend is notified before onSuccess, so the caller is told only
            // after that request finishes or fails.
            PurchaseResult.Success -> {
                Timber.d("Successfully purchased RevenueCat ${purchaseType.value}.")
                // processPurchase logs a backend failure and returns normally, so onSuccess is
                // still called when the store purchase went through but the backend notice failed.
                processPurchase(purchaseType = purchaseType)
                purchaseCallback.onSuccess()
            }
        }
    }

    /**
     * Sends a PurchaseNotice carrying only the purchase type. Failures are logged and not
     * rethrown, so this call never aborts the purchase flow.
     */
    private suspend fun processPurchase(purchaseType: PurchaseType) {
        // A new client is built for each call, so it uses the token currently stored in
        // cyraTiaPrefs.
        val purchaseClient = PurchaseClient(
            configuration = ApiClientConfigurations.mobileApiConfig(token = cyraTiaPrefs.token)
        )
        Timber.d("Processing purchase...")
        when (val result = purchaseClient.processPurchase(PurchaseNotice(purchaseType = purchaseType))) {
            is HttpResult.Failure -> {
                logThrowable(
                    throwable = result.throwable,
                    message = "Error processing purchase:"
                )
            }
            is HttpResult.Success -> {
                Timber.d("Successfully processed purchase.")
            }
        }
    }

    /**
     * Returns null when the backend has nothing to replace and throws the HTTP failure's throwable
     * otherwise. The caller turns that throwable into onError.
     */
    private suspend fun getSubscriptionReplacementInfo(
        desiredProductId: String
    ): ReplacementInfo? {
        val purchaseClient = PurchaseClient(
            configuration = ApiClientConfigurations.mobileApiConfig(token = cyraTiaPrefs.token)
        )
        Timber.d("Fetching subscription replacement info...")
        // The product ID passed in is the StoreProduct ID chosen for purchase, so the backend
        // answers for that exact product.
        return when (val result = purchaseClient.getSubscriptionReplacementInfo(desiredProductId = desiredProductId)) {
            is HttpResult.Failure -> {
                logThrowable(
                    throwable = result.throwable,
                    message = "Error fetching subscription replacement info:"
                ).run { throw this }
            }
            is HttpResult.Success -> {
                // The backend's replacementInfo is passed through unchanged, including null.
                result.response.replacementInfo.also { replacementInfo ->
                    Timber.d("Successfully fetched subscription replacement info: $replacementInfo")
                }
            }
        }
    }

    /**
     * Carries one purchase outcome out of the SDK callbacks. Error keeps the original
     * PurchasesError so it can be wrapped and logged later.
     */
    sealed class PurchaseResult {
        data class Error(val purchasesError: PurchasesError): PurchaseResult()

        /**
         * Success and UserCancelled override toString so log lines show a readable name instead of
         * the default object text.
         */
        object Success : PurchaseResult() {
            override fun toString(): String = "Success"
        }

        object UserCancelled : PurchaseResult() {
            override fun toString(): String = "UserCancelled"
        }
    }

    /**
     * Logs the throwable to Timber and Lumberjack and returns it unchanged, so callers can chain
     * run(callback::onError) or run { throw this }. The message may be null.
     */
    private fun <T : Throwable> logThrowable(throwable: T, message: String?): T {
        Timber.e(t = throwable, message)
        // A new Lumberjack instance is created for each log call.
        Lumberjack().log(msg = message, e = throwable)
        return throwable
    }

    /**
     * Wraps a [PurchasesError], using its [PurchasesError.toString] as the exception message.
     */
    class PurchasesException(purchasesError: PurchasesError): Exception(purchasesError.toString())
}
