/*
 * Shows a team's overview tab as one of three layouts: a loading indicator, a list of rows, or an
 * empty-state card with a retry action. The constructor inflates the binding, hooks an
 * OverviewAdapter to the RecyclerView and fills in the empty card's texts. After that, render is
 * the single entry point for new states. It skips any state equal to the last one and picks a
 * layout through the three show methods. Each show method makes exactly one of the three views
 * visible.
 */
package com.cyratia.cyratia.features.team.tabs.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyratia.core.views.font.FontTextView
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.view.RenderableView
import com.cyratia.cyratia.databinding.ViewTeamOverviewBinding
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.states.OverviewViewState
import com.cyratia.cyratia.features.team.tabs.views.adapter.OverviewAdapter

class TeamOverviewView(
    viewModel: TeamTabsViewModel,
    router: Router,
    context: Context
) : FrameLayout(context), RenderableView<OverviewViewState> {
    /**
     * Starts as a default OverviewViewState, so a first render whose state equals that default is
     * ignored and the inflated layout's own visibilities stay.
     */
    private lateinit var currentState: OverviewViewState

    /**
     * Inflated without attaching to this FrameLayout; the root is added only by addView at the end
     * of init, after the card is configured.
     */
    private val binding = ViewTeamOverviewBinding.inflate(LayoutInflater.from(context), this, false)

    private var adapter: OverviewAdapter

    init {
        currentState = OverviewViewState()

        adapter = OverviewAdapter(viewModel, router)

        binding.recyclerViewTeamOverview.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTeamOverview.adapter = adapter

        binding.root.findViewById<CardView>(R.id.cardView_basic).also { card ->
            card.findViewById<TextView>(R.id.textView_basic_card_title).let {
                it.text = context.getString(R.string.hoyle_empty_title)
            }
            card.findViewById<TextView>(R.id.textView_basic_card_body).let {
                it.text = context.getString(R.string.hoyle_empty_content)
            }
            card.findViewById<View>(R.id.imageView_basic_card_dismiss).let {
                it.visibility = GONE
            }
            card.findViewById<View>(R.id.textView_basic_card_subtitle).let {
                it.visibility = GONE
            }
            // The call-to-action asks the view model to reload and switches to the loading layout
            // at once. currentState is not changed here.
            card.findViewById<FontTextView>(R.id.textView_basic_card_call_to_action).let {
                it.text = context.getString(R.string.invoicing_create_retry)

                it.setOnClickListener {
                    viewModel.refreshOverviewTabData()
                    showLoadingState()
                }
            }
        }

        addView(binding.root)
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // No-op
    }

    override fun render(state: OverviewViewState) {
        // Relies on OverviewViewState equality, so re-emitting an equal state causes no visibility
        // change and no adapter update.
        if (currentState == state) {
            return
        }
        currentState = state
        // Branch order matters: isLoading wins even when rows are present, e.g. isLoading = true
        // with three rows shows only the spinner. Rows are handed to the adapter only in the
        // non-empty branch.
        when {
            state.isLoading -> {
                showLoadingState()
            }
            state.rows.isNotEmpty() -> {
                showListState()
                adapter.accept(state.rows)
            }
            state.rows.isEmpty() -> {
                showEmptyState()
            }
        }
    }

    private fun showLoadingState() {
        binding.loading.visibility = View.VISIBLE
        binding.recyclerViewTeamOverview.visibility = View.GONE
        binding.frameLayoutTeamOverviewEmpty.visibility = View.GONE
    }

    private fun showListState() {
        binding.loading.visibility = View.GONE
        binding.recyclerViewTeamOverview.visibility = View.VISIBLE
        binding.frameLayoutTeamOverviewEmpty.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.loading.visibility = View.GONE
        binding.recyclerViewTeamOverview.visibility = View.GONE
        binding.frameLayoutTeamOverviewEmpty.visibility = View.VISIBLE
    }

}
