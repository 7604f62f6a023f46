/*
 * Connects the roster import screen's views to a view-state stream. setUpWithRootView must run
 * first, because it binds the lateinit views, installs the adapter and inflates the toolbar menu
 * that getEventsObservable and render later read. User input leaves as one merged stream of row
 * clicks, save clicks, invite-checkbox changes and search text pushed through relay. render draws
 * each state: loading or rows, the toolbar title, and a return to the previous screen once the
 * import is complete.
 */
package com.cyratia.cyratia.features.roster.imports

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.SaveClickedEvent
import com.cyratia.cyratia.core.models.SearchTextChangedEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RosterImportRenderer @Inject constructor(
    private val router: Router
) : Renderer<RosterImportViewState>() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var baseContainerView: BaseContainerView
    private lateinit var toolbar: Toolbar
    private lateinit var inviteToJoin: RightAlignedCheckBox

    /**
     * Calling this before setUpWithRootView throws, since recyclerView, toolbar and inviteToJoin
     * are still uninitialized; subscribing happens on the main looper, where view listeners must
     * be attached.
     */
    override fun getEventsObservable(): Observable<UiEvent> {
        return Observable.merge(
            listOf<Observable<out UiEvent>>(
                (recyclerView.adapter as BaseAdapter).rowClicks(),
                relay,
                toolbar.menu.findItem(R.id.action_save).clicks().map { SaveClickedEvent() },
                inviteToJoin.checkBox.checkedChanges().map { InviteToJoinChangedEvent(it) }
            )
        ).subscribeOn(
            AndroidSchedulers.from(
                Looper.getMainLooper(),
                true
            )
        )
    }

    override fun render(state: RosterImportViewState) {
        if (state.isLoading) {
            baseContainerView.showLoading()
        } else {
            (recyclerView.adapter as BaseAdapter).accept(state.rows)
            // An empty row list skips showContent, so the container keeps whatever it showed
            // before, such as the loading view.
            if (state.rows.isNotEmpty()) baseContainerView.showContent()
        }

        if (state.importComplete) {
            // RESULT_OK is returned only when the fragment has a target request code; otherwise a
            // plain back is used.
            val navigationResult: NavigationResult? = fragment?.targetRequestCode?.let {
                NavigationResult(it, Activity.RESULT_OK, null, null)
            }
            if (navigationResult != null) {
                router.back(navigationResult = navigationResult)
            } else {
                router.back()
            }
        }

        if (state.title != null) {
            // title is a string resource id resolved through the fragment, so with no fragment the
            // toolbar title becomes null.
            toolbar.title = fragment?.getString(state.title!!)
        }
    }

    /**
     * Errors produce no visible change on this screen.
     */
    override fun renderError(message: String?) {}

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)

        recyclerView = view.findViewById(R.id.recyclerView_import_contacts_list)
        baseContainerView = view.findViewById(R.id.baseContainerView_import_contacts_list)
        toolbar = view.findViewById(R.id.toolbar)
        inviteToJoin = view.findViewById(R.id.rightAlignedCheckBox_import_contacts_invite)

        // The navigation icon leaves without a result, unlike a completed import.
        toolbar.setNavigationOnClickListener { router.back() }

        toolbar.inflateMenu(R.menu.menu_import_roster)

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = BaseAdapter(
            router
        )

        val searchItem = toolbar.menu.findItem(R.id.action_search)
        // Search text has no view binding in the merged stream, so it is pushed into relay; null
        // text becomes an empty string, and submitting is consumed without any event.
        if (searchItem?.actionView != null) {
            val searchView: SearchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    relay.accept(SearchTextChangedEvent(newText ?: ""))
                    return true
                }
            })
        }
    }
}
