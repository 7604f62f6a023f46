/*
 * Lists per-member invoice aggregates for one team and role, driven by
 * InvoicingMembersListPresenter. Team and role ids travel in the arguments set by newInstance and
 * are read back by newPresenter and onResume. Pull-to-refresh on the list or its empty state calls
 * presenter.init, which answers through configList, setSummary and the container state methods. An
 * aggregate event opens the member overview for a result, and an updated result reloads the list.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyratia.core.CoreApplication
import com.cyratia.core.fragments.BaseMVPFragment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.databinding.FragmentInvoicingMembersListBinding
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingMembersListAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingMembersListDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingMembersListPresenter

class InvoicingMembersListFragment : BaseMVPFragment<InvoicingMembersListPresenter>(), InvoicingMembersListView {

    private lateinit var binding: FragmentInvoicingMembersListBinding

    /**
     * Set by the presenter through setForceRefreshData and OR'd with the list spinner state in
     * didUserForceRefresh.
     */
    private var forceRefresh: Boolean = false

    override fun newPresenter(): InvoicingMembersListPresenter {
        val teamId = arguments?.getString("team_id") ?: ""
        val roleId = arguments?.getString("role_id") ?: ""

        return InvoicingMembersListPresenter(teamId, roleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvoicingMembersListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the presenter its data wrapper, built from the app session, before any refresh
        // listener below can call init.
        presenter.setup(InvoicingMembersListDataWrapper(Injector.obtainAppComponent(requireContext()).appSession()))

        binding.run {
            slateViewEmpty.setIcon("\uD83D\uDCB3")
            slateViewEmptyFilterList.setIcon("\uD83D\uDCB3")

            // The list and its empty view each have their own SwipeRefreshLayout, so a pull works
            // in either state; each shows loading, calls init, then drops its spinner at once.
            swipeRefreshLayoutInvoicingMembersList.setOnRefreshListener {
                showLoading()
                presenter?.init()
                swipeRefreshLayoutInvoicingMembersList.isRefreshing = false
            }
            // Pull distance in pixels needed to trigger a refresh, per SwipeRefreshLayout.
            swipeRefreshLayoutInvoicingMembersList.setDistanceToTriggerSync(300)

            swipeRefreshLayoutInvoicingEmptyView.setOnRefreshListener {
                showLoading()
                presenter?.init()
                swipeRefreshLayoutInvoicingEmptyView.isRefreshing = false
            }
            swipeRefreshLayoutInvoicingEmptyView.setDistanceToTriggerSync(300)

            recyclerViewInvoicingMemberList.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun configList(items: List<InvoiceRecipientsInvoicesAggregate>) {
        // Returns early when the fragment has no context, so no adapter is built without one.
        if (context == null) {
            return
        }
        // An empty list switches to the empty state and leaves any previous adapter in place.
        if (items.isEmpty()) {
            showEmpty()
            return
        }

        // For example, a low-memory device gives the adapter a page size of 20, and any other
        // device gives 50.
        val pageSize = if (CoreApplication.isLowMemoryDevice) 20 else 50

        binding.recyclerViewInvoicingMemberList.run {
            // The adapter gets a mutable copy, not the caller's list.
            adapter = InvoicingMembersListAdapter(this@InvoicingMembersListFragment.context, items.toMutableList(), pageSize)
        }
        showContent()
    }

    override fun setSummary(value: String) {
        val stylize = binding.textViewInvoicingMembersListSummary
        stylize.text = value
    }

    override fun getFriendlyScreenName(): String {
        return getString(R.string.friendly_screens_invoicing_member_list)
    }

    override fun showLoading() {
        binding.baseContainerViewInvoicingMembersList.showLoading()
    }

    override fun showEmpty() {
        binding.baseContainerViewInvoicingMembersList.showEmpty()
    }

    override fun showSaving() {
        binding.baseContainerViewInvoicingMembersList.showSaving()
    }

    override fun showContent() {
        binding.baseContainerViewInvoicingMembersList.showContent()
    }

    override fun didUserForceRefresh(): Boolean {
        // True while the list spinner shows or after the presenter set the flag; the empty view's
        // spinner is not checked.
        return binding.swipeRefreshLayoutInvoicingMembersList.isRefreshing || forceRefresh
    }

    override fun setForceRefreshData(refreshData: Boolean) {
        forceRefresh = refreshData
    }

    override fun onResume() {
        super.onResume()
        // Each resume subscribes anew, and take(1) lets one aggregate event through per
        // subscription; its memberId opens the member overview for a result.
        observeEvent(InvoiceRecipientsInvoicesAggregate::class.java)
                .take(1)
                .subscribe(
                { aggregate ->
                    val teamId = arguments?.getString("team_id") ?: ""
                    val roleId = arguments?.getString("role_id") ?: ""
                    val memberId = aggregate.memberId

                    startViewForResult(InvoicingMemberOverviewActivity::class.java, InvoicingMemberOverviewActivity.newBundle(teamId, roleId, memberId), REQUEST_CODE_VIEW_MEMBER_DETAIL)
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code RESULT_UPDATED: the member detail screen saved changes
        if (resultCode == BaseMVPFragment.RESULT_UPDATED) {
            // Raising the spinner around init makes didUserForceRefresh true while init runs
            // synchronously. The request code is not checked, so any RESULT_UPDATED reloads.
            binding.swipeRefreshLayoutInvoicingMembersList.isRefreshing = true
            presenter?.init()
            binding.swipeRefreshLayoutInvoicingMembersList.isRefreshing = false
        }
    }

    override fun showInternetError() {
        // The snackbar stays until OK is tapped, which closes the screen through finishView.
        Snackbar.make(binding.root, R.string.check_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.global_ok)) { finishView() }
                .show()
    }

    companion object {

        /**
         * Sent with the member overview launch; onActivityResult does not compare it.
         */
        const val REQUEST_CODE_VIEW_MEMBER_DETAIL = 145

        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val fragment = InvoicingMembersListFragment()
            val bundle = Bundle().apply {
                // These keys must match the ones that newPresenter and onResume read.
                putString("team_id", teamId)
                putString("role_id", roleId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
