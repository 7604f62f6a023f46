/*
 * Binds a RecipientsViewState onto a screen made of a RecyclerView, a container view that switches
 * between loading, content and empty, a swipe-refresh layout and a toolbar with a save item.
 * setUpWithRootView must run first, because it assigns every lateinit view that
 * getEventsObservable and render read. Events leave as one merged stream of row clicks, swipe
 * refreshes and save clicks pushed into relay. State arrives through render, which also navigates
 * through the router when a destination is present.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.SaveClickedEvent
import com.cyratia.cyratia.core.models.SwipeRefreshEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.features.messaging.adapter.MessagingAdapter
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject

class RecipientsRenderer @Inject constructor(
    private val router: Router
) : Renderer<RecipientsViewState>() {

    private lateinit var baseContainerView: BaseContainerView
    private lateinit var emptyView: SlateView
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var toolbar: Toolbar

    /**
     * The cast relies on setUpWithRootView having installed a MessagingAdapter.
     */
    override fun getEventsObservable(): Observable<UiEvent> {
        val recipientClicks: Observable<UiEvent> =
            (recyclerView.adapter as MessagingAdapter)
                .rowClicks()

        val swipeRefreshes =
            swipeRefreshLayout
                .refreshes()
                .map {
                    // Each pull-to-refresh gesture becomes a new SwipeRefreshEvent.
                    SwipeRefreshEvent()
                }

        // relay carries the SaveClickedEvent pushed by the toolbar menu listener.
        return Observable.merge(recipientClicks, swipeRefreshes, relay)
    }

    override fun render(state: RecipientsViewState) {
        // Loading takes precedence, so a loading state with rows still shows the spinner. Rows are
        // pushed to the adapter only when not loading.
        if (state.isLoading) {
            baseContainerView.showLoading()
        } else if (state.rows.isNotEmpty()) {
            (recyclerView.adapter as BaseAdapter)
                .accept(state.rows)
            baseContainerView.showContent()
        } else {
            baseContainerView.showEmpty()
        }

        // replaceTop runs on every render whose state still holds a destination.
        state.conversationDestination?.let { destination ->
            router.replaceTop(destination)
        }

        // Any render stops the refresh spinner, whether or not the data changed.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }

        // getItem(0) relies on save being the first and only menu item added in setup.
        toolbar.menu
            .getItem(0)
            .isEnabled = state.isSaveEnabled
    }

    /**
     * Errors are only printed to standard output; nothing is shown on screen.
     */
    override fun renderError(message: String?) {
        println(message)
    }

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)

        recyclerView =
            view.findViewById<RecyclerView>(R.id.recyclerView_recipients)
                .also {
                    it.layoutManager = LinearLayoutManager(fragment.requireContext())
                    it.adapter = MessagingAdapter(router)
                }

        baseContainerView = view.findViewById(R.id.baseContainerView_recipients)

        toolbar =
            view.findViewById<Toolbar>(R.id.toolbar)
                .also {
                    it.setNavigationOnClickListener {
                        router.back()
                    }

                    // The save item starts disabled until render enables it. Its click pushes
                    // SaveClickedEvent into relay and returns true to consume the click.
                    it.menu.add(view.context.getString(R.string.global_save))
                        .setIcon(R.drawable.ic_check_black_24dp)
                        .setEnabled(false)
                        .setOnMenuItemClickListener {
                            relay.accept(SaveClickedEvent())
                            true
                        }
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_recipients)
        swipeRefreshLayout
            .apply {
                // A refresh fires only after the user pulls the indicator 300 pixels.
                setDistanceToTriggerSync(300)
            }

        emptyView =
            view.findViewById<SlateView>(R.id.slateView_empty)
                .apply {
                    setIcon("\ud83d\udcac")
                }
    }
}
