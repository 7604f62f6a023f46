/*
 * Shows the overflow menu as a list of rows rendered from OverflowViewState and handles taps on
 * those rows. render switches between the loading display and the row list, and because this view
 * registers itself as the adapter's listener, row clicks come back into onRowClicked, which
 * forwards the chosen feature to the view model or navigation. The last state and the visibility
 * flag are shared by render and onVisibilityChanged, and both drive updateAds to show or clear the
 * ad container.
 */
package com.cyratia.cyratia.features.team.tabs.views

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.restoreInstanceStateDelayed
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.base.view.RenderableView
import com.cyratia.cyratia.features.startup.StartUpActivity
import com.cyratia.cyratia.features.team.tabs.TeamTabsNavigation
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.states.OverflowViewState

class OverflowView(
    private val viewModel: TeamTabsViewModel,
    private val navigation: TeamTabsNavigation,
    router: Router,
    context: Context
) : FrameLayout(context), RenderableView<OverflowViewState>, BaseAdapter.Listener {

    private val baseContainerView: BaseContainerView
    private val recyclerView: RecyclerView
    private val adContainer: FrameLayout

    private var currentState: OverflowViewState = OverflowViewState()
    private var isVisible: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_overflow, this, false)
            .also { addView(it) }

        baseContainerView = findViewById(R.id.baseContainerView_overflow_menu)
        recyclerView = findViewById(R.id.recyclerView_overflow_menu)
        adContainer = findViewById(R.id.frameLayout_ad_container)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Passing this as the listener sends row clicks to onRowClicked; the context must
        // implement LifecycleOwner or the cast throws.
        recyclerView.adapter = GenericAdapter(context as LifecycleOwner, router, this)
    }

    override fun getView(): View = this

    override fun render(state: OverflowViewState) {
        // An equal state is ignored, so neither the list nor the ads change.
        if (currentState == state) {
            return
        }
        currentState = state
        if (currentState.isLoading) {
            baseContainerView.showLoading()
        } else {
            // The layout state is saved before the rows change and restored through
            // restoreInstanceStateDelayed with 100; an empty row list still shows the content
            // display here.
            val layoutState = recyclerView.layoutManager?.onSaveInstanceState()
            (recyclerView.adapter as GenericAdapter).accept(currentState.rows)
            baseContainerView.showContent()
            recyclerView.layoutManager?.restoreInstanceStateDelayed(layoutState, 100)
        }
        // A refresh is forced only by shouldRefreshAds, not by any change in the rows.
        updateAds(isVisible, currentState.shouldRefreshAds)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        updateAds(isVisible, forceRefresh = false)
    }

    override fun onRowClicked(row: Row) {
        // Only rows of type "feature" with row id "rokt", "log_out" or "refer_cyratia" do
        // anything; every other click is ignored.
        when (row.type) {
            "feature" -> {
                when (row.rowId) {
                    "rokt" -> viewModel.launchRokt()
                    "log_out" -> {
                        // The view model is told to log out before StartUpActivity is launched.
                        viewModel.logOut()
                        context.startActivity(StartUpActivity.newIntent(context))
                    }
                    "refer_cyratia" -> navigation.navigateToEmailReferral(viewModel.currentRoleLiveData.value)
                }
            }
        }
    }

    /**
     * Long clicks are required by BaseAdapter.Listener but have no effect in this menu.
     */
    override fun onRowLongClicked(row: Row) {}

    /**
     * Follows the same rules as the message list's ad handling, but asks canDisplayAds with 7 and
     * requests an OverflowMenuAdRequest; a null adContext counts as no ad, so the container is
     * emptied and hidden.
     */
    private fun updateAds(isVisible: Boolean, forceRefresh: Boolean) {
        if (isVisible) {
            val canShowAd = currentState.adContext?.canDisplayAds(7) == true
            if (canShowAd) {
                if (forceRefresh) {
                    adContainer.removeAllViews()
                }

                if (adContainer.childCount == 0) {
                    adContainer.addView(
                        currentState.adContext?.provideAdView(
                            context,
                            AdRequest.OverflowMenuAdRequest
                        )
                    )
                    adContainer.visibility = View.VISIBLE
                }
            }

            if (!canShowAd) {
                adContainer.removeAllViews()
                adContainer.visibility = View.GONE
            }
        } else {
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
        }
    }
}
