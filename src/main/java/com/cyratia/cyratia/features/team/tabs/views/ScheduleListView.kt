/*
 * Shows a team's schedule as a scrolling list that switches between loading, content and empty
 * panels according to the ScheduleListViewState passed to render. Row clicks from GenericAdapter
 * go through a connectivity check and then to TeamTabsViewModel, and dropdown selections are sent
 * to the same view model. A scroll listener adds the month and year of the top schedule row to the
 * filter label. A list listener reveals the content once the adapter holds rows. Both listeners
 * exist only while the view is attached to a window, and ads are rebuilt or cleared whenever
 * visibility changes.
 */
package com.cyratia.cyratia.features.team.tabs.views

import androidx.lifecycle.LifecycleOwner
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.core.extensions.isConnected
import com.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.core.models.SetAvailabilityButtonClickedEvent
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.row.ScheduleRow
import com.cyratia.core.views.ui.DropdownFilterView
import com.cyratia.core.views.ui.LoadingView
import com.cyratia.core.views.ui.SlateView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.NonPredictiveLinearLayoutManager
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.base.view.RenderableView
import com.cyratia.cyratia.features.team.model.AvailabilityButtonClickedEvent
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.states.ScheduleListViewState

@SuppressLint("CheckResult")
class ScheduleListView(
    private val viewModel: TeamTabsViewModel,
    router: Router,
    context: Context
) : FrameLayout(context), RenderableView<ScheduleListViewState> {

    private val recyclerView: RecyclerView
    private val adContainer: FrameLayout
    private val filter: DropdownFilterView
    /**
     * Set by onScheduleFilterChanged and cleared only when an update of a non-empty row list
     * scrolls back to the top, so the flag can outlive several empty or loading renders.
     */
    private var hasFilterChanged = false
    /**
     * render compares each incoming state with this one using ==, so a state equal to the default
     * one is skipped entirely, even on the first render.
     */
    private var currentState: ScheduleListViewState = ScheduleListViewState()
    private val emptyContentSlate: SlateView

    init {
        // The layout is inflated with attachToRoot false and added by hand, which makes this
        // FrameLayout its parent.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_schedule_list, this, false)
        addView(view)

        adContainer = findViewById(R.id.scrolling_ad_container)
        recyclerView = findViewById(R.id.recyclerView_schedule_list)
        filter = findViewById(R.id.spinner_schedule_list_filter)
        emptyContentSlate = findViewById(R.id.slateView_empty_content_element)

        val noContentIcon = "\uD83D\uDCC5"
        emptyContentSlate.setIcon(noContentIcon)

        recyclerView.apply {
            layoutManager = NonPredictiveLinearLayoutManager(context)
            // The constructor's Context must also be a LifecycleOwner, or this cast throws while
            // the view is being built.
            adapter = GenericAdapter(context as LifecycleOwner, router).apply {
                this.rowClicks()
                    .subscribe({
                        // When offline, the dialog is shown and the click event is dropped, not
                        // queued for later.
                        if (!context.isConnected()) {
                            context.showNoInternetDialog()
                        } else {
                            // Event types other than these two are ignored.
                            when (it) {
                                is AvailabilityButtonClickedEvent -> viewModel.setShowAvailabilitySelectorEventId(it.eventId)
                                is SetAvailabilityButtonClickedEvent -> viewModel.setEventAvailability(it.availabilityId, it.status, true)
                            }
                        }
                    })
            }
        }

        filter.setOnFilterSelectedListener { selected ->
            if (selected != viewModel.scheduleFilterLiveData.value) {
                viewModel.setScheduleFilter(selected)
            }
        }
    }

    /**
     * Lazy, so the same instance is passed to both addListListener and removeListListener.
     */
    private val listListener: AsyncListDiffer.ListListener<Row> by lazy {
        object : AsyncListDiffer.ListListener<Row> {
            override fun onCurrentListChanged(previousList: MutableList<Row>, currentList: MutableList<Row>) {
                // An empty list does nothing here, because render shows the empty panel itself.
                if (currentList.isNotEmpty()) {
                    showContent()
                }
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Callbacks with zero movement in both directions leave the label unchanged.
                if (dx != 0 || dy != 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val adapter = recyclerView.adapter as? GenericAdapter
                    if (layoutManager != null && adapter != null) {
                        if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                            val row = adapter.getItem(layoutManager.findFirstVisibleItemPosition())
                            // If the top row is not a ScheduleRow (for example, a non-schedule row
                            // at position 0), the row below it supplies the month instead.
                            if (row is ScheduleRow) {
                                setMonthText(row.month, row.year)
                            } else {
                                val nextRow = adapter.getItem(layoutManager.findFirstVisibleItemPosition() + 1)
                                if (nextRow is ScheduleRow) {
                                    setMonthText(nextRow.month, nextRow.year)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setMonthText(month: String?, year: String?) {
        var currentText = filter.getText()
        // Drop any previously appended " (month year)" suffix
        currentText = currentText.replace(Regex("\\s\\(.*\\)"), "")
        // The label "Upcoming" with month "M" and no year becomes "Upcoming (M)", and with year
        // "Y" it becomes "Upcoming (M Y)". The regex removes everything from the first " (" to the
        // last ")" before the new suffix is added.
        val newFilterText = if (year == null) (currentText + " (" + month + ")")
        else (currentText + " (" + month + " " + year + ")")
        filter.setText(newFilterText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (recyclerView.adapter as GenericAdapter).addListListener(listListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (recyclerView.adapter as GenericAdapter).removeListListener(listListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun getView(): View = this

    override fun render(state: ScheduleListViewState) {
        if (state == currentState) return

        currentState = state

        if (state.isLoading) {
            showLoading()
        } else {
            // The content panel is not shown here directly; listListener shows it once the
            // adapter's list changes to a non-empty one.
            if (currentState.rows.isNotEmpty()) {
                val adapter = recyclerView.adapter as GenericAdapter
                // The first row is captured before accept so the callback can tell whether the
                // list now begins with a different row.
                val oldFirstItem = if (adapter.itemCount > 0) adapter.getItem(0) else null
                adapter.accept(currentState.rows) {
                    // Jump back to the top when the filter changed or the list starts with a different row
                    val newFirstItem = if (adapter.itemCount > 0) adapter.getItem(0) else null
                    if (hasFilterChanged || newFirstItem != oldFirstItem) {
                        recyclerView.scrollToPosition(0)
                        hasFilterChanged = false
                    }
                }
            } else {
                // Both are string resource ids and optional, so a null leaves the slate's earlier
                // text or title unchanged.
                state.emptySlateContent?.let { content ->
                    emptyContentSlate.setText(context.getString(content))
                }
                state.emptySlateTitle?.let { title ->
                    emptyContentSlate.setTitle(context.getString(title))
                }
                showEmpty()
            }
        }

        val filters = currentState.filtersToDisplay
        // Options are replaced only when provided and different from the current ones. Setting the
        // selected filter's text afterwards also removes any month suffix.
        if (filters != null && filter.hasFiltersChanged(filters)) {
            filter.setFilterOptions(filters = filters)
            currentState.selectedFilter?.let { selectedFilter ->
                filter.setText(selectedFilter)
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        updateAds(isVisible)
    }

    /**
     * Only marks that the next non-empty list update should scroll to the top; the argument is not
     * read.
     */
    fun onScheduleFilterChanged(filter: String) {
        hasFilterChanged = true
    }

    private fun showLoading() {
        // The list stays visible during loading, so rows already shown remain in place while the
        // loader is displayed.
        findViewById<LoadingView>(R.id.loadingView_schedule).visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameLayout_schedule_list_empty_content_element).visibility = View.GONE
    }

    private fun showContent() {
        findViewById<LoadingView>(R.id.loadingView_schedule).visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameLayout_schedule_list_empty_content_element).visibility = View.GONE
    }

    private fun showEmpty() {
        findViewById<LoadingView>(R.id.loadingView_schedule).visibility = View.GONE
        recyclerView.visibility = View.GONE
        findViewById<FrameLayout>(R.id.frameLayout_schedule_list_empty_content_element).visibility = View.VISIBLE
    }

    private fun updateAds(isVisible: Boolean) {
        if (isVisible) {
            viewModel.adContextLiveData.value
            // When this returns true, one ad is placed in the separate container; otherwise the
            // adapter refreshes its own ads and the container is left as it was.
            val isScheduleDoMyBestEnabled: Boolean = viewModel.isCompetingScheduleAdTestEnabled()
            if (isScheduleDoMyBestEnabled) {
                // The container is emptied first so that repeated visibility changes do not stack
                // ad views.
                adContainer.removeAllViews()
                if (viewModel.adContextLiveData.value?.canDisplayAds() == true) {
                    val adView = viewModel.adContextLiveData.value?.provideAdView(context, AdRequest.ScheduleListAdRequest())
                    adContainer.addView(adView)
                    adContainer.visibility = View.VISIBLE
                } else {
                    adContainer.visibility = View.GONE
                }
            } else {
                (recyclerView.adapter as GenericAdapter).refreshAds()
            }
        } else {
            // When hidden, any ad view is dropped so the next visible call builds it again.
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
        }
    }
}
