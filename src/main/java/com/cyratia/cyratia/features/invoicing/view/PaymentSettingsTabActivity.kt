/*
 * Hosts two payment settings pages in a ViewPager, under a toolbar and one shared action button.
 * The presenter is built from the intent's team and role ids. It drives the screen through the
 * view interface: it sets the title and button text, enables or disables the button, shows
 * messages, and calls initTabs to attach the pager adapter. A click on the button passes its text
 * to the first visible page fragment that implements OnActionClickListener. An updated activity
 * result marks this activity's own result as updated and is passed on to each page fragment the
 * adapter has already added.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.font.FontButton
import com.cyratia.cyratia.features.invoicing.presenter.PaymentSettingsTabPresenter

class PaymentSettingsTabActivity
    : BaseMVPActivity<PaymentSettingsTabPresenter>(), PaymentSettingsTabView,
      ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener,
      OnPaymentSettingsAction {

    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var pager: ViewPager
    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener
    private lateinit var actionButton: FontButton
    // teamId and roleId are set only in newPresenter, from the intent extras; reading either
    // before that throws UninitializedPropertyAccessException.
    private lateinit var teamId: String
    private lateinit var roleId: String

    // Stays -1 until a tab is selected; onTabSelected then stores that tab's position.
    private var selectedTab: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoicing_payment_settings)

        coordinatorLayout = findViewById(R.id.coordinatorLayout_invoicing_payment_settings)
        pager = findViewById(R.id.viewPager_fragment_container_invoicing_payment_settings)
        appBarLayout = findViewById(R.id.appBarLayout_invoicing_payment_settings)
        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tabLayout_invoicing_payment_settings)

        setTitle(getString(R.string.invoicing_payment_settings_page_title))

        // Swipes on the pager move the tab indicator through this listener, and tab selections
        // come back through this activity's onTabSelected.
        onPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        pager.addOnPageChangeListener(onPageChangeListener)
        tabLayout.addOnTabSelectedListener(this)

        toolbar.setNavigationOnClickListener {
            finishView()
        }

        actionButton = findViewById(R.id.fontButton_payment_settings_action)
        actionButton.setOnClickListener {
            actionButtonClicked()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("team_id", teamId)
        outState.putString("role_id", roleId)
    }

    override fun newPresenter(): PaymentSettingsTabPresenter {
        // Both extras are required: a launch without either one throws IllegalArgumentException
        // here, so callers should build the extras with newBundle.
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
        return PaymentSettingsTabPresenter(teamId, roleId)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun initTabs() {
        // The first call creates the adapter and links the tabs; any later call only refreshes the
        // existing adapter, so the tabs are not set up twice.
        when(pager.adapter) {
            null -> {
                // With two pages and a limit of 2, both page fragments stay added, so getView can
                // find both of them by tag.
                pager.offscreenPageLimit = 2
                pager.adapter = InvoicingPaymentSettingsPagerAdapter(supportFragmentManager)
                tabLayout.setupWithViewPager(pager)
            }
            else -> {
                (pager.adapter as InvoicingPaymentSettingsPagerAdapter).notifyDataSetChanged()
            }
        }
    }

    // Same tag format that FragmentPagerAdapter uses for the fragments it adds
    private fun makeFragmentName(viewId: Int, id: Long): String {
        // For example, page 1 in the pager container gives "android:switcher:<container id>:1".
        return "android:switcher:$viewId:$id"
    }

    private inner class InvoicingPaymentSettingsPagerAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

        /**
         * Position 0 is the account page and position 1 is the status page; any other position
         * throws, which matches getCount returning 2.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> PaymentSettingsAccountFragment.newInstance(teamId, roleId)
                1 -> PaymentSettingsStatusFragment.newInstance(teamId, roleId)
                else -> throw IllegalStateException("Unknown position $position")
            }
        }

        /**
         * The page position is used as the item id in the tag. Returns null when the fragment
         * manager holds no fragment under that page's tag.
         */
        fun getView(position: Int): Fragment? {
            return supportFragmentManager.findFragmentByTag(
                makeFragmentName(
                    R.id.viewPager_fragment_container_invoicing_payment_settings,
                    position.toLong()
                )
            )
        }

        /**
         * Any position other than 0 gets the status tab title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.invoicing_payment_settings_account_tab)
                else -> getString(R.string.invoicing_payment_settings_status_tab)
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws NullPointerException because of the !! operator.
        selectedTab = tab?.position!!
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    // A forced refresh is reported whenever the base activity says the last activity result was an
    // update.
    override fun didUserForceRefresh(): Boolean {
        return wasActivityResultUpdated()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only updated results are handled. The caller of this activity is told about the update,
        // and each page fragment found by its tag gets the same result; pages not found are
        // skipped.
        if (wasActivityResultUpdated()) {
            setViewResult(BaseMVPActivity.RESULT_UPDATED)

            when(pager.adapter) {
                null -> { }
                else -> {
                    val adapter = pager.adapter as InvoicingPaymentSettingsPagerAdapter
                    val count = adapter.count
                    for (index in 0 until count) {
                        val view = adapter.getView(index)
                        view?.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            return bundle
        }
    }

    private fun actionButtonClicked() {
        // Before initTabs has attached an adapter, clicks on the action button do nothing.
        when (pager.adapter == null) {
            false -> {
                val adapter: InvoicingPaymentSettingsPagerAdapter =
                    pager.adapter as InvoicingPaymentSettingsPagerAdapter
                val count = adapter.count
                for (index in 0 until count) {
                    val view = adapter.getView(index)
                    // Pages are checked in position order, and only the first visible one that
                    // implements the listener gets the click.
                    if (view != null && view is OnActionClickListener && view.isVisible) {
                        val listener = view as OnActionClickListener
                        listener.onActionClicked(actionButton.text.toString())
                        break
                    }
                }
            }
            true -> { }
        }
    }

    // Page fragments implement this to receive the action button's current text when it is
    // clicked.
    interface OnActionClickListener {
        fun onActionClicked(value: String?)
    }

    override fun setActionText(value: String) {
        actionButton.text = value
    }

    override fun enableAction() {
        actionButton.isEnabled = true
    }

    override fun disableAction() {
        actionButton.isEnabled = false
    }

    override fun showMessage(value: String) {
        Notify.info(findViewById(android.R.id.content), value)
    }
}
