/*
 * Shows an event's lineup as a reorderable list and lets the user assign positions, add members,
 * save, publish or delete it, with a presenter making the decisions and calling back into this
 * screen. The team, role and event ids arrive in the launch intent and build the presenter; the
 * presenter then drives the loading, empty and content states and supplies the entries through
 * configureList. Edits made through the position bottom sheet, drag handles and removals are
 * applied straight to the list adapter, which serves as the single copy of the entries being
 * edited. Member picks come back as an activity result that is stored and handed to the presenter
 * on the next resume. Whether anything changed is decided by the presenter comparing the adapter's
 * current entries.
 */
package com.cyratia.cyratia.features.lineups.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.models.snapi.SportPosition
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.features.lineups.adapters.LineupManageAdapter
import com.cyratia.cyratia.features.lineups.model.CustomSportPositionProvider
import com.cyratia.cyratia.features.lineups.model.SportPositionUiModel
import com.cyratia.cyratia.features.lineups.presenter.LineupManagePresenter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import com.cyratia.cyratia.core.activities.ValidateableActivity

@AndroidEntryPoint(ValidateableActivity::class)
class LineupManageActivity : Hilt_LineupManageActivity<LineupManagePresenter>(), LineupManageView, OnStartDragListener, PositionSelectedListener {

    @Inject
    lateinit var appSession: AppSession

    companion object {
        /**
         * Marks the member-selection result; onActivityResult keeps result data only for this
         * code.
         */
        const val SELECT_MEMBERS_REQUEST_CODE = 200

        @JvmStatic
        fun newBundle(teamId: String, roleId: String, eventId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("team_id", teamId)
            bundle.putString("role_id", roleId)
            bundle.putString("event_id", eventId)
            return bundle
        }

        @JvmStatic
        fun newBundle(teamId: String, roleId: String, eventId: String, pushMessage: PushMessage): Bundle {
            val bundle = newBundle(teamId, roleId, eventId)
            bundle.putSerializable("push_message", pushMessage)
            return bundle
        }
    }

    private lateinit var baseContainerView: BaseContainerView
    private lateinit var emptyView: SlateView
    private lateinit var upsellView: SlateView
    private lateinit var floatingActionButton: FloatingActionButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var positionSelector: LineupPositionsBottomSheet
    private lateinit var swipeRefreshLayout: BaseSwipeRefreshLayout
    private lateinit var toolbar: Toolbar
    /**
     * Member-selection result held between onActivityResult and the following onResume, which
     * consumes and clears it.
     */
    private var intentData: Intent? = null
    /**
     * Both are null until the first configureList call creates the adapter, so dragging before
     * then does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var itemTouchHelperCallback: LineupItemTouchHelperCallback? = null

    /**
     * Assigned only in newPresenter, so reading them before the presenter is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teamId: String
    private lateinit var roleId: String
    private lateinit var eventId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lineup_list)
        presenter.setup(LineupManageDataWrapper(appSession))
        baseContainerView = findViewById(R.id.baseContainerView_lineup_list)
        toolbar = findViewById(R.id.toolbar_lineup)
        toolbar.setTitle(R.string.lineup_list_title)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_lineup_list_content)
        recyclerView = findViewById(R.id.recyclerView_lineup_list)
        emptyView = findViewById(R.id.slateView_empty)
        floatingActionButton = findViewById(R.id.floatingActionButton_lineup_list)
        upsellView = findViewById(R.id.slateView_upsell)

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener { _ ->
            presenter?.onCloseClicked(hasChanged())
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Uses teamId, which newPresenter must already have set, so this depends on the presenter
        // existing by this point.
        positionSelector = LineupPositionsBottomSheet.newInstance(teamId)
        val extras = intent.extras
        if (extras != null) {
            // Present only when the screen was launched with the push-message variant of
            // newBundle.
            val pushMessage = extras.getSerializable("push_message") as? PushMessage
            if (pushMessage != null) {
                (application as CyraTiaApplication).setRoleFromPushMessage(pushMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Android delivers onActivityResult before onResume, so the saved selection is handed over
        // here and then cleared so it is not applied again on a later resume; a missing id list
        // becomes an empty list.
        if (intentData != null) {
            presenter?.handleSelectedMembers(intentData!!.getStringArrayListExtra("selected_member_ids") ?: emptyList())
            intentData = null
        }
        // Each EventLineupEntry posted to the event stream is switched to the main thread and
        // passed to the presenter as a position click.
        observeEvent(EventLineupEntry::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { entry -> presenter.onPositionClicked(entry) }
    }

    override fun didUserForceRefresh(): Boolean {
        // True only while a pull-to-refresh is running, because the refresh listener turns the
        // indicator off only after presenter.init() returns.
        return swipeRefreshLayout.isRefreshing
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

    override fun setEmptySlateNonSports() {
        emptyView.setText(getString(R.string.lineup_list_empty_text_members))
    }

    override fun setEmptySlateSports() {
        emptyView.setText(getString(R.string.lineup_list_empty_text_players))
    }

    override fun newPresenter(): LineupManagePresenter {
        val intent = intent
        // Each missing extra fails with IllegalArgumentException, so the screen cannot start
        // without all three ids.
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
        eventId = intent.getStringExtra("event_id") ?: throw IllegalArgumentException()
        return LineupManagePresenter(teamId, roleId, eventId)
    }

    /**
     * showAvailability and isViewOnly only take effect on the first call, which builds the adapter
     * and attaches drag support; every later call only appends items to the existing adapter.
     */
    override fun configureList(eventLineupId: String, items: List<EventLineupEntry>, showAvailability: Boolean, isViewOnly: Boolean) {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = LineupManageAdapter(items.toMutableList(), this, isViewOnly, showAvailability)
            itemTouchHelperCallback = LineupItemTouchHelperCallback(recyclerView.adapter as LineupManageAdapter)
            itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback!!)
            itemTouchHelper!!.attachToRecyclerView(recyclerView)
        } else {
            (recyclerView.adapter as LineupManageAdapter).addItems(items)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper!!.startDrag(viewHolder)
        }
    }

    /**
     * These three callbacks cast the adapter without a null check, so they require configureList
     * to have run first.
     */
    override fun positionSelected(memberId: String, newLabel: String) {
        (recyclerView.adapter as LineupManageAdapter).positionSelected(memberId, newLabel)
    }

    override fun customPositionEdited(oldLabel: String, newLabel: String) {
        (recyclerView.adapter as LineupManageAdapter).customPositionEdited(oldLabel, newLabel)
    }

    override fun memberRemoved(memberId: String) {
        (recyclerView.adapter as LineupManageAdapter).memberRemoved(memberId)
    }

    override fun hideEdit() {
        floatingActionButton.setVisibility(View.GONE)
    }

    override fun getEventLineupEntries(): List<EventLineupEntry> {
        // Returns an empty list before any adapter exists, so change checks then compare against
        // no entries.
        return (recyclerView.adapter as? LineupManageAdapter)?.items ?: emptyList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result drops any pending selection whatever its request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            intentData = null
            return
        }
        when  {
            requestCode == SELECT_MEMBERS_REQUEST_CODE -> intentData = data
            else -> intentData = null
        }
    }

    override fun displayPositionSelector(memberId: String, currentPosition: String, memberName: String,
                                         memberPhotoLink: String, availabilityStatus: String,
                                         showAvailability: Boolean) {
        // Positional numbers come from the entries the adapter currently holds, or an empty map
        // before it exists.
        val adapter = recyclerView.adapter as? LineupManageAdapter
        val positionalNumbers = adapter?.getPositionalNumbers() ?: emptyMap()
        // A second tap while the sheet is already added is ignored, so it is never shown twice.
        if (!positionSelector.isAdded) {
            positionSelector.show(supportFragmentManager, "Position Selector")
            // DialogFragment.show commits its transaction asynchronously, so the sheet is filled
            // in after a 100 ms timer on the main thread, using only the custom positions it does
            // not already contain.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val customPositions = CustomSportPositionProvider.getCustomPositions(teamId)
                        positionSelector.prepare(customPositions.filter { !positionSelector.containsPosition(it) }
                                , currentPosition
                                , memberId
                                , memberName
                                , memberPhotoLink
                                , availabilityStatus
                                , positionalNumbers
                                , showAvailability
                        )
                    })
        }
    }

    override fun hasChanged(): Boolean {
        // Returns false while no presenter exists, which lets close and save proceed as unchanged.
        return presenter?.hasChanged(getEventLineupEntries()) ?: false
    }

    override fun hasChanged(rootView: ViewGroup): Boolean {
        return presenter.hasChanged(getEventLineupEntries())
    }

    override fun isNotifyTeamChecked(): Boolean {
        return false
    }

    override fun showPublishSnackbar() {
        Snackbar.make(toolbar, R.string.lineup_list_publish_snackbar, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.publish)) { v -> displayPublishDialog() }
                .show()
    }

    override fun displayPublishDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.publish_lineup_dialog_title))
                .setMessage(getString(R.string.publish_lineup_dialog_text))
                .setPositiveButton(R.string.publish) { dialog, which -> presenter.publishAndSave() }
                .setNegativeButton(R.string.not_now) { dialog, which -> presenter.saveLineup(false) }
                .show()
    }

    override fun displayNotifyDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.notify_team)
                .setMessage(getString(R.string.notify_team_lineup))
                .setPositiveButton(R.string.notify) { dialog, which -> presenter.saveLineup(true) }
                .setNegativeButton(R.string.not_now) { dialog, which -> presenter.saveLineup(false) }
                .show()
    }

    override fun showConfirmDiscardDialog() {
        confirmDiscardDialog()
    }

    override fun isEmptyViewShowing(): Boolean {
        return baseContainerView.isShowingEmpty
    }

    override fun handlePresetPositions(sportPositions: List<SportPosition>?, existingCustomPositions: List<String>) {
        // Server positions are marked non-custom; custom labels are de-duplicated and any label
        // matching a server position is dropped. Example: server [GK, DF] and custom [Captain, GK,
        // Captain] give [Captain (custom), GK, DF], with custom entries first.
        val positionsFromCyraTia = sportPositions?.map { SportPositionUiModel(it.label, false) } ?: emptyList()
        val deduceNonSportPositions = existingCustomPositions.distinct().map { SportPositionUiModel(it, true) }.toMutableList()
        deduceNonSportPositions.removeAll { position -> positionsFromCyraTia.any { it.name == position.name } }

        val finalPositions = mutableListOf<SportPositionUiModel>()
        finalPositions.addAll(deduceNonSportPositions)
        finalPositions.addAll(positionsFromCyraTia)

        positionSelector.setPresetPositions(finalPositions)
    }

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        if (refreshEnabled) {
            // Shows loading and reloads through the presenter, then stops the refresh indicator;
            // stopping it any earlier would make didUserForceRefresh report false during the
            // reload.
            swipeRefreshLayout.setOnRefreshListener {
                baseContainerView.showLoading()
                presenter?.init()
                swipeRefreshLayout.setRefreshing(false)
            }
        } else {
            // Disabling the layout blocks pull-to-refresh; no listener is set in this branch.
            swipeRefreshLayout.setEnabled(false)
        }
    }

    override fun enableAddPlayers() {
        // Clicks are handed to the presenter, which decides how members are added.
        floatingActionButton.setOnClickListener { presenter?.onAddPlayersClicked() }
        floatingActionButton.setVisibility(View.VISIBLE)
    }

    override fun hideMenu() {
        toolbar.menu.clear()
    }

    override fun showMenu() {
        // Clearing first prevents duplicate items when showMenu runs more than once.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_create_edit)
        toolbar.setOnMenuItemClickListener { item ->
                when(item.itemId) {
                    R.id.action_save -> {
                        // With no changes, saving just finishes with RESULT_CANCELED and makes no
                        // presenter call.
                        if (hasChanged()) {
                            presenter?.onSave()
                        } else {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                    else -> displayDeleteDialog()
                }
            // Returning true marks every menu click as handled.
            true
        }
    }

    private fun displayDeleteDialog() {
        // Deletion happens only through the positive button; cancel just closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.lineup_delete))
            .setMessage(getString(R.string.lineup_delete_desc))
            .setPositiveButton(R.string.global_delete) { _, _ -> presenter.onDeleteClicked() }
            .setNegativeButton(R.string.global_cancel, null)
            .show()
    }

    override fun isValid(): Boolean {
        return true
    }
}
