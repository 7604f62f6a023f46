/*
 * Shows a team's invoice batches in a filterable, pull-to-refresh list and acts as the view for
 * InvoicingBatchesListPresenter. The fragment forwards refreshes, filter choices and detail-screen
 * results to the presenter, which calls back through configList, swapList, setFilterOptions and
 * the show* state methods. Team and role ids travel in the arguments bundle to both the presenter
 * and the detail screen. When a filter returns no batches, the list is replaced by a dedicated
 * slate instead of the container's own empty state.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyratia.core.fragments.BaseMVPFragment
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingBatchesListAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingBatchesListDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingBatchesListPresenter
import kotlin.jvm.JvmStatic

class InvoicingBatchesListFragment : BaseMVPFragment<InvoicingBatchesListPresenter>(), InvoicingBatchesListView {

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val args = Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
            }
            val fragment = InvoicingBatchesListFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Request code that tags the detail launch in onResume; onActivityResult reacts to the
         * result code rather than checking this value.
         */
        const val REQUEST_CODE_VIEW_BATCH_DETAIL = 145
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var filterSpinner: ValidationTextInputLayout
    private lateinit var emptySlate: SlateView
    private lateinit var emptyFilterSelectionSlate: SlateView
    lateinit var baseContainerView: BaseContainerView
    lateinit var progressBar: ProgressBar

    /**
     * Set by the presenter through setForceRefreshData and OR-ed with the swipe state in
     * didUserForceRefresh.
     */
    private var forceRefresh: Boolean = false
    private lateinit var emptyViewSwipeRefreshLayout: SwipeRefreshLayout


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_invoicing_batches_list, container, false)
        // The presenter is given its data wrapper before any listener can call init on it.
        presenter.setup(InvoicingBatchesListDataWrapper(Injector.obtainAppComponent(requireContext()).appSession()))
        baseContainerView = view.findViewById<BaseContainerView>(R.id.baseContainerView_invoicing_batches_list)
        swipeRefreshLayout =
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout_invoicing_batches_list)
        // isRefreshing is cleared right after init returns, so didUserForceRefresh sees true only
        // while init runs synchronously.
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        swipeRefreshLayout.setDistanceToTriggerSync(300)
        emptyViewSwipeRefreshLayout =
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout_invoicing_empty_view)
        // Unlike the main list's refresh, this one first passes the spinner's current position to
        // the presenter, so reloading from the empty view keeps the chosen filter.
        emptyViewSwipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.setCurrentFilterIndex(filterSpinner.selectedPosition)
            presenter?.init()
            emptyViewSwipeRefreshLayout.isRefreshing = false
        }
        emptyViewSwipeRefreshLayout.setDistanceToTriggerSync(300)

        // The refresh listeners above read filterSpinner only when they fire, which is after this
        // assignment.
        filterSpinner = view.findViewById<ValidationTextInputLayout>(R.id.spinner_invoicing_batches_list_filter)
        val linearLayoutManager = LinearLayoutManager(context)

        recyclerView =
            view.findViewById<RecyclerView>(R.id.recyclerView_invoicing_batches_list)
        recyclerView.layoutManager = linearLayoutManager

        emptySlate = view.findViewById<SlateView>(R.id.slateView_empty)
        emptySlate.setIcon("\uD83D\uDCB3")

        emptyFilterSelectionSlate = view.findViewById<SlateView>(R.id.slateView_empty_filter_list)
        emptyFilterSelectionSlate.setIcon("\uD83D\uDCB3")

        return view
    }

    override fun getFriendlyScreenName(): String {
        return getString(R.string.friendly_screens_invoicing_batches_list)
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

    override fun didUserForceRefresh(): Boolean {
        // True while a swipe refresh is in progress or when the presenter has set the force flag.
        return swipeRefreshLayout.isRefreshing || forceRefresh
    }

    override fun setForceRefreshData(refreshData: Boolean) {
        this.forceRefresh = refreshData
    }

    override fun setFilterOptions(filterOptions: List<String>) {
        // Returns quietly when the fragment is detached, because the adapter needs a Context.
        val context = context ?: return
        val adapter = ArrayAdapter(context, R.layout.spinner_list_row, filterOptions)
        filterSpinner.setAdapter(adapter)
        // The first option becomes the initial text, so the list must hold at least one entry.
        filterSpinner.setText(filterOptions[0])
        filterSpinner.setOnItemClickedListener { _, _, position, _ ->
            presenter?.onFilterOptionSelected(position)
        }
    }

    override fun dismissFilterOptions() {
        filterSpinner.spinner.dismiss()
    }

    override fun disableSpinner() {
        filterSpinner.isEnabled = false
    }

    override fun enableSpinner() {
        filterSpinner.isEnabled = true
    }

    override fun newPresenter(): InvoicingBatchesListPresenter {
        // Missing arguments fall back to empty strings rather than null.
        val teamId = arguments?.getString("team_id") ?: ""
        val roleId = arguments?.getString("role_id") ?: ""
        return InvoicingBatchesListPresenter(teamId, roleId)
    }

    override fun configList(items: List<BatchInvoice>) {
        // An empty result shows the filter slate rather than calling showEmpty, and showContent
        // still runs afterwards.
        if (context == null) return
        if (items.isEmpty()) {
            showFilterSelectionEmpty()
            showContent()
            return
        }
        hideFilterSelectionEmpty()
        // Always installs a new adapter, whereas swapList reuses an existing one.
        recyclerView.adapter = InvoicingBatchesListAdapter(context, items.toMutableList())
        showContent()
    }

    override fun swapList(items: List<BatchInvoice>) {
        if (context == null) return
        if (items.isEmpty()) {
            showFilterSelectionEmpty()
            showContent()
            return
        }
        hideFilterSelectionEmpty()
        // When an adapter already exists, it is cast to InvoicingBatchesListAdapter, cleared and
        // refilled in place instead of being replaced.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = InvoicingBatchesListAdapter(context, items.toMutableList())
        } else {
            (recyclerView.adapter as InvoicingBatchesListAdapter).collection.clear()
            (recyclerView.adapter as InvoicingBatchesListAdapter).addItems(items.toMutableList())
        }
        showContent()
    }

    private fun showFilterSelectionEmpty() {
        recyclerView.visibility = View.GONE
        emptyFilterSelectionSlate.visibility = View.VISIBLE
    }

    private fun hideFilterSelectionEmpty() {
        recyclerView.visibility = View.VISIBLE
        emptyFilterSelectionSlate.visibility = View.GONE
    }

    /**
     * A new subscription is made on each resume; filter and take(1) mean only the first
     * BatchInvoice event received while the fragment is user-visible opens the detail screen.
     */
    override fun onResume() {
        super.onResume()
        observeEvent(BatchInvoice::class.java)
            .filter { userVisibleHint }
            .take(1)
            .subscribe {
                arguments?.run {
                    val teamId = getString("team_id") ?: ""
                    val roleId = getString("role_id") ?: ""

                    // Passes this fragment's team and role ids with the tapped batch's id so the
                    // detail screen has the same scope.
                    startViewForResult(
                        BatchDetailActivity::class.java,
                            BatchDetailActivity.newBundle(teamId, roleId, it.id), REQUEST_CODE_VIEW_BATCH_DETAIL)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code RESULT_UPDATED from the detail screen reloads the list with the current filter
        if(resultCode == BaseMVPFragment.RESULT_UPDATED) {
            // isRefreshing is set to true around init so that didUserForceRefresh reports a forced
            // reload during that call.
            swipeRefreshLayout.isRefreshing = true
            presenter?.setCurrentFilterIndex(filterSpinner.selectedPosition)
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setSelectedIndex(index: Int) {
        // Lets the presenter move the spinner selection, which the refresh and result handlers
        // later read back through selectedPosition.
        filterSpinner.selectedPosition = index
    }
}
