/*
 * Shows one member's invoices for a team in a list under a collapsing header, with tabs that
 * filter the list and pull-to-refresh that reloads it. The presenter is built in newPresenter from
 * the intent's team, role and member ids. It drives the screen through the view callbacks here:
 * loading, empty and content states, list binding, blank slates, tabs and header values. Tab
 * selection and refresh gestures go back to it through filterList and init. An Invoice event
 * observed in onResume opens the invoice detail screen, and an updated result from that screen is
 * passed on to this screen's caller.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingMemberOverviewAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingMemberOverviewDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingMemberOverviewPresenter
import com.cyratia.cyratia.features.invoicing.ui.InvoicingHeaderCollapsedView
import com.cyratia.cyratia.features.invoicing.ui.InvoicingHeaderExpandedView

class InvoicingMemberOverviewActivity: BaseMVPActivity<InvoicingMemberOverviewPresenter>(), InvoicingMemberOverviewView, TabLayout.OnTabSelectedListener, AppBarLayout.OnOffsetChangedListener {

    private lateinit var baseContainerView: BaseContainerView
    private lateinit var toolbar: Toolbar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var headerViewExpanded: InvoicingHeaderExpandedView
    private lateinit var headerViewCollapsed: InvoicingHeaderCollapsedView
    private lateinit var tabLayout: TabLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyViewSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var openEmptySlateView: SlateView
    private lateinit var paidEmptySlateView: SlateView
    /**
     * Tracks whether onOffsetChanged last hid the collapsed header (true) or showed it (false); it
     * starts false, so the first offset below full collapse hides that header and sets it true.
     */
    private var isHideToolbarView = false
    /**
     * Set by the presenter through setForceRefreshData and read back in didUserForceRefresh.
     */
    private var forceRefresh = false
    /**
     * Colour resource used as the unselected tab text colour when initTabs gets a positive colour
     * id.
     */
    private val backgroundColor = R.color.dark_grey
    /**
     * These three ids are assigned in newPresenter from the intent extras and read again in
     * onResume to build the detail screen's bundle.
     */
    private lateinit var roleId:String
    private lateinit var memberId:String
    private lateinit var teamId:String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoicing_member_overview)
        // The presenter gets a data wrapper around the app session before any list, tab or refresh
        // callback can reach it.
        getPresenter().setup(InvoicingMemberOverviewDataWrapper(Injector.obtainAppComponent(this).appSession()))

        headerViewCollapsed = findViewById<InvoicingHeaderCollapsedView>(R.id.include_invoicing_member_overview_header_view_collapsed)
        headerViewExpanded = findViewById<InvoicingHeaderExpandedView>(R.id.include_invoicing_member_overview_header_view_expanded)

        baseContainerView = findViewById<BaseContainerView>(R.id.baseContainerView_invoicing_member_overview)

        //Init Action Bar
        toolbar = findViewById<Toolbar>(R.id.toolbar_invoicing_member_overview)
        // The navigation icon closes the screen without setting a result.
        toolbar.setNavigationOnClickListener {
                    finish()
                }

        //Init Collapsed View
        appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout_invoicing_member_overview)
        appBarLayout.addOnOffsetChangedListener (this)

        tabLayout = findViewById<TabLayout>(R.id.tablayout_invoicing_member_overview)
        tabLayout.addOnTabSelectedListener(this)

        // Entire View
        val linearLayoutManager = LinearLayoutManager(this)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView_invoicing_member_overview)
        recyclerView.layoutManager = linearLayoutManager

        // The main list's refresh gesture shows loading and re-runs presenter init. isRefreshing
        // is cleared only after init returns, so a didUserForceRefresh call made during init still
        // reads true.
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout_invoicing_member_overview)
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        // The pull distance is given in pixels, here 300.
        swipeRefreshLayout.setDistanceToTriggerSync(300)

        // Pull-to-refresh on the empty state behaves the same way, but didUserForceRefresh reads
        // only the main layout. A pull here therefore counts as forced only through forceRefresh.
        emptyViewSwipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout_invoicing_member_overview_empty)
        emptyViewSwipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            emptyViewSwipeRefreshLayout.isRefreshing = false
        }

        paidEmptySlateView = findViewById<SlateView>(R.id.slateView_paid_empty)
        openEmptySlateView = findViewById<SlateView>(R.id.slateView_open_empty)
    }

    /**
     * True while the main list is refreshing or after the presenter has set forceRefresh.
     */
    override fun didUserForceRefresh(): Boolean {
        return swipeRefreshLayout.isRefreshing || forceRefresh
    }

    override fun showLoading() {
        baseContainerView.showLoading()
    }

    override fun showEmpty() {
        baseContainerView.showEmpty()
    }

    override fun showSaving()
    {
        baseContainerView.showSaving()
    }

    override fun showContent() {
        baseContainerView.showContent()
    }

    /**
     * The extra keys match those written by newBundle. If any of the three extras is missing,
     * IllegalArgumentException is thrown, so this screen must be started with newBundle's
     * arguments.
     */
    override fun newPresenter(): InvoicingMemberOverviewPresenter {
        val intent = getIntent()
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
        memberId = intent.getStringExtra("selected_member_id") ?: throw IllegalArgumentException()

        return InvoicingMemberOverviewPresenter(teamId, roleId, memberId)
    }
    /**
     * The first call creates the adapter. Later calls replace its collection with a fresh mutable
     * copy and redraw the whole list, and an empty list leaves an empty adapter.
     */
    override fun configList(items: List<Invoice>) {
        if (recyclerView?.adapter == null) {
            val adapter = InvoicingMemberOverviewAdapter(this, items.toMutableList())
            recyclerView.adapter = adapter
        } else {
            val adapter = recyclerView.adapter as InvoicingMemberOverviewAdapter
            adapter.collection = items.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    override fun showOpenBlankSlate() {
        openEmptySlateView.visibility = View.VISIBLE
    }
    
    override fun hideOpenBlankSlate() {
        openEmptySlateView.visibility = View.GONE
    }

    override fun showPaidBlankSlate() {
        paidEmptySlateView.visibility = View.VISIBLE
    }
    
    override fun hidePaidBlankSlate() {
        paidEmptySlateView.visibility = View.GONE
    }

    override fun hideList() {
        recyclerView.visibility = View.GONE
    }
    
    override fun showList() {
        recyclerView.visibility = View.VISIBLE
    }
    
    override fun setForceRefreshData(refreshData: Boolean) {
        this.forceRefresh = refreshData
    }

    /**
     * Clearing existing tabs first keeps repeated calls from stacking duplicate tabs.
     */
    override fun initTabs(showTabs: Boolean, tabsColorResId: Int) {
        tabLayout.removeAllTabs()
        if (showTabs) {
            tabLayout.setVisibility(View.VISIBLE)

            // The swipe layout's margin params are changed in place: 147 pixels of top margin
            // while tabs show, 0 when they are hidden.
            val params = swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 147

            // Adding a tab to an empty TabLayout selects it, so onTabSelected fires with position
            // 0 here before the later select of tab 2.
            tabLayout.addTab(tabLayout.newTab(), 0)
            // The first tab reads past due when tabsColorResId is positive and open otherwise; for
            // example, 0 gives open with default colours.
            tabLayout?.getTabAt(0)?.text = getString(if (tabsColorResId > 0) R.string.invoicing_tab_past_due else R.string.invoicing_tab_open)

            tabLayout.addTab(tabLayout.newTab(), 1)
            tabLayout?.getTabAt(1)?.text = getString(R.string.invoicing_tab_paid)

            tabLayout.addTab(tabLayout.newTab(), 2)
            tabLayout?.getTabAt(2)?.text = getString(R.string.invoicing_tab_all)

            if (tabsColorResId > 0) {
                // Unselected text uses dark grey, while selected text and the indicator use the
                // given colour.
                tabLayout.setTabTextColors(ContextCompat.getColor(this, backgroundColor), ContextCompat.getColor(this, tabsColorResId))
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, tabsColorResId))
            }

            // The all tab is selected last, so the presenter's filterList receives position 2 as
            // the starting filter.
            tabLayout?.getTabAt(2)?.select()
        }
        else {
            tabLayout.setVisibility(View.GONE)

            val params = swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab positions 0, 1 and 2 map to the first, paid and all tabs; a null tab is treated as
        // position 0.
        presenter?.filterList(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // The fraction of the app bar scrolled away. For example, an offset of -150 with a scroll
        // range of 300 gives 0.5, and -300 gives 1.
        val percentage = Math.abs(verticalOffset).toFloat() / appBarLayout?.totalScrollRange!!.toFloat()

        // Visibility changes only on a transition: fully collapsed shows the collapsed header, and
        // any lesser offset hides it. The flag flip stops repeats for every offset in between.
        if (percentage == 1f && isHideToolbarView) {
            headerViewCollapsed.visibility = View.VISIBLE
            isHideToolbarView = !isHideToolbarView

        } else if (percentage < 1f && !isHideToolbarView) {
            headerViewCollapsed.visibility = View.GONE
            isHideToolbarView = !isHideToolbarView
        }
    }

    override fun bindToCollapsedHeader(value: String) {
        headerViewCollapsed.bindTo(value)
    }

    override fun bindToExpandedHeader(
            progressBarColorResId: Int,
            title: String,
            subTitle: String,
            progress: Int,
            openTitle: String,
            openAmount: String,
            paidTitle: String,
            paidAmount: String,
            totalTitle: String,
            totalAmount: String)  {
        headerViewExpanded.bindTo(
                progressBarColorResId,
                title,
                subTitle,
                progress,
                openTitle,
                openAmount,
                paidTitle,
                paidAmount,
                totalTitle,
                totalAmount)
    }

    override fun onResume() {
        super.onResume()
        Analytics.setScreenName("Invoicing Member Detail")
        // Each Invoice event opens the detail screen for that invoice's batch and id, using this
        // screen's team and role, and expects a result under the detail request code.
        observeEvent(Invoice::class.java)
            .subscribe{invoice ->
                intent?.let {
                    val batchInvoiceId = invoice.batchInvoiceId
                    val invoiceId = invoice.id
                    val newBundle = InvoicingInvoiceDetailActivity.newBundle(teamId, roleId, batchInvoiceId, invoiceId)
                    startViewForResult(InvoicingInvoiceDetailActivity::class.java, newBundle, REQUEST_CODE_VIEW_INVOICE_DETAIL)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results under other request codes, and any other result code from the detail screen, are
        // ignored.
        if(REQUEST_CODE_VIEW_INVOICE_DETAIL == requestCode){
            // Result code RESULT_UPDATED from the detail screen is passed on unchanged to whoever started this
            // screen.
            if(resultCode == BaseMVPActivity.RESULT_UPDATED){
                setViewResult(BaseMVPActivity.RESULT_UPDATED)
            }
        }

    }
    /**
     * The snackbar stays until the user taps OK, which dismisses it.
     */
    override fun showInternetError() {
        val errorSnackbar = Snackbar.make(
            this.baseContainerView,
            R.string.check_internet,
            Snackbar.LENGTH_INDEFINITE
        )
        errorSnackbar.setAction(getString(R.string.global_ok)
        ) { errorSnackbar.dismiss() }.show()

    }

    companion object {
        /**
         * Links startViewForResult in onResume to the matching check in onActivityResult.
         */
        private const val REQUEST_CODE_VIEW_INVOICE_DETAIL = 145
        @JvmStatic
        fun newBundle(teamId: String, roleId: String, memberId:String): Bundle {
            val args = Bundle()
            args.putString("team_id", teamId)
            args.putString("role_id",roleId)
            args.putString("selected_member_id",memberId)
            return args
        }
    }
}
