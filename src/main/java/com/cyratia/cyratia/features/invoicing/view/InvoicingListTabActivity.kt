/*
 * Hosts the invoicing list screen: a two-tab pager (members and batches), a create-invoice button,
 * a payment banner and an upsell panel, all driven by InvoicingListTabPresenter. The presenter is
 * built from the team and role ids in the launch intent and calls back through
 * InvoicingListTabView to pick the state, build the tabs or upsell, and show the banner and menu.
 * Clicks are either handled here or passed to the presenter. Child screens are started for a
 * result. When one reports an update, the presenter is re-initialised and the result is passed on
 * to each tab fragment that exists.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cyratia.core.CoreApplication
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.utils.Notify
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.UpsellFeatureRow
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingListTabDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingListTabPresenter
import com.cyratia.cyratia.features.invoicing.ui.StripeUpsellTermsView

/**
 * Acts as the view for the presenter, and listens to both pager and tab events. Only onTabSelected
 * does any work; the other callbacks are left empty.
 */
class InvoicingListTabActivity : BaseMVPActivity<InvoicingListTabPresenter>(), InvoicingListTabView, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    lateinit var baseContainerView: BaseContainerView
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var pager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbar: Toolbar
    /**
     * Keeps the tab strip's indicator in step when the user swipes the pager.
     */
    private lateinit var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener

    private lateinit var title: TextView
    private lateinit var close: ImageView

    private lateinit var errorClose: ImageButton

    /**
     * Assigned in newPresenter, not in onCreate. The adapter, invoice creation and the
     * payment-settings flow all read it.
     */
    private lateinit var teamId: String
    private lateinit var roleId: String

    private lateinit var actionButton: Button
    private lateinit var actionLink: TextView
    private lateinit var featureLayout: LinearLayout
    private lateinit var subTitle: TextView
    private lateinit var animationView: LottieAnimationView

    private lateinit var banner: CardView
    private lateinit var bannerTitle: TextView
    private lateinit var bannerSubtitle: TextView
    private lateinit var bannerActionText: TextView
    private lateinit var bannerIcon: ImageView
    private lateinit var wePayMigrationBanner: View

    private lateinit var fab: FloatingActionButton
    /**
     * Stays -1 until onTabSelected first runs, then holds the index of the tab last selected.
     */
    private var selectedTab = -1

    /**
     * Each request code tells onActivityResult which child screen returned. Its refresh logic
     * treats them all alike.
     */
    companion object {
        private const val CREATE_REQUEST_CODE: Int = 200
        private const val CREATE_PAYMENT_ACCOUNT_REQUEST_CODE: Int = 400
        private const val PAYMENT_SETTINGS_REQUEST_CODE: Int = 800
        private const val STRIPE_PAYMENT_SETTINGS_REQUEST_CODE: Int = 1000
        private const val WE_PAY_HELP_ARTICLE = "https://help.example/article/1147-upgrade-to-integrated-payments-faqs"

        /**
         * Uses the same "team_id" and "role_id" keys that newPresenter reads from the intent
         * extras.
         */
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            return bundle
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter gets its session wrapper before any view is looked up or any callback is
        // wired.
        presenter.setup(InvoicingListTabDataWrapper(Injector.obtainAppComponent(this).appSession()))
        setContentView(R.layout.activity_invoicing_list)
        baseContainerView = findViewById(R.id.baseContainerView_invoicing_tab)
        coordinatorLayout = findViewById(R.id.coordinatorLayout_invoicing_tab)
        pager = findViewById(R.id.viewPager_fragment_container_invoicing_tab)
        appBarLayout = findViewById(R.id.appBarLayout_invoicing_tab)
        toolbar = findViewById(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_invoicing_list_tab)
        // The listener ignores which item was clicked, so every toolbar menu item opens the
        // presenter's payments flow.
        toolbar.setOnMenuItemClickListener {
            presenter.launchPaymentsFlow()
            true
        }
        tabLayout = findViewById(R.id.tabLayout_invoicing_tab)

        fab = findViewById(R.id.floatingActionButton_invoicing_tab_create_invoice)
        fab.setOnClickListener {
            onCreateInvoiceClicked()
        }

        banner = findViewById(R.id.include_cardView_banner)
        bannerTitle = findViewById(R.id.textView_banner_card_title)
        bannerSubtitle = findViewById(R.id.textView_banner_card_subtitle)
        bannerActionText = findViewById(R.id.textView_banner_card_action)
        bannerActionText.setOnClickListener {
            onBannerActionClicked()
        }
        wePayMigrationBanner = findViewById(R.id.we_pay_banner)
        bannerIcon = findViewById(R.id.imageView_banner_card_icon)

        errorClose = findViewById(R.id.ib_error_screen_close)

        animationView = findViewById(R.id.animationView)
        // Shows a static drawable in the animation view rather than playing an animation.
        animationView.setImageResource(R.drawable.header_wepay_upsell)

        setTitle(getString(R.string.invoicing_list_title))

        // Swiping the pager moves the tab indicator. Tapping a tab goes through setupWithViewPager
        // in initTabs.
        onPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        pager.addOnPageChangeListener(onPageChangeListener)

        // Tab selections come back to onTabSelected, which reports the analytics screen name.
        tabLayout.addOnTabSelectedListener(this)

        toolbar.setNavigationOnClickListener { _ -> finishView() }
        errorClose.setOnClickListener { finishView() }
        wePayMigrationBanner.setOnClickListener { onWePayBannerGoingAwayClicked() }
    }

    /**
     * Writes the ids under the same keys as newBundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("team_id", teamId)
        outState.putString("role_id", roleId)
    }

    /**
     * Missing "team_id" or "role_id" extras throw IllegalArgumentException here. This method must
     * run before anything reads teamId or roleId.
     */
    override fun newPresenter(): InvoicingListTabPresenter {
        val intent = intent
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()

        return InvoicingListTabPresenter(teamId, roleId)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    /**
     * The first call creates the adapter and links the tabs. Later calls only tell the existing
     * adapter to reload its pages, so the listeners are not added twice.
     */
    override fun initTabs() {
        val adapter = pager.adapter
        if (adapter == null) {
            // With only two pages, a limit of 2 keeps both fragments alive. This lets
            // onActivityResult usually find both by tag.
            pager.offscreenPageLimit = 2
            pager.adapter = InvoicingListPagerAdapter(supportFragmentManager)
            tabLayout.setupWithViewPager(pager)
        } else {
            (adapter as InvoicingListPagerAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Fills the shared upsell panel for the getStarted path. The feature rows are appended to
     * whatever featureLayout already holds. The button opens account creation, and the link goes
     * straight to invoice creation.
     */
    override fun prepareWePayUpsell() {
        title = findViewById(R.id.fontTextView_create_payment_account_title)
        title.setText(R.string.invoicing_upsell_title)
        subTitle = findViewById(R.id.fontTextView_create_payment_account_subtitle)
        subTitle.setText(R.string.invoicing_wepay_upsell_subtitle)

        // title, subTitle, featureLayout, actionButton, actionLink and close are lateinit and set
        // only in the two prepare methods. Calls to showCreateInvoiceLink or hideCreateInvoiceLink
        // need one of them to have run first.
        featureLayout = findViewById(R.id.linearLayout_create_payment_account)

        actionButton = findViewById(R.id.fontButton_create_payment_account_action)
        actionLink = findViewById(R.id.fontTextView_upsell_link)

        var feature1 = UpsellFeatureRow(this)
        feature1.setFeatureImage(R.drawable.icon1_payment_upsell)
        feature1.setFeatureTitle(R.string.invoicing_upsell_header_1)
        feature1.setFeatureDescription(R.string.invoicing_wepay_upsell_body_1)
        featureLayout.addView(feature1)

        var feature2 = UpsellFeatureRow(this)
        feature2.setFeatureImage(R.drawable.icon2_payment_upsell)
        feature2.setFeatureTitle(R.string.invoicing_upsell_header_2)
        feature2.setFeatureDescription(R.string.invoicing_upsell_body_2)
        featureLayout.addView(feature2)

        var feature3 = UpsellFeatureRow(this)
        feature3.setFeatureImage(R.drawable.icon3_payment_upsell)
        feature3.setFeatureTitle(R.string.invoicing_wepay_upsell_header_3)
        feature3.setFeatureDescription(R.string.invoicing_upsell_body_3)
        featureLayout.addView(feature3)

        actionButton.text = getString(R.string.invoicing_wepay_upsell_cta_button)
        actionButton.setOnClickListener { onUpsellGetStartedClicked() }

        actionLink.setText(R.string.invoicing_upsell_cta_link)
        actionLink.setOnClickListener { onUpsellCreateInvoiceClicked() }

        close = findViewById(R.id.imageView_close)
        close.setOnClickListener { onUpsellCloseClicked() }

    }

    /**
     * Uses the same panel as prepareWePayUpsell, with different subtitle and third-row strings and
     * an extra terms view. Here the main button goes straight to invoice creation. actionLink is
     * looked up but gets no text or listener in this method.
     */
    override fun prepareStripeUpsell() {

        title = findViewById(R.id.fontTextView_create_payment_account_title)
        title.setText(R.string.invoicing_upsell_title)
        subTitle = findViewById(R.id.fontTextView_create_payment_account_subtitle)
        subTitle.setText(R.string.invoicing_stripe_upsell_subtitle)

        featureLayout = findViewById(R.id.linearLayout_create_payment_account)

        actionButton = findViewById(R.id.fontButton_create_payment_account_action)
        actionLink = findViewById(R.id.fontTextView_upsell_link)

        var feature4 = UpsellFeatureRow(this)
        feature4.setFeatureImage(R.drawable.icon1_payment_upsell)
        feature4.setFeatureTitle(R.string.invoicing_upsell_header_1)
        feature4.setFeatureDescription(R.string.invoicing_stripe_upsell_body_1)
        featureLayout.addView(feature4)

        var feature5 = UpsellFeatureRow(this)
        feature5.setFeatureImage(R.drawable.icon2_payment_upsell)
        feature5.setFeatureTitle(R.string.invoicing_upsell_header_2)
        feature5.setFeatureDescription(R.string.invoicing_upsell_body_2)
        featureLayout.addView(feature5)

        var feature6 = UpsellFeatureRow(this)
        feature6.setFeatureImage(R.drawable.icon3_payment_upsell)
        feature6.setFeatureTitle(R.string.invoicing_stripe_upsell_header_3)
        feature6.setFeatureDescription(R.string.invoicing_upsell_body_3)
        featureLayout.addView(feature6)

        var termsView = StripeUpsellTermsView(this)
        // Adds 16dp of space, converted to pixels, above the terms so they sit apart from the last
        // feature row.
        termsView.setPadding(0, Utils.dpToPx(16), 0, 0)
        featureLayout.addView(termsView)


        actionButton.text = getString(R.string.invoicing_stripe_upsell_cta_button)
        actionButton.setOnClickListener { onUpsellCreateInvoiceClicked() }

        close = findViewById(R.id.imageView_close)
        close.setOnClickListener { onUpsellCloseClicked() }

    }

    override fun hideFab() {
        fab.visibility = View.GONE
    }

    override fun showFab() {
        fab.visibility = View.VISIBLE
    }

    /**
     * Delegates to the base activity's record of whether a child screen reported an update.
     */
    override fun didUserForceRefresh(): Boolean {
        return wasActivityResultUpdated()
    }

    /**
     * A null tab counts as position 0, the members tab, when the screen name is chosen.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: 0

        setScreenName(position)

        selectedTab = tab?.position!!
    }

    /**
     * Position 1 is the batches tab and any other value is the members tab, matching the adapter's
     * getItem order.
     */
    private fun setScreenName(position: Int) {
        if (position == 1) {
            Analytics.setScreenName(resources.getString(R.string.friendly_screens_invoicing_batches_list))

        } else {
            Analytics.setScreenName(resources.getString(R.string.friendly_screens_invoicing_member_list))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * The new intent is not stored, so the team and role ids stay the ones read in newPresenter.
     * Only the presenter is re-run.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter?.init()
    }

    /**
     * Nothing happens unless the base activity reports that the returning screen updated data. In
     * that case, this screen's own result is marked RESULT_UPDATED so that whoever opened it can
     * refresh too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (wasActivityResultUpdated()) {
            setViewResult(BaseMVPActivity.RESULT_UPDATED)

            // An optional "extra_intent_message" extra from the child screen is shown as an info
            // notice over the content view.
            if (data != null && data.hasExtra("extra_intent_message")) {
                Notify.info(findViewById(android.R.id.content), data.getStringExtra("extra_intent_message"))
            }

            presenter?.init()

            // Fragments are found by tag, not by calling getItem, so no new fragment is created.
            // Pages never created return null and are skipped.
            if(pager.adapter != null) {
                val adapter = pager.adapter as InvoicingListPagerAdapter

                for (i in 0 until adapter.count) {
                    val fragment = adapter.getView(i)
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Position 0 builds the members fragment and position 1 the batches fragment, both with the
     * same team and role ids. getCount fixes the size at 2, so the else branch is reached only by
     * an out-of-range position.
     */
    private inner class InvoicingListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return when (position) {
                0 -> {
                    InvoicingMembersListFragment.newInstance(teamId, roleId)
                }
                1 -> {
                    InvoicingBatchesListFragment.newInstance(teamId, roleId)
                }
                else -> {
                    throw IllegalStateException("Unknown position $position")
                }
            }
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter gives its fragments, which by default uses the
         * position as the item id. Returns null if that page has not been created.
         */
        fun getView(position: Int): androidx.fragment.app.Fragment? =
                supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager_fragment_container_invoicing_tab, position.toLong()))

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.invoicing_list_members_tab)
                else -> getString(R.string.invoicing_list_batches_tab)
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * For a pager view id V and position 1, this gives "android:switcher:V:1". The format must
     * match FragmentPagerAdapter's own tags, or getView will return null.
     */
    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:" + viewId + ":" + id
    }

    /**
     * Back goes through finishView instead of the default back handling. The toolbar's navigation
     * icon and the error close button do the same.
     */
    override fun onBackPressed() {
        finishView()
    }

    override fun showLoading() {
        baseContainerView.showLoading()
    }

    override fun showEmpty() {
        baseContainerView.showEmpty()
    }

    override fun showSaving() {
        baseContainerView.showSaving()
    }

    override fun showContent() {
        baseContainerView.showContent()
    }

    override fun showError() {
        baseContainerView.showError()
    }

    override fun showCreateInvoiceLink() {
        actionLink.visibility = View.VISIBLE
    }

    override fun hideCreateInvoiceLink() {
        actionLink.visibility = View.GONE
    }

    override fun showPaymentBanner() {
        banner.visibility = View.VISIBLE
    }

    override fun hidePaymentBanner() {
        banner.visibility = View.GONE
    }

    override fun hideMenu() {
        toolbar.menu.findItem(R.id.action_payment_settings).isVisible = false
    }

    override fun showMenu() {
        toolbar.menu.findItem(R.id.action_payment_settings).isVisible = true
    }

    /**
     * onBannerActionClicked compares the subtitle and action text set here against resource
     * strings. The strings the presenter passes in therefore decide which branch a banner tap
     * takes.
     */
    override fun setBanner(title: String, subtitle: String, actionText: String, actionIconResId: Int) {
        bannerTitle.text = title
        bannerSubtitle.text = subtitle
        bannerActionText.text = actionText
        bannerIcon.setImageResource(actionIconResId)
    }

    override fun setWePayExpiringBanner() {
        wePayMigrationBanner.visibility = View.VISIBLE
    }

    /**
     * Starts the payment settings screen with an empty bundle, so no team or role id is passed to
     * it.
     */
    override fun launchStripeFlow() {
        val bundle = Bundle()
        startViewForResult(InvoicingStripePaymentSettingsActivity::class.java, bundle, STRIPE_PAYMENT_SETTINGS_REQUEST_CODE)
    }

    override fun launchWePayFlow() {
        val bundle: Bundle = InvoicingPaymentSettingsTabActivity.newBundle(teamId, roleId)
        startViewForResult(InvoicingPaymentSettingsTabActivity::class.java, bundle, PAYMENT_SETTINGS_REQUEST_CODE)
    }

    /**
     * Started without a request code, so returning from this screen never triggers the refresh in
     * onActivityResult.
     */
    override fun launchStripeFinancialReview() {
        startActivity(Intent(Intent(this, InvoicingStripeFinancialReviewActivity::class.java)))
    }

    /**
     * The keyboard is hidden first. The screen starts with CREATE_REQUEST_CODE so a saved invoice
     * can refresh the tabs when it returns.
     */
    private fun createInvoice() {
        Utils.hideKeyboard(this)

        val bundle: Bundle = InvoicingCreateInvoiceActivity.newBundle(teamId, roleId)

        startViewForResult(InvoicingCreateInvoiceActivity::class.java, bundle, CREATE_REQUEST_CODE)
    }

    private fun onCreateInvoiceClicked() {
        Analytics.logEvent("Invoicing", "Stripe Second New Invoice")
        createInvoice()
    }

    /**
     * Builds the intent through InvoicingCreateAccountActivity.newIntent instead of a bundle. The
     * result still goes through onActivityResult.
     */
    private fun onUpsellGetStartedClicked() {
        Analytics.logEvent("Invoicing", "WePay Upsell CTA")
        startActivityForResult(InvoicingCreateAccountActivity.newIntent(this, teamId, roleId), CREATE_PAYMENT_ACCOUNT_REQUEST_CODE)
    }

    private fun onUpsellCloseClicked() {
        // The screen stays open and shows the list only if three things hold: a presenter exists,
        // it says the upsell should not close, and the create-invoice link is visible. In every
        // other case the activity finishes.
        if (presenter != null && !presenter!!.shouldCloseUpsell() && actionLink.visibility == View.VISIBLE) {
            showContent()
        } else {
            finishView()
        }
    }

    private fun onUpsellCreateInvoiceClicked() {
        Analytics.logEvent("Invoicing", "Stripe First New Invoice")
        createInvoice()
    }

    /**
     * The branch is chosen by comparing the displayed banner text with resource strings. A
     * subtitle equal to invoicing_payment_activate_stripe_subtitle opens the payments flow. An
     * action text equal to invoicing_payment_go_action logs the account status and then opens the
     * flow. Any other text logs a signup event and shows the empty state.
     */
    private fun onBannerActionClicked() {
        if (CoreApplication.resources.getString(R.string.invoicing_payment_activate_stripe_subtitle) == bannerSubtitle.text) {
            Analytics.logEvent("Invoicing", "Stripe Set Up Deposit Account Banner")
            presenter.launchPaymentsFlow()
        } else if (CoreApplication.resources.getString(R.string.invoicing_payment_go_action) == bannerActionText.text) {
            val wePayAccount = presenter?.getWePayAccount()
            if (wePayAccount != null) {
                // The status is the first step not yet done, checked in this order. For example,
                // an account with a confirmed email but no KYC is logged as "Verify Personal
                // Info", whatever its bank account state.
                var statusWepAy: String = when {
                    !wePayAccount.hasConfirmedEmailAddress -> "Confirm Email"
                    !wePayAccount.hasCompletedKyc -> "Verify Personal Info"
                    !wePayAccount.hasCompletedBankAccount -> "Add Bank Account"
                    else -> "Other"
                }
                Analytics.logEvent("Invoicing",
                        "WePay Banner",
                        statusWepAy)
            }
            presenter.launchPaymentsFlow()
        } else {
            Analytics.logEvent("Invoicing",
                    "WePay Banner",
                    "Signup")
            showEmpty()
        }
    }

    private fun onWePayBannerGoingAwayClicked() {
        goToWebLink(WE_PAY_HELP_ARTICLE)
    }

    /**
     * Any exception while starting the view intent is swallowed, for example when no app can open
     * the link. The tap then does nothing.
     */
    private fun goToWebLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            //Do nothing
        }
    }

    /**
     * The snackbar stays until dismissed. Its close action leaves the screen rather than retrying.
     */
    override fun showInternetError() {
        Snackbar.make(baseContainerView, R.string.check_internet, Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.global_close)) { finishView() }
                .show()
    }

    /**
     * Tab syncing is handled by onPageChangeListener, so these pager callbacks need no body.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

}
