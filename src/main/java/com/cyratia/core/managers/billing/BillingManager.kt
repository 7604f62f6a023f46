/*
 * Links the app to Google Play Billing for subscriptions and copies Play purchases into the SNAPI
 * backend through a UserRepository. Purchases arrive by two paths. A finished billing flow reaches
 * the PurchasesUpdatedListener, which de-duplicates them and creates a SNAPI subscription for
 * each. synchronizeSubscriptions reads the Play purchase history and creates only the tokens SNAPI
 * does not list yet. Every Play query first suspends on connect and yields an empty or null result
 * when setup fails, and every backend call is skipped while the session is logged out.
 */
package com.cyratia.core.managers.billing

import android.app.Activity
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.cyratia.api.ApiModule
import com.cyratia.api.models.Me
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.extensions.logD
import com.cyratia.core.models.snapi.AndroidSubscription
import com.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * userId is mutable because synchronizeSubscriptions replaces it, and getAccountId reads it when a
 * flow launches, so the order of those calls decides which id Play receives. purchaseComplete runs
 * once after each SNAPI subscription this class creates.
 */
class BillingManager(private var userId: String? = null, private val purchaseComplete: (() -> Unit)? = null) {


    private val appSession = CoreApplication.instance.appSession
    // The newer user session holds no SNAPI android-subscription calls; they live on the legacy
    // UserRepository, built here from the app's SnAPI and a file item cache.
    private val userRepository: UserRepository by lazy {
        val app = CoreApplication.instance
        UserRepository(app.snAPI(), appSession.userSession().userId,
            FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app))))
    }
    /**
     * Holds the coroutine started by handlePurchase, so a later purchase update or destroy can
     * cancel it.
     */
    private var createSubscriptionJob: Job? = null
    internal val tag = "billingsdktag"
    private var synchronizeSubscriptionsJob: Job? = null
    /**
     * Play calls this with purchase updates, including the result of launchBillingFlow. Only an OK
     * code with a non-null list reaches handlePurchase; every other code is only logged.
     */
    private val listener = object : PurchasesUpdatedListener {

            override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
                "BillingManager - purchase updated -> ${billingResult.responseCode} -> ${purchaseList?.size} -> ${billingResult.debugMessage}".logD(tag)

                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            "BillingManager - success".logD(tag)
                            purchaseList?.apply { handlePurchase(this) }
                        }

                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                            "BillingManager - this user (google account) have already purchased TS+ for another CyraTia account".logD(tag)

                        else ->
                            "BillingManager - fail - Message: '${billingResult.debugMessage}' Code: '${billingResult.responseCode}'".logD(tag)
                    }

            }

        }


    /**
     * connect takes this lock, so a second caller waits until the first setup callback has resumed
     * before starting another connection.
     */
    private val billingConnectionMutex by lazy { Mutex() }

    /**
     * Returns null when the connection fails. Otherwise it queries the SUBS details for this one
     * sku on the IO dispatcher, and the returned list may itself be null.
     */
    suspend fun getSkuDetails(sku: String): List<SkuDetails>? {
        billingClient.connect() ?: return null


        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(BillingClient.SkuType.SUBS).build()

        return withContext(Dispatchers.IO) {

            "BillingManager - getting SKU details".logD(tag)
            val skuDetailsList = billingClient.querySkuDetails(params).skuDetailsList
            "BillingManager - getting SKU details result -> ${skuDetailsList?.size}".logD(tag)

            skuDetailsList
        }
    }


    /**
     * Does not connect by itself, so it relies on an earlier connect such as the one in
     * getSkuDetails. The account id is the Base64 of the current userId.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {

        "BillingManager - launching billing flow".logD(tag)

        val bfp = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(getAccountId())
                .build()

        billingClient.launchBillingFlow(activity, bfp)
    }


    private fun handlePurchase(purchaseList: MutableList<Purchase>) {

        createSubscriptionJob?.cancel()
        // Cancelling the previous job first means only the most recent purchase list is processed
        // to the end. The work runs in GlobalScope, so it is not tied to a caller's lifecycle.
        createSubscriptionJob = GlobalScope.launch {

            //Assuming the time of the purchase provides a simple order.
            val purchaseListWithTS: List<Pair<Purchase, Long>> = purchaseList.map { Pair(it, it.purchaseTime) }
            // sortedBy is ascending, so purchase times 300, 100 and 200 come out in the order 100,
            // 200, 300.
            val newestPurchases = purchaseListWithTS.sortedBy { it.second }.map { it.first }

            //Keep the earliest purchase for each set of products.
            val productIds = HashSet<ArrayList<String>>()
            val uniqueNewestPurchases = ArrayList<Purchase>()

            newestPurchases.forEach {

                // add returns false for a sku list already seen. For example, two purchases of
                // ["a"] at times 100 and 200 keep only the one at 100.
                if (productIds.add(it.skus)) {
                    uniqueNewestPurchases.add(it)
                }
            }

            uniqueNewestPurchases.forEach {
                // Only the first sku of each purchase is sent, and the subscriptions are created
                // one after another.
                createSnapiSubscription(it.purchaseToken, it.skus.first())
            }
        }
    }


    /**
     * The Me argument is returned unchanged once syncing ends. A failed Play query gives an empty
     * list, so nothing is synced.
     */
    fun synchronizeSubscriptions(userId: Me): Observable<Me> {

        this.userId = userId.userId
        return rxObservableSend {

            val subscriptionPurchases = getPlayStoreSubscriptions()

            if (subscriptionPurchases.purchases.isEmpty()) {
                "BillingManager - no previous subscriptions found in Google Play".logD(tag)
            } else {
                "BillingManager - found ${subscriptionPurchases.purchases.size} subscription(s), synchronizing".logD(tag)
                syncWithSnapi(subscriptionPurchases.purchases)
            }

            userId
        }
    }


    internal suspend fun syncWithSnapi(subscriptionPurchases: List<PurchaseHistoryRecord>) {
        // When logged out this list is empty, and the creates below also return early.
        val snapiSubscriptions = requestSnapiSubscriptions()

        // Only purchases whose token is not yet known to SNAPI are created there
        val missingSubs = subscriptionPurchases.filter { purchase -> snapiSubscriptions.none { subscription -> subscription.token == purchase.purchaseToken } }

        // A purchase counts as missing when no SNAPI subscription has the same token. For example,
        // Play tokens t1 and t2 against SNAPI's t1 create only t2.
        missingSubs.forEach { createSnapiSubscription(it.purchaseToken, it.skus.first()) }
    }

    internal suspend fun getPlayStoreSubscriptions(): PurchasesResponse {
        // The false flag marks a failed query. Callers here only read the list, which is empty
        // either way.
        billingClient.connect() ?: return PurchasesResponse(emptyList(), false)


        "BillingManager - synchronizing subscriptions".logD(tag)
        val purchasesResponse = withContext(Dispatchers.IO) {
            // Turns the history callback into a suspension. An OK code with a non-null list
            // resumes with that list; anything else resumes with an empty, failed response.
            suspendCoroutine<PurchasesResponse> { continuation ->

                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseHistoryRecordList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                        continuation.resume(PurchasesResponse(purchaseHistoryRecordList.toList(), true))
                    } else {
                        continuation.resume(PurchasesResponse(emptyList(), false))
                    }
                }
            }
        }
        return purchasesResponse
    }

    internal suspend fun createSnapiSubscription(token: String, sku: String) {
        // When logged out this returns before purchaseComplete, so the callback only follows a
        // createSubscription call.
        if (!appSession.isLoggedIn()) return

        userRepository.createSubscription(token, sku)
        purchaseComplete?.invoke()
    }

    internal suspend fun requestSnapiSubscriptions(): List<AndroidSubscription> {
        if (!appSession.isLoggedIn()) return emptyList()

        return userRepository.subscriptions(true).subscriptions
    }

    private fun getAccountId(): String {
        return Base64.encodeToString(userId?.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Cancels any running subscription work, then ends the Play connection only if it is ready.
     */
    fun destroy() {
        "BillingManager - destroying".logD(tag)

        createSubscriptionJob?.cancel()
        synchronizeSubscriptionsJob?.cancel()

        if (billingClient.isReady) {
            "BillingManager - ending connection".logD(tag)
            billingClient.endConnection()
        }
    }

    /**
     * Declared inside the class so it can use tag and the mutex. It returns the BillingResult on
     * OK and null for any other setup code. A disconnect is only logged.
     */
    suspend fun BillingClient.connect(): BillingResult? {
        "BillingManager - starting connection".logD(tag)
        billingConnectionMutex.withLock {
            return suspendCoroutine<BillingResult?> { continuation ->

                startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            "BillingManager - connection ok".logD(tag)
                            continuation.resume(billingResult)
                        } else {
                            "BillingManager - connection failed".logD(tag)
                            continuation.resume(null)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        "BillingManager - service disconnected".logD(tag)
                    }
                })

            }
        }
    }


    /**
     * Built lazily on first use with the listener above, so every purchase update goes through
     * onPurchasesUpdated. enablePendingPurchases is set on the builder before build.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(CoreApplication.instance)
                .setListener(listener)
                .enablePendingPurchases()
                .build()
    }
}
