/*
 * Loads a team's invoicing data through an InvoicingListTabDataWrapper on an IO thread, caches the
 * pieces in fields, and then decides which parts of the invoicing list tab the view shows. getData
 * fills the team, role, invoice, plan, preference and payment-account fields and picks a payment
 * provider from the team. dataCompleted then reads those fields to choose an upsell or empty
 * state, tabs with a payment banner, or plain content, branching on Stripe, WePay or offline.
 * setup must run before getData, since the wrapper is a lateinit field. shouldCloseUpsell,
 * getWePayAccount and launchPaymentsFlow read the same cached state afterwards.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.util.Log
import com.cyratia.core.CoreApplication
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingListTabDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingListTabView
import org.joda.time.DateTime
import org.joda.time.Days
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException

/**
 * teamId and roleId are passed unchanged into every data request.
 */
class InvoicingListTabPresenter(private val teamId: String,
                                private val roleId: String) : BasePresenter<InvoicingListTabView>() {

    /**
     * Set only by setup; calling getData first makes the callable throw
     * UninitializedPropertyAccessException, which reaches handleError as a non-IO error.
     */
    private lateinit var dataWrapper: InvoicingListTabDataWrapper
    private var role: TeamRole? = null
    private var team: Team? = null
    private var batchInvoices: List<BatchInvoice>? = null
    private var grantedWepayAccounts: List<WepayAccount>? = null
    private var stripeAccounts: List<StripeAccount>? = null
    private var plan: Plan? = null
    private var teamPrefs: TeamsPreference? = null
    private var isStripePaymentSetupComplete: Boolean = false
    /**
     * Stays empty until a team with a recognised provider is loaded; while it is empty,
     * dataCompleted matches no provider branch and only shows content, and launchPaymentsFlow does
     * nothing.
     */
    private var paymentProvider: String = ""
    /**
     * Keeps prepareStripeUpsell or prepareWePayUpsell to a single call for the presenter's life,
     * across reloads and even across a switch of provider.
     */
    private var isUpsellPrepared = false

    fun setup(dataWrapper: InvoicingListTabDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * The returned Observable emits no items: the callable's result is consumed in switchMap only
     * to fill fields, then replaced by Observable.empty, so subscribers see only completion or an
     * error. FORCE_API becomes the first flag of Param; any other type passes false.
     */
    override fun getData(type: DataServiceType): Observable<*> {
        // Runs on the caller's thread as soon as getData is called, before subscription, so
        // loading shows while the fetch itself waits for the IO scheduler.
        mView?.showLoading()
        return Observable.fromCallable {
            dataWrapper.getData(InvoicingListTabDataWrapper.Param(
                    type == DataServiceType.FORCE_API, teamId, roleId))
        }.switchMap { data ->
            team = data.team
            role = data.role
            batchInvoices = data.batchInvoices
            plan = data.plan
            teamPrefs = data.teamPrefs
            grantedWepayAccounts = data.grantedWePayAccounts
            stripeAccounts = data.stripeAccounts
            // Runs only for a non-null team; with a null team, paymentProvider keeps its previous
            // value.
            team?.let { determinePaymentProvider(it) }
            isStripePaymentSetupComplete = data.isStripePaymentSetupComplete

            Observable.empty<Any>()
        }.doOnError({ errors: Throwable -> this.handleError(errors)
        }).subscribeOn(Schedulers.io())
    }

    /**
     * IOExceptions are treated as connectivity trouble and keep the view open with error states;
     * any other error closes the view and is logged through Lumberjack.
     */
    private fun handleError(t: Throwable) {
        if (t is IOException) {
            mView.showInternetError()
            mView.showError()
        } else {
            mView.finishView()
            Lumberjack().log("Error getting list tab data", t, "InvoicingListTabPresenter", true, true)
        }
    }

    /**
     * Meant to run after getData completes, reading the fields it filled. A missing list counts as
     * empty and a missing plan counts as free or trial, so null data in the WePay branch leads to
     * the upsell with the create-invoice link hidden.
     */
    public override fun dataCompleted() {
        val canSetupWepay = teamPrefs?.canSetupWepay ?: false

        val invoicesIsNullOrEmpty = batchInvoices?.isEmpty() ?: true
        val grantedWepayAccountsIsNullOrEmpty = grantedWepayAccounts?.isEmpty() ?: true
        val stripeAccountsIsNullOrEmpty = stripeAccounts?.isEmpty() ?: true
        // Example: a null plan gives true; a plan with isFree false and isTrial false gives false.
        val proTrial = plan?.let { it.isFree || it.isTrial } ?: true

        when {
            paymentProvider == PAYMENT_PROVIDER_STRIPE -> {
                // STRIPE
                if (stripeAccountsIsNullOrEmpty) {
                    if (!isUpsellPrepared) {
                        mView?.prepareStripeUpsell()
                        isUpsellPrepared = true
                    }
                    mView?.hidePaymentBanner()
                    mView?.showEmpty()
                    mView?.hideMenu()
                    mView?.hideCreateInvoiceLink()
                    return
                } else {
                    mView?.initTabs()
                }

                when {
                    // The list is non-empty here, so get(0) cannot go out of range; the check only
                    // guards against a null first element.
                    stripeAccounts?.get(0) != null -> {
                        mView?.showMenu()

                        // The activate-Stripe banner stays up until the loaded data reports setup
                        // as complete.
                        if (!isStripePaymentSetupComplete) {
                            mView?.setBanner(
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_activate_stripe_title),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_activate_stripe_subtitle),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_go_action),
                                    R.drawable.icon_banner_alert)

                            mView?.showPaymentBanner()
                        } else {
                            mView?.hidePaymentBanner()
                        }
                    }
                }
            }
            paymentProvider == PAYMENT_PROVIDER_WEPAY -> {
                // Called on every WePay pass, before any of the checks below.
                mView?.setWePayExpiringBanner()
                // WEPAY

                if (!canSetupWepay) {
                    mView?.initTabs()
                    mView?.hideMenu()
                    mView?.hidePaymentBanner()
                    mView?.showContent()
                    return
                }

                // The upsell needs both lists empty. Example: one past invoice and no granted
                // account skips ahead to the activate-WePay banner instead.
                if (invoicesIsNullOrEmpty && grantedWepayAccountsIsNullOrEmpty) {
                    // Logged on every load that reaches this point, unlike the prepare call below,
                    // which runs only once.
                    Analytics.logEvent("Invoicing", "Viewed WePay Upsell")
                    if (!isUpsellPrepared) {
                        mView?.prepareWePayUpsell()
                        isUpsellPrepared = true
                    }
                    // Free, trial or unknown plans hide the create-invoice link.
                    if (proTrial) {
                        mView?.hideCreateInvoiceLink()
                    } else {
                        mView?.showCreateInvoiceLink()
                    }
                    mView?.hidePaymentBanner()
                    mView?.showEmpty()
                    mView?.hideMenu()
                    return
                }

                mView?.initTabs()

                // Reached only when invoices exist but no WePay account has been granted.
                if (grantedWepayAccountsIsNullOrEmpty) {
                    mView?.setBanner(
                            CoreApplication.resources.getString(
                                    R.string.invoicing_payment_activate_wepay_title),
                            CoreApplication.resources.getString(
                                    R.string.invoicing_payment_activate_wepay_subtitle),
                            CoreApplication.resources.getString(
                                    R.string.invoicing_payment_activate_wepay_action),
                            R.drawable.icon_wepay_banner_signup)
                    mView?.showPaymentBanner()
                    mView?.hideMenu()
                    mView?.showContent()
                    return
                }

                // Only the first granted account drives the banner; any others are ignored.
                val grantedWepayAccount = grantedWepayAccounts?.get(0)

                if (grantedWepayAccount != null) {
                    // "action_required" and "pending" show the same banner, whose subtitle counts
                    // days to expiry through getMessage. "submitted" and any unlisted state hide
                    // both the menu and the banner. Every state then falls through to the
                    // showContent at the end.
                    when (grantedWepayAccount.wepayAccountState) {
                        "action_required" -> {
                            mView?.showMenu()
                            mView?.setBanner(
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_wepay_action_required_title),
                                    getMessage(grantedWepayAccount.expiredAt),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_go_action),
                                    R.drawable.icon_banner_alert)
                            mView?.showPaymentBanner()
                        }
                        "pending" -> {
                            mView?.showMenu()
                            mView?.setBanner(
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_wepay_action_required_title),
                                    getMessage(grantedWepayAccount.expiredAt),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_go_action),
                                    R.drawable.icon_banner_alert)
                            mView?.showPaymentBanner()
                        }
                        "active" -> {
                            mView?.showMenu()
                            mView?.hidePaymentBanner()
                        }
                        "disabled" -> {
                            mView?.showMenu()
                            mView?.setBanner(
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_wepay_disabled_title),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_wepay_disabled_subtitle),
                                    CoreApplication.resources.getString(
                                            R.string.invoicing_payment_go_action),
                                    R.drawable.icon_banner_alert)
                            mView?.showPaymentBanner()
                        }
                        "submitted" -> {
                            mView?.hideMenu()
                            mView?.hidePaymentBanner()
                        }
                        else -> {
                            mView?.hideMenu()
                            mView?.hidePaymentBanner()
                        }
                    }
                }
            }
            // Offline teams get tabs with no menu or banner. The FAB follows the plan and is left
            // untouched when the plan is null.
            paymentProvider == PAYMENT_PROVIDER_OFFLINE -> {
                mView?.initTabs()
                mView?.hideMenu()
                mView?.hidePaymentBanner()
                mView?.showContent()
                plan?.let {
                    if (it.isFree) {
                        mView?.hideFab()
                    } else {
                        mView?.showFab()
                    }
                }
                return
            }
        }

        // Reached by Stripe with accounts, by WePay with a granted account or a null first
        // account, and when no provider matched.
        mView?.showContent()
    }

    /**
     * Role and the lists are not required; a load that lacks the team, preferences or plan counts
     * as no data.
     */
    override fun hasData(): Boolean {
        return (team != null && teamPrefs != null && plan != null)
    }

    /**
     * Falls back to the generic finish-setting-up text when expiredAt is null or cannot be parsed.
     * Example: an expiredAt three calendar days after today's local date gives days = 3, formatted
     * into the days string; a past date gives a negative count.
     */
    private fun getMessage(expiredAt: String?): String {
        var message = CoreApplication.resources.getString(
                R.string.invoicing_payment_settings_status_finish_setting_up_subtitle)

        if (expiredAt == null)
            return message

        try {
            // The DateTime string constructor parses ISO 8601 text and throws on other formats,
            // which lands in the catch below.
            val expiration = DateTime(expiredAt)
            // Comparing local dates drops the time of day, so the count is in whole calendar days
            // in the default time zone.
            val days = Days.daysBetween(DateTime.now().toLocalDate(), expiration.toLocalDate()).days

            message = String.format(
                    CoreApplication.resources.getString(
                            R.string.invoicing_payment_settings_status_xxx_days_subtitle),
                    days)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "Unable to parse expiredAt date $expiredAt")
        }

        return message
    }

    /**
     * The team's active provider wins over its default. Each is used only if it equals one of the
     * three companion constants, compared case-sensitively.
     */
    private fun determinePaymentProvider(team: Team) {
        val activePaymentProvider =
                if (team.activePaymentProvider != null &&
                        (PAYMENT_PROVIDER_STRIPE == team.activePaymentProvider ||
                        PAYMENT_PROVIDER_WEPAY == team.activePaymentProvider ||
                        PAYMENT_PROVIDER_OFFLINE == team.activePaymentProvider)) {
                    team.activePaymentProvider
                } else null

        val defaultPaymentProvider =
                if (team.defaultPaymentProvider != null &&
                        (PAYMENT_PROVIDER_STRIPE == team.defaultPaymentProvider ||
                                PAYMENT_PROVIDER_WEPAY == team.defaultPaymentProvider ||
                                PAYMENT_PROVIDER_OFFLINE == team.defaultPaymentProvider)) {
                    team.defaultPaymentProvider
                } else null

        // Keeps the previous provider when neither one is a known provider
        when {
            activePaymentProvider != null -> paymentProvider = activePaymentProvider
            defaultPaymentProvider != null -> paymentProvider = defaultPaymentProvider
        }
    }

    /**
     * Returns null when no accounts were loaded. An empty list makes get(0) throw
     * IndexOutOfBoundsException, so callers need at least one granted account.
     */
    fun getWePayAccount(): WepayAccount? {
        return grantedWepayAccounts?.get(0)
    }

    /**
     * Uses the same test that opens the WePay upsell in dataCompleted, but ignores the provider
     * and canSetupWepay.
     */
    fun shouldCloseUpsell(): Boolean {
        val invoicesIsNullOrEmpty = batchInvoices?.isEmpty() ?: true
        val grantedWepayAccountsIsNullOrEmpty = grantedWepayAccounts?.isEmpty() ?: true

        return invoicesIsNullOrEmpty && grantedWepayAccountsIsNullOrEmpty
    }

    /**
     * Stripe opens the financial review once setup is complete and the Stripe onboarding flow
     * before that. WePay always opens its flow. Offline or an unset provider does nothing.
     */
    fun launchPaymentsFlow() {
        when {
            paymentProvider == PAYMENT_PROVIDER_STRIPE -> {
                if (isStripePaymentSetupComplete) {
                    mView?.launchStripeFinancialReview()
                } else {
                    mView?.launchStripeFlow()
                }
            }
            paymentProvider == PAYMENT_PROVIDER_WEPAY -> {
                mView?.launchWePayFlow()
            }
        }
    }

    /**
     * Lowercase values compared against the Team's active and default provider fields and stored
     * in paymentProvider.
     */
    companion object {
        const val PAYMENT_PROVIDER_STRIPE = "stripe"
        const val PAYMENT_PROVIDER_WEPAY = "wepay"
        const val PAYMENT_PROVIDER_OFFLINE = "offline"
    }
}
