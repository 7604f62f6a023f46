/*
 * Shows a team's message list as a view that is fed MessageListViewState objects through render,
 * which switches between loading, error, list and empty-slate displays and keeps the filter
 * dropdown in sync. User actions flow the other way: picking a filter or tapping the retry button
 * calls into TeamTabsViewModel, and the selected filter comes back in a later state. The last
 * rendered state and the visibility flag are shared by render and onVisibilityChanged, and both
 * end in updateAds, which decides whether the ad container holds an ad view.
 */
package com.cyratia.cyratia.features.team.tabs.views

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.DropdownFilterView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.restoreInstanceStateDelayed
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.base.view.RenderableView
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.states.MessageListViewState

class MessageListView(
    private val viewModel: TeamTabsViewModel,
    private val router: Router,
    context: Context
) : FrameLayout(context), RenderableView<MessageListViewState> {

    private val baseContainerView: BaseContainerView
    private val errorLayout: ViewGroup
    private val errorText: TextView
    private val recyclerView: RecyclerView
    private val filter: DropdownFilterView
    private val emptySlate: SlateView
    private val firebaseAuthErrorRetryButton: Button
    private val adContainer: FrameLayout

    /**
     * Starts as a default state, so a first state equal to the default is skipped entirely by
     * render.
     */
    private var currentState: MessageListViewState = MessageListViewState()
    /**
     * Last value from onVisibilityChanged; render reuses it so an ad is only added while the view
     * is on screen.
     */
    private var isVisible = false

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // FrameLayout's child and the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.fragment_messages_list, this, false)
            .also { addView(it) }
        baseContainerView = findViewById(R.id.baseContainerView_messages_list)
        errorLayout = findViewById(R.id.message_list_error_layout)
        errorText = findViewById(R.id.error_text)
        recyclerView = findViewById(R.id.recyclerView_messages_list)
        filter = findViewById(R.id.spinner_messages_list_filter)
        emptySlate = findViewById(R.id.slateView_empty_content_element)
        firebaseAuthErrorRetryButton = findViewById(R.id.firebase_auth_retry_button)
        firebaseAuthErrorRetryButton.setOnClickListener { viewModel.retryFirebaseAuth() }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The context must implement LifecycleOwner, otherwise this cast throws ClassCastException
        // during construction.
        recyclerView.adapter = GenericAdapter(context as LifecycleOwner, router)
        // Prevents the blinking effect when items are updated
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adContainer = findViewById(R.id.frameLayout_ad_container)
        // The choice is not applied locally; it goes to the view model and returns as
        // currentTabFilter in a later render.
        filter.setOnFilterSelectedListener { filterType ->
            viewModel.setMessagesFilter(filterType)
        }
    }

    override fun render(state: MessageListViewState) {
        // Identical states are ignored, which also means ads are not refreshed for a repeated
        // state.
        if (currentState == state) {
            return
        }

        // Read before currentState is replaced so the final updateAds call can tell whether the
        // tab filter changed; for example going from "Posts" to "Emails" forces a fresh ad view.
        val previousFilterSelected = currentState.currentTabFilter
        currentState = state

        if (state.isLoading) {
            baseContainerView.showLoading()
            // INVISIBLE rather than GONE keeps the list's layout space while loading.
            recyclerView.visibility = View.INVISIBLE
        } else {
            // Options are rebuilt only when the offered filters differ, and the shown selection
            // only when it differs, so repeated renders leave the dropdown alone.
            var filterState = filter.hasFiltersChanged(state.messageFilters)
            if (filterState) {
                filter.setFilterOptions(
                    filters = state.messageFilters
                )
            }

            filterState = filter.hasFilterSelectedChanged(state.currentTabFilter)
            if (filterState) {
                filter.setText(state.currentTabFilter)
                // The upsell check runs only in a render where the selected filter changed, so
                // keeping the same selection does not navigate again.
                if (viewModel.shouldShowUpsellScreen(
                        state.currentTabFilter,
                        state.hasTextMessaging,
                        state.upsellDestination
                    )
                ) {
                    router.navigateTo(currentState.upsellDestination!!)
                }
            }

            // Without text messaging the dropdown is told to ignore setText when the selection
            // matches "Alerts"; with it, that ignore is cleared.
            if (currentState.hasTextMessaging) {
                filter.resetSetTextIgnore()
            } else {
                filter.ignoreSetTextOnSelectionMatch("Alerts")
            }

            // An error hides the list and returns early, so neither the rows nor the ad container
            // are updated in that render.
            when (val messageListErrorViewState = state.messageListErrorViewState) {
                MessageListViewState.MessageListErrorViewState.NoError -> {
                    errorLayout.visibility = View.GONE
                }
                is MessageListViewState.MessageListErrorViewState.ShowError -> {
                    recyclerView.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    errorText.text = messageListErrorViewState.errorMessage.getText(errorText.context)
                    return
                }
            }

            if (currentState.rows.isNotEmpty()) {
                baseContainerView.showContent()
                recyclerView.visibility = View.VISIBLE

                // The layout state is saved before the adapter gets the new rows and restored
                // afterwards through restoreInstanceStateDelayed with 150, keeping the scroll
                // position across the update.
                val layoutState = recyclerView.layoutManager?.onSaveInstanceState()

                (recyclerView.adapter as GenericAdapter).accept(currentState.rows)

                recyclerView.layoutManager?.restoreInstanceStateDelayed(layoutState, 150)
            } else {
                // An empty row list shows the empty slate for the current filter instead of the
                // list.
                prepEmptySlate(currentState.currentTabFilter)
            }

        }

        // An ad refresh is forced when the tab filter changed since the previous render or when
        // the state sets shouldRefreshAds.
        updateAds(
            isVisible,
            forceRefresh = previousFilterSelected != currentState.currentTabFilter || currentState.shouldRefreshAds
        )
    }

    /**
     * Only the ads react here; the stored flag is picked up by later renders.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        updateAds(isVisible, forceRefresh = false)
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only "Posts", "Emails" and "Alerts" get an empty slate with their own icon, title and text;
     * any other filter, including null, shows the loading display instead.
     */
    private fun prepEmptySlate(currentTabFilter: String?) {
        with(emptySlate) {
            when (currentTabFilter) {
                "Posts" -> {
                    setIcon("\ud83d\udcac")
                    setTitle(context.getString(R.string.message_list_empty_post_title))
                    setText(context.getString(R.string.message_list_empty_post_text))
                    baseContainerView.showEmpty()
                }
                "Emails" -> {
                    setIcon("\u2709")
                    setTitle(context.getString(R.string.message_list_empty_email_title))
                    setText(context.getString(R.string.message_list_empty_email_text))
                    baseContainerView.showEmpty()
                }
                "Alerts" -> {
                    setIcon("\u26a0")
                    setTitle(context.getString(R.string.message_list_empty_alert_title))
                    setText(context.getString(R.string.message_list_empty_alert_text))
                    baseContainerView.showEmpty()
                }
                else -> baseContainerView.showLoading()
            }
        }
    }

    /**
     * When visible and canDisplayAds(5) is true, an existing ad view is kept unless forceRefresh
     * clears it first, and a new one is added only when the container is empty; in every other
     * case the container is emptied and hidden. For example: visible, ads allowed, one child and
     * forceRefresh false leaves the current ad untouched.
     */
    private fun updateAds(isVisible: Boolean, forceRefresh: Boolean) {
        if (isVisible) {
            // A missing adContext counts as ads not allowed.
            val canShowAd = currentState.adContext?.canDisplayAds(5) ?: false
            if (canShowAd) {
                if (forceRefresh) {
                    adContainer.removeAllViews()
                }

                if (adContainer.childCount == 0) {
                    adContainer.addView(currentState.adContext?.provideAdView(context, AdRequest.MessageListAdRequest))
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
