/*
 * Displays one results row for an event from a ResultState: the row collapses for hidden or future
 * states and otherwise shows an in-progress banner, a cancelled banner or a tinted clickable
 * label. setEventDetailResult is the entry point and dispatches on the state to a setup method.
 * Most setup methods hide the four top-level sections with hideAllTopLevelViews, reveal the one
 * they need, then tint the label and both dividers through colorClickableText. A tap on the
 * revealed section passes the same ResultState to the Listener. The listener is read when the tap
 * happens, so it may be set before or after the state.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.GameEventResults
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.ResultState

@SuppressLint("RestrictedApi")
class EventDetailResultsRowView: LinearLayout {
    /**
     * Callback that receives the state the row was showing when its visible section was tapped.
     */
    interface Listener {
        fun onEventDetailResultClicked(resultState: ResultState)
    }

    /**
     * Null until setListener is called, and taps do nothing while it is null.
     */
    private var listener: Listener? = null

    /**
     * Every constructor runs viewInit, so the child views can be looked up by id as soon as the
     * row exists.
     */
    constructor(context: Context) : super(context) {
        viewInit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewInit(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        viewInit(context, attrs, defStyle)
    }

    fun setListener(newListener: Listener) {
        listener = newListener
    }

    private fun viewInit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Attaches the row layout as children of this view, and every findViewById call below
        // relies on those children.
        inflate(context, R.layout.view_event_detail_result_row, this)
    }

    /**
     * Can be called again on the same view. Each visible state sets the row back to VISIBLE,
     * because the Hidden and future states set the whole row to GONE.
     */
    fun setEventDetailResult(result: ResultState) {
        when(result) {
            ResultState.Cancelled -> {
                setupCancelledView(result)
            }
            is ResultState.Live -> {
                setupLiveEvent(result)
            }
            is ResultState.PostGameReport -> {
                setupPostGameReport(result)
            }
            is ResultState.InThePast -> {
                setupEventInThePast(result)
            }
            is ResultState.InTheFuture -> {
                setupEventInTheFuture(result)
            }
            ResultState.Hidden -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * A future event shows nothing, and GONE also gives up the row's space in the layout.
     */
    private fun setupEventInTheFuture(result: ResultState.InTheFuture) {
        visibility = View.GONE
    }

    private fun setupEventInThePast(result: ResultState.InThePast) {
        // The label depends on isGame and reads as either game chat or event chat.
        val text = if (result.isGame) {
            context.getString(R.string.view_game_chat)
        } else {
            context.getString(R.string.view_event_chat)
        }
        // A past event uses the same raw-results colour that a RawGameResults report uses.
        setupNonInGameLayout(text, R.color.event_detail_results_raw) {
            listener?.onEventDetailResultClicked(result)
        }
    }

    private fun setupPostGameReport(result: ResultState.PostGameReport) {
        // This when covers every GameEventResults case to pick the tint; for example, GameWon
        // colours the label and both dividers with the win colour.
        val color = when (result.gameEventResults) {
            is GameEventResults.GameWon -> R.color.event_detail_results_win
            is GameEventResults.GameLost -> R.color.event_detail_results_loss
            is GameEventResults.GameTie -> R.color.event_detail_results_tie
            is GameEventResults.RawGameResults -> R.color.event_detail_results_raw
        }
        setupNonInGameLayout(
            result.gameEventResults.title.getText(context),
            color
        ) {
            listener?.onEventDetailResultClicked(result)
        }
    }

    private fun setupLiveEvent(result: ResultState.Live) {
        visibility = View.VISIBLE
        // Only the non-in-game section is hidden here, instead of all four sections through
        // hideAllTopLevelViews.
        findViewById<View>(R.id.event_detail_results_non_in_game_layout).visibility = View.GONE

        findViewById<TextView>(R.id.event_detail_results_game_in_progress_text)
                .text = context.getString(
                    if (result.isGame) {
                        R.string.game_in_progress
                    } else {
                        R.string.event_in_progress
                    })

        with (findViewById<View>(R.id.event_detail_results_game_in_progress_layout)) {
            this.visibility = View.VISIBLE
            // A tap on the in-progress banner reports the Live state.
            setOnClickListener {
                listener?.onEventDetailResultClicked(result)
            }
        }
    }

    /**
     * The parameter is typed as ResultState, so the listener receives the Cancelled object itself.
     */
    private fun setupCancelledView(result: ResultState) {
        visibility = View.VISIBLE
        // Reset the sections first so that one left visible by an earlier state does not stay on
        // screen when the row is reused.
        hideAllTopLevelViews()
        findViewById<View>(R.id.event_detail_results_non_in_game_layout).visibility = View.VISIBLE
        with (findViewById<View>(R.id.event_detail_results_canceled_layout)) {
            visibility = View.VISIBLE
            setOnClickListener {
                listener?.onEventDetailResultClicked(result)
            }
        }
        // Tints the label and both dividers with the cancelled colour.
        colorClickableText(ContextCompat.getColor(context, R.color.event_detail_results_cancelled))
    }

    /**
     * Hides all four sections. Callers must run this before they reveal their own section, or the
     * reveal would be undone.
     */
    private fun hideAllTopLevelViews() {
        findViewById<View>(R.id.event_detail_results_game_in_progress_layout).visibility = View.GONE
        findViewById<View>(R.id.event_detail_results_canceled_layout).visibility = View.GONE
        findViewById<View>(R.id.event_detail_results_non_in_game_layout).visibility = View.GONE
        findViewById<View>(R.id.event_detail_results_clickable_text_layout).visibility = View.GONE
    }

    /**
     * Shared setup for past events and post-game reports: it shows the row, resets the sections,
     * shows the label with its text, wires onClick and applies the tint.
     */
    private fun setupNonInGameLayout(
        text: String,
        colorId: Int,
        onClick: () -> Unit) {
        visibility = View.VISIBLE
        hideAllTopLevelViews()
        findViewById<View>(R.id.event_detail_results_non_in_game_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.event_detail_results_clickable_text).text = text

        with(findViewById<View>(R.id.event_detail_results_clickable_text_layout)) {
            visibility = View.VISIBLE
            // Each call replaces the earlier click listener, so a reused row reports only its
            // latest state.
            setOnClickListener {
                onClick()
            }
        }
        colorClickableText(ContextCompat.getColor(context, colorId))
    }

    /**
     * Despite its name, colorId holds a resolved colour int from ContextCompat.getColor, not a
     * resource id. The same value is used for the text colour and for both divider backgrounds.
     */
    private fun colorClickableText(colorId: Int) {
        findViewById<TextView>(R.id.event_detail_results_clickable_text).setTextColor(colorId)
        findViewById<View>(R.id.event_detail_results_top_divider).setBackgroundColor(colorId)
        findViewById<View>(R.id.event_detail_results_bottom_divider).setBackgroundColor(colorId)
    }
}
