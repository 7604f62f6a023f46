/*
 * Shows a payment settings screen for one team and role as a two-tab pager, with an account tab
 * and a status tab, plus one shared action button. The team and role ids are read from the launch
 * intent in newPresenter, before the pager adapter builds any tab fragment. The view-contract
 * overrides let the presenter fill the pager, the title and the action button. A button click goes
 * to the visible tab fragment that implements OnActionClickListener; the fragment is found by the
 * tag FragmentPagerAdapter gives it. Activity results flagged as updated are passed on to this
 * activity's caller and to every tab fragment that exists.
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
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.font.FontButton
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingPaymentSettingsTabPresenter

class InvoicingPaymentSettingsTabActivity :
    BaseMVPActivity<InvoicingPaymentSettingsTabPresenter>(),
    InvoicingPaymentSettingsTabView,
    ViewPager.OnPageChangeListener,
    TabLayout.OnTabSelectedListener,
    OnPaymentSettingsAction {

    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var pager: ViewPager
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var actionButton: FontButton

    /**
     * -1 means no tab has been selected yet; onTabSelected stores the selected position here.
     */
    private var selectedTab = -1
    private lateinit var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener

    private lateinit var teamId: String
    private lateinit var roleId: String

    companion object {
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle {
            val args = Bundle()
            args.putString("team_id", teamId)
            args.putString("role_id", roleId)
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoicing_payment_settings)
        coordinatorLayout = findViewById(R.id.coordinatorLayout_invoicing_payment_settings)
        pager = findViewById(R.id.viewPager_fragment_container_invoicing_payment_settings)
        appBarLayout = findViewById(R.id.appBarLayout_invoicing_payment_settings)
        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tabLayout_invoicing_payment_settings)

        setTitle(getString(R.string.invoicing_payment_settings_page_title))

        // This listener moves the tab indicator when the pager is swiped, so swipes also reach
        // onTabSelected.
        onPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        pager.addOnPageChangeListener(onPageChangeListener)
        tabLayout.addOnTabSelectedListener(this)

        toolbar.setNavigationOnClickListener {
            finishView()
        }

        actionButton = findViewById(R.id.fontButton_payment_settings_action)
        actionButton.setOnClickListener { actionButtonClicked() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The ids are saved under the same keys, but newPresenter reads them from the intent, not
        // from this bundle.
        outState.putString("team_id", teamId)
        outState.putString("role_id", roleId)
    }

    override fun newPresenter(): InvoicingPaymentSettingsTabPresenter {
        // A missing extra throws here; this also sets the lateinit ids that getItem passes to each
        // tab fragment.
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
        return InvoicingPaymentSettingsTabPresenter(teamId, roleId)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun initTabs() {
        // The first call creates the adapter; later calls only refresh the existing one.
        val invoicingPaymentSettingsPagerAdapter = pager.adapter
        if (invoicingPaymentSettingsPagerAdapter == null) {
            // A limit of 2 keeps both pages' fragments alive, so getView can find either one by
            // its tag.
            pager.offscreenPageLimit = 2
            pager.adapter = InvoicingPaymentSettingsPagerAdapter(supportFragmentManager)
            // The tab labels come from the adapter's getPageTitle.
            tabLayout.setupWithViewPager(pager)
        } else {
            (invoicingPaymentSettingsPagerAdapter as InvoicingPaymentSettingsPagerAdapter).notifyDataSetChanged()
        }
    }

    override fun didUserForceRefresh(): Boolean {
        // A forced refresh is reported when an earlier activity result was flagged as updated.
        return wasActivityResultUpdated()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 1 reports the status screen name; any other position reports the account one.
        setScreenName(tab?.position ?: 0)
        selectedTab = tab?.position!!
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    private fun setScreenName(position: Int) {
        when (position) {
            1 -> {
                Analytics.setScreenName(getString(R.string.friendly_screens_invoicing_payment_settings_status))
            }
            else -> {
                Analytics.setScreenName(getString(R.string.friendly_screens_invoicing_payment_settings_account))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only updated results are handled: the caller is told of the update, and each tab
        // fragment that exists gets the result. getView returns null for tabs not yet created, and
        // those are skipped.
        if (wasActivityResultUpdated()) {
            setViewResult(BaseMVPActivity.RESULT_UPDATED)
            if (pager.adapter != null) {
                val invoicingPaymentSettingsPagerAdapter = pager.adapter as InvoicingPaymentSettingsPagerAdapter
                for (i in 0 until invoicingPaymentSettingsPagerAdapter.count) {
                    val fragment: Fragment? = invoicingPaymentSettingsPagerAdapter.getView(i)
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    // Tag under which FragmentPagerAdapter stores its fragments
    private fun makeFragmentName(viewId: Int, id: Long): String {
        // FragmentPagerAdapter's default item id is the position, so for position 1 the tag is
        // "android:switcher:" plus the pager id plus ":1".
        return "android:switcher:$viewId:$id"
    }

    private fun actionButtonClicked() {
        if (pager.adapter != null) {
            val invoicingPaymentSettingsPagerAdapter = pager.adapter as InvoicingPaymentSettingsPagerAdapter
            for (i in 0 until invoicingPaymentSettingsPagerAdapter.count) {
                val currentFragment: Fragment? = invoicingPaymentSettingsPagerAdapter.getView(i)
                // The first visible fragment that implements the listener gets the button's
                // current text, and the loop then stops. If no fragment matches, the click does
                // nothing.
                if (currentFragment != null && currentFragment is OnActionClickListener && currentFragment.isVisible) {
                    val visibleFragment = currentFragment as OnActionClickListener
                    visibleFragment.onActionClicked(actionButton.text.toString())
                    break
                }
            }
        }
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
        // The message is attached to the activity's root content view.
        Notify.info(findViewById(android.R.id.content), value)
    }

    /**
     * This is an inner class, so it reads the activity's teamId and roleId when it creates each
     * tab.
     */
    private inner class InvoicingPaymentSettingsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(positionOfTab: Int): Fragment {
            // getCount is 2, so only positions 0 and 1 occur; any other position throws.
            return when (positionOfTab) {
                0 -> InvoicingPaymentSettingsAccountFragment.newInstance(teamId, roleId)
                1 -> InvoicingPaymentSettingsStatusFragment.newInstance(teamId, roleId)
                else -> throw IllegalStateException("Unknown position $positionOfTab")
            }
        }

        fun getView(position: Int): Fragment? {
            // This returns null if the pager has not yet created the fragment for that position.
            return supportFragmentManager.findFragmentByTag(
                makeFragmentName(
                    R.id.viewPager_fragment_container_invoicing_payment_settings,
                    position.toLong()
                )
            )
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Position 0 is the account tab; every other position is labelled as the status tab.
            return when (position) {
                0 -> getString(R.string.invoicing_payment_settings_account_tab)
                else -> getString(R.string.invoicing_payment_settings_status_tab)
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Implemented by tab fragments that react to the shared action button; they get the button's
     * text.
     */
    interface OnActionClickListener {
        fun onActionClicked(value: String)
    }
}
