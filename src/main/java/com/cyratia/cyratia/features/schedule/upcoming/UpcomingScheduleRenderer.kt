/*
 * Renders the upcoming schedule screen. It binds the list, filter dropdown, toolbar,
 * pull-to-refresh and empty-slate views from a root view, then draws each
 * UpcomingScheduleViewState as a loading spinner, an empty slate or a list of rows.
 * setUpWithRootView must run before getEventsObservable and render, because both read the view
 * fields it fills. While the list scrolls, the dropdown label is rewritten with the month of the
 * top schedule row. When a state carries a selected event and loaded roles, the renderer either
 * picks the single matching role and navigates straight to the event detail, or shows a role
 * picker dialog; both paths push a RoleDialogDismissedEvent into relay, which is merged into the
 * UI event stream.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.core.models.UiEvent
import com.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.row.ScheduleRow
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.utils.toMap
import com.cyratia.core.views.Renderer
import com.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.DropdownFilterView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UpcomingScheduleRenderer @Inject constructor(
    private val router: Router,
    private val appSession: AppSession
) : Renderer<UpcomingScheduleViewState>() {

    /**
     * These view references stay null until setUpWithRootView assigns them, so every use goes
     * through safe calls.
     */
    private var emptySlateView: SlateView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var baseContainerView: BaseContainerView? = null
    private var dropdownFilterView: DropdownFilterView? = null
    private var toolbar: Toolbar? = null

    /**
     * The dialog is held so a repeated render does not stack a second picker while one is showing,
     * and so destroy can dismiss it.
     */
    private var rolesDialog: AlertDialog? = null

    /**
     * Lazy creation gives one shared instance, so the listener that setUpWithRootView adds is the
     * same object that destroy removes.
     */
    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Callbacks with no movement are ignored, so the label only changes after a real
                // scroll.
                if (dx == 0 && dy == 0) return
                val llm = recyclerView.layoutManager as? LinearLayoutManager
                val adapter = recyclerView.adapter as? GenericAdapter
                llm?.let {
                    adapter?.let {adapter ->
                        val currentViewRow = adapter.getItem(llm.findFirstVisibleItemPosition())
                        if (currentViewRow is ScheduleRow) {
                            setMonthText(currentViewRow.month, currentViewRow.year)
                        } else {
                            val nextViewRow = adapter.getItem(llm.findFirstVisibleItemPosition()+1)
                            (nextViewRow as? ScheduleRow)?.let {
                                setMonthText(it.month, it.year)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any trailing " (...)" suffix is removed from the current label before the new one is added,
     * so repeated scrolling replaces the suffix instead of piling it up. For example, "X (March)"
     * with month "April" and a null year becomes "X (April)".
     */
    fun setMonthText(month: String?, year: String?) {
        val existingText = dropdownFilterView?.getText()?.replace("""\s\(.*\)""".toRegex(), "")
        // A null year gives a suffix with the month alone; any other year is appended after the
        // month.
        val monthWithFilter = when (year) {
            null -> "$existingText ($month)"
            else -> "$existingText ($month $year)"

        }
        dropdownFilterView?.setText(monthWithFilter)
    }

    /**
     * Dropdown selections, row clicks, pull-to-refresh gestures and relay events are merged into
     * one stream, which is subscribed on the main looper with async messages.
     */
    override fun getEventsObservable(): Observable<UiEvent> {
        return Observable.merge<UiEvent>(
            dropdownFilterView?.events(),
            (recyclerView?.adapter as? GenericAdapter)?.rowClicks(),
            swipeRefreshLayout?.refreshes()?.map { SwipeRefreshEvent(fragment?.arguments.toMap()) },
            relay
        ).subscribeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
    }

    override fun setUpWithRootView(fragment: Fragment, rootView: View) {
        super.setUpWithRootView(fragment, rootView)

        recyclerView = rootView.findViewById(R.id.recyclerView_upcoming_list)
        recyclerView?.layoutManager = LinearLayoutManager(rootView.context)
        recyclerView?.adapter = GenericAdapter(fragment, router)
        baseContainerView = rootView.findViewById(R.id.baseContainerView_upcoming_list)
        toolbar = rootView.findViewById(R.id.toolbar)
        toolbar?.title = "Upcoming Schedule"
        toolbar?.setNavigationOnClickListener { router.back() }
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout_upcoming_list)
        dropdownFilterView = rootView.findViewById(R.id.filter_upcoming_schedule)
        dropdownFilterView?.setFilterOptions(0, listOf(FILTER_ALL_GAMES_AND_EVENTS, FILTER_GAMES))
        recyclerView?.addOnScrollListener(scrollListener)
        emptySlateView = rootView.findViewById(R.id.slateView_empty_content_element)
    }

    override fun destroy() {
        super.destroy()
        recyclerView?.removeOnScrollListener(scrollListener)
        rolesDialog?.dismiss()
        rolesDialog = null
    }

    override fun render(state: UpcomingScheduleViewState) {
        // The refresh spinner is cleared on every render, whatever branch follows.
        swipeRefreshLayout?.isRefreshing = false

        when {
            // The full-screen loader appears only while nothing has been loaded yet; a loading
            // state that already has rows falls through and keeps the list on screen.
            state.isLoading && state.rows.isEmpty() -> {
                baseContainerView?.showLoading()
            }
            else -> {
                when {
                    state.rows.isEmpty() -> {
                        state.emptySlateTitle?.let { title ->
                            emptySlateView?.let {
                                it.setTitle(it.resources.getString(title))
                            }
                        }
                        state.emptySlateContent?.let { content ->
                            emptySlateView?.let {
                                it.setText(it.resources.getString(content))
                            }
                        }
                        baseContainerView?.showEmpty()
                    }
                    else -> {
                        // The layout manager state is saved before the rows are swapped and
                        // restored afterwards, so replacing the list keeps the user's scroll
                        // position.
                        val parcelable = recyclerView?.layoutManager?.onSaveInstanceState()
                        val adapter = recyclerView?.adapter as GenericAdapter
                        adapter.accept(state.rows)
                        recyclerView?.layoutManager?.onRestoreInstanceState(parcelable)
                        baseContainerView?.showContent()
                    }
                }
                // The role step runs only when an event is selected and the roles have loaded, and
                // never inside the initial loading branch.
                if(state.selectedEventId != null) {
                    if (state.rolesForTeams.item != null) {
                        displayRolesDialog(state)
                    }
                }
            }
        }
        // This check sits outside the when, so it runs in the loading, empty and content cases
        // alike.
        if (state.displayNoInternetDialog) {
            displayNoInternetDialog()
        }
    }

    override fun renderError(message: String?) {}

    private fun displayRolesDialog(state: UpcomingScheduleViewState) {
        // If the picker is already on screen, a later render with the same selection leaves it
        // untouched.
        if (rolesDialog?.isShowing == true) {
            return
        }

        // Only roles that belong to the selected team are offered.
        val roles = state.rolesForTeams.item!!.filter { it.teamId == state.selectedTeamId }

        // With exactly one role, no dialog is shown: the session team is set, the event is
        // emitted, and the router goes straight to the detail destination. With zero roles, the
        // code falls through to a dialog with an empty list.
        if (roles.size == 1) {
            val teamId = state.selectedTeamId!!
            val roleId = roles[0].id
            val memberId = roles[0].parentId
            val eventId = state.selectedEventId!!

            appSession.userSession().setTeam(teamId, roleId, memberId)
            relay.accept(RoleDialogDismissedEvent())
            val navDestination =
                getNewScheduleDetailDestination(roleId = roleId, teamId = teamId, eventId = eventId)
            router.navigateTo(navDestination!!)
            return
        }

        Analytics.logEvent("Dashboard", "Choose Role", "Dialog")
        val dialogView = LayoutInflater.from(fragment?.context!!).inflate(R.layout.dialog_persona_selector, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView_persona_selector)
        recyclerView.layoutManager = LinearLayoutManager(fragment?.context!!)
        val listener = object : BaseAdapter.Listener {
            // The clicked row is matched back to a role through its rowId, which holds the role
            // id. If a role matches, the session team is set from it; the dialog is dismissed
            // either way.
            override fun onRowClicked(row: Row) {
                val role = state.rolesForTeams.item?.firstOrNull { it.id == row.rowId }
                role?.let {
                    val roleId = it.id
                    val memberId = it.parentId
                    val teamId = state.selectedTeamId!!
                    appSession.userSession().setTeam(teamId, roleId, memberId)
                }
                rolesDialog?.dismiss()
            }

            override fun onRowLongClicked(row: Row) {}
        }
        val adapter = GenericAdapter(fragment!!, router, listener)
        val rows = roles.map { role ->
            val roleIs = when {
                role.isOwner -> "Owner"
                role.isManager -> "Manager"
                role.position.isEmpty() && role.isNonPlayer -> "Non-Player"
                role.position.isEmpty() && !role.isNonPlayer -> "Player"
                else -> role.position
            }
            // Each row carries the member id as an extra and a destination for the selected event.
            val parameters = mapOf("arg_role_member_id" to role.parentId)
            val navDestination = getNewScheduleDetailDestination(roleId = role.id, teamId = state.selectedTeamId!!, eventId = state.selectedEventId!!)
            GenericListRow(
                primaryText = role.name,
                secondaryText = roleIs,
                iconUrl = role.photoLink,
                destination = navDestination,
                rowId = role.id,
                type = "role",
                extras = parameters
            )
        }
        recyclerView.adapter = adapter
        adapter.accept(rows)
        rolesDialog = AlertDialog.Builder(fragment?.context!!)
            .setTitle(R.string.choose_role)
            .setView(dialogView)
            .create()

        rolesDialog?.show()
        // The event is pushed as soon as the dialog is shown, just as in the single-role path.
        relay.accept(RoleDialogDismissedEvent())
    }
}
