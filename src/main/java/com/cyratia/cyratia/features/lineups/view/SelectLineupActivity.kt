/*
 * Lets the user pick team members for an event lineup and hands the chosen ids back to the calling
 * screen. newPresenter builds the presenter from intent extras, and onCreate gives it a data
 * wrapper around the injected session; the presenter then drives the screen through
 * SelectLineupView calls. The SelectLineupAdapter on the RecyclerView keeps the checked state. The
 * save menu item reads that state, asks for confirmation when checked members are marked as not
 * going, and finishes with RESULT_OK and the ids. Picks in the filter spinner are passed to the
 * presenter.
 */
package com.cyratia.cyratia.features.lineups.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.lineups.adapters.SelectLineupAdapter
import com.cyratia.cyratia.features.lineups.data.SelectLineupDataWrapper
import com.cyratia.cyratia.features.lineups.presenter.SelectLineupPresenter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(BaseMVPActivity::class)
class SelectLineupActivity : Hilt_SelectLineupActivity<SelectLineupPresenter>(), SelectLineupView {

    companion object {
        private const val ARG_EXCLUDED_IDS = "excluded_ids"
        private const val ARG_IS_EDIT = "is_edit"

        /**
         * Result extra key under which nextActivity returns the checked member ids to the caller.
         */
        const val SELECTED_MEMBER_IDS = "selected_member_ids"

        /**
         * Builds the extras that newPresenter reads; team and event ids use the same literal keys,
         * and a null excludedIds becomes an empty list there.
         */
        fun newBundle(
            teamId: String,
            eventId: String,
            excludedIds: ArrayList<String>?,
            showAvailability: Boolean
        ): Bundle {
            return Bundle().apply {
                putString("team_id", teamId)
                putString("event_id", eventId)
                putBoolean(ARG_IS_EDIT, true)
                putStringArrayList(ARG_EXCLUDED_IDS, excludedIds)
                putBoolean("show_availability", showAvailability)
            }
        }
    }

    /**
     * Injected by Hilt; onCreate wraps it in the SelectLineupDataWrapper handed to the presenter.
     */
    @Inject
    lateinit var appSession: AppSession

    private lateinit var baseContainerView: BaseContainerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: SlateView
    private lateinit var recyclerView: RecyclerView
    private lateinit var filterSpinner: ValidationTextInputLayout
    private lateinit var toolbar: Toolbar

    private lateinit var teamId: String
    private lateinit var eventId: String
    private lateinit var excludedIds: ArrayList<String>
    /**
     * Defaults to true, matching the fallback used when the extra is absent.
     */
    private var showAvailability: Boolean = true

    /**
     * Fills teamId, eventId, showAvailability and excludedIds from the intent as a side effect, so
     * those fields are only set once this has run.
     */
    override fun newPresenter(): SelectLineupPresenter {

        val intent = this.intent

        // A missing team or event id throws instead of building a presenter with no target.
        this.teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        this.eventId = intent.getStringExtra("event_id") ?: throw IllegalArgumentException()
        this.showAvailability = intent.getBooleanExtra("show_availability", true)

        this.excludedIds = intent.getStringArrayListExtra(ARG_EXCLUDED_IDS) ?: arrayListOf()
        return SelectLineupPresenter(this.teamId, this.eventId, this.excludedIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().setup(SelectLineupDataWrapper(appSession))

        setContentView(R.layout.activity_select_lineup)

        baseContainerView = findViewById(R.id.baseContainerView_select_lineup)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_select_lineup)
        // presenter.init runs while isRefreshing is still true, so didUserForceRefresh reports a
        // forced refresh only during that call; the flag is cleared right after.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.init()
            swipeRefreshLayout.isRefreshing = false
        }

        emptyView = findViewById(R.id.slateView_empty)

        toolbar = findViewById(R.id.toolbar_lineup)
        toolbar.setNavigationOnClickListener { finish() }

        recyclerView = findViewById(R.id.recyclerView_select_lineup)
        // Created once here; other methods cast recyclerView.adapter back to SelectLineupAdapter,
        // so this must stay that type.
        recyclerView.adapter = SelectLineupAdapter(this, showAvailability)

        filterSpinner = findViewById(R.id.validationTextInputLayout_filter_spinner)
        // Reads the picked label from the ArrayAdapter set in configureFilters, shows it in the
        // field, closes the popup, then passes the raw label to the presenter.
        filterSpinner.setOnItemClickedListener { adapterView, _, position, _ ->
            val value = adapterView.adapter.getItem(position) as String
            filterSpinner.setText(value)
            filterSpinner.spinner.dismiss()
            presenter.onFilterSelected(value)
        }
    }

    override fun didUserForceRefresh(): Boolean {
        return swipeRefreshLayout.isRefreshing
    }

    override fun configureList(
        members: List<Member>,
        availabilities: List<Availability>
    ) {
        // With no members only the empty slate is shown, and the adapter is not reconfigured, so
        // it keeps any earlier rows.
        if (members.isEmpty()) {
            showEmpty()
            return
        }

        val adapter = recyclerView.adapter as SelectLineupAdapter
        adapter.configure(members, availabilities)

        showContent()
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

    override fun configureFilters(filters: List<String>) {
        filterSpinner.setAdapter(
            ArrayAdapter(
                this,
                R.layout.spinner_list_row,
                filters
            )
        )
    }

    override fun hideSave() {
        // Clears every toolbar item, which removes the save action added by showSave.
        toolbar.menu.clear()
    }

    override fun showSave() {
        toolbar.menu.add(getString(R.string.global_save))
            .setIcon(R.drawable.ic_check_black_24dp)
            .setOnMenuItemClickListener {

                val adapter = recyclerView.adapter as SelectLineupAdapter
                // Names of checked members marked as not going; e.g. two names give the quantity 2
                // plural joined as "A, B".
                val checkedNames = adapter.getNotGoingMembers()

                if (checkedNames.isNotEmpty()) {

                    val builder = AlertDialog.Builder(this)
                    val message = resources.getQuantityString(
                        R.plurals.lineup_marked_as_not_available,
                        checkedNames.size,
                        checkedNames.joinToString(", ")
                    )
                    builder.setMessage(message)

                    // OK continues the save; Cancel (null listener) only closes the dialog and
                    // leaves the selection as it is.
                    builder.setPositiveButton(R.string.global_ok) { dialog: DialogInterface?, _: Int ->
                        dialog?.dismiss()
                        nextActivity()
                    }
                    builder.setNegativeButton(R.string.global_cancel, null)
                    builder.show()
                } else {
                    nextActivity()
                }

                // Marks the click as handled.
                true
            }
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    private fun nextActivity() {
        val resultIntent = Intent()
        val adapter = recyclerView.adapter as SelectLineupAdapter
        val checkedIds = adapter.checkedIds
        // The cast picks the Serializable overload of putExtra.
        resultIntent.putExtra(SELECTED_MEMBER_IDS, checkedIds as Serializable)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The flag picks "members" wording for non-sports groups and "players" wording otherwise; the
     * next two methods follow the same rule.
     */
    override fun setPageTitle(isNonSportsGroup: Boolean) {
        if (isNonSportsGroup) {
            toolbar.title = getString(R.string.lineup_select_members)
        } else {
            toolbar.title = getString(R.string.lineup_select_players)
        }
    }

    override fun setDefaultSpinnerText(isNonSportsGroup: Boolean) {
        if (isNonSportsGroup) {
            filterSpinner.setText(getString(R.string.lineup_select_members))
        } else {
            filterSpinner.setText(getString(R.string.lineup_select_players))
        }
    }

    override fun setEmptySlate(isNonSportsGroup: Boolean) {
        if (isNonSportsGroup) {
            emptyView.setText(getString(R.string.lineup_select_members_empty_text))
            emptyView.setTitle(getString(R.string.lineup_select_members_empty_title))
        } else {
            emptyView.setText(getString(R.string.lineup_select_players_empty_text))
            emptyView.setTitle(getString(R.string.lineup_select_players_empty_title))
        }
    }
}
