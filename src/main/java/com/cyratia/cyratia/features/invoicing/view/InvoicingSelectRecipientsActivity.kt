/*
 * Lets the user pick invoice recipients from a list, with a save action in the toolbar and
 * pull-to-refresh. The activity sets up its presenter with a data wrapper built from the app
 * session, then reads the team and role ids from its launch extras. The presenter drives the
 * screen through the view interface: it calls configureList to build the adapter and the show*
 * methods to switch the container's loading, empty, saving or content state. Saving and refreshing
 * go back to the presenter, with the adapter's current selection passed on save.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.items.Member
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingSelectRecipientsAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingSelectRecipientsDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingSelectRecipientsPresenter
import java.util.ArrayList

class InvoicingSelectRecipientsActivity : BaseMVPActivity<InvoicingSelectRecipientsPresenter>(), InvoicingSelectRecipientsView {
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    lateinit var baseContainerView: BaseContainerView

    /**
     * Set in onCreate from the "team_id" and "role_id" extras, so they are only valid after
     * onCreate has run.
     */
    lateinit var teamId: String
    lateinit var roleId: String

    /**
     * Null until the presenter first calls configureList, and replaced by a new adapter on every
     * later call.
     */
    var adapter: InvoicingSelectRecipientsAdapter? = null

    /**
     * Each overload writes the same "team_id" and "role_id" keys that onCreate reads. The optional
     * extras are not read here, but newPresenter hands the whole extras bundle to the presenter.
     */
    companion object {

        @JvmStatic
        fun newBundle(
            teamId: String,
            roleId: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            return bundle
        }

        fun newBundle(
            teamId: String,
            roleId: String,
            initialIds: ArrayList<String>
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            bundle.putStringArrayList("initial_recipient_ids", initialIds)
            return bundle
        }

        @JvmStatic
        fun newBundle(
            teamId: String,
            roleId: String,
            initialIds: ArrayList<String>,
            invoicingAction: InvoicingAction
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            bundle.putStringArrayList("initial_recipient_ids", initialIds)
            bundle.putSerializable("invoicing_action", invoicingAction)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(InvoicingSelectRecipientsDataWrapper(Injector.obtainAppComponent(this).appSession()))
        setContentView(R.layout.activity_invoicing_select_recipients)

        // A missing team or role id throws IllegalArgumentException and stops the screen from
        // opening.
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()

        toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.invoicing_select_recipients_title)
        toolbar.setNavigationOnClickListener { finishView() }

        toolbar.menu.add(getString(R.string.global_save))
            .setIcon(R.drawable.ic_check_white_24dp)
            .setOnMenuItemClickListener {
                // Passes null if configureList has not run yet, because the adapter is still
                // unset.
                presenter?.save(adapter?.selectedIds)
                true
            }.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_invoicing_select_recipients)
        swipeRefreshLayout.setOnRefreshListener {
            presenter?.init()
            // The spinner is cleared right after init is requested, not when the reload finishes,
            // so it does not show progress.
            swipeRefreshLayout.isRefreshing = false
        }
        // The user must pull 300 pixels before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(300)

        recyclerView = findViewById(R.id.recyclerView_invoicing_select_recipients)
        baseContainerView = findViewById(R.id.baseContainerView_invoicing_select_recipients)
    }

    override fun newPresenter(): InvoicingSelectRecipientsPresenter {
        // Falls back to an empty Bundle when the activity was started without extras, so the
        // presenter never receives null.
        val intent = intent.extras ?: Bundle()
        return InvoicingSelectRecipientsPresenter(intent)
    }

    override fun didUserForceRefresh(): Boolean {
        return wasActivityResultUpdated()
    }

    override fun configureList(
        items: List<Item>?,
        selectedIds: ArrayList<String>,
        members: List<Member>?,
        contactCount: Map<String, Int>?,
        teamLogoThumbnailLink: String?,
        memberInvoiceStatus: Map<String, String>
    ) {
        // A new adapter is built on each call and takes over the list, so any selection held only
        // in the old adapter is lost unless the presenter passes it back in selectedIds.
        adapter = InvoicingSelectRecipientsAdapter(
            this,
            items,
            selectedIds,
            members,
            contactCount,
            teamLogoThumbnailLink,
            memberInvoiceStatus
        )
        recyclerView.adapter = adapter
    }

    override fun showLoading(){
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

    override fun onResume() {
        super.onResume()
        Analytics.setScreenName("Invoicing New Invoice Recipients")
    }
}
