/*
 * Binds one schedule entry to a list item, filling in its date, time, title, location, flag
 * colour, availability icon, results badge, canceled state and team name or icon. bind runs in one
 * of two modes. If row.displayAvailabilityButtons is set, a spring animation brings in a
 * quick-action strip with three availability buttons over the event details. Otherwise the details
 * stay visible, a tap on the item navigates or opens a dialog, and the right button can edit a
 * score, open an upsell or request availability. User actions leave as UiEvents on the relay, or
 * as Router navigation, so this holder never changes data itself. Holders are reused, so most
 * views get an explicit visibility on every path through bind.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.jakewharton.rxrelay2.Relay
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.EventColor
import com.cyratia.cyratia.core.models.SetAvailabilityButtonClickedEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.row.ScheduleRow
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.features.schedule.eventdetail.EventUtility
import com.cyratia.cyratia.features.team.model.AvailabilityButtonClickedEvent
import com.cyratia.cyratia.navigation.Router

class ScheduleRowViewHolder(

    private val relay: Relay<UiEvent>,
    private val router: Router,
    itemView: View

) : RecyclerView.ViewHolder(itemView), RowViewHolder<ScheduleRow> {

    private val eventDay: TextView = itemView.findViewById(R.id.textView_event_day)
    private val eventDayOfWeek: TextView = itemView.findViewById(R.id.textView_event_day_of_week)
    private val eventTime: TextView = itemView.findViewById(R.id.textView_event_time)
    private val eventName: TextView = itemView.findViewById(R.id.textView_event_name)
    private val locationName: TextView = itemView.findViewById(R.id.textView_event_location)
    private val rightButton: ImageButton = itemView.findViewById(R.id.button_availability)
    private val teamName: TextView = itemView.findViewById(R.id.textView_event_team_name)
    private val availabilityButtonLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_quick_action)
    private val mainEventLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_event_details)
    private val goingButton: Button = itemView.findViewById(R.id.button_availability_going)
    private val maybeButton: Button = itemView.findViewById(R.id.button_availability_maybe)
    private val noButton: Button = itemView.findViewById(R.id.button_availability_no)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar_availability_progress)
    private val eventResults: TextView = itemView.findViewById(R.id.textView_event_results)
    private val canceled: TextView = itemView.findViewById(R.id.textView_event_cancelled)

    /**
     * Each holder owns its spring system, and activeSpring holds the one animation that is running
     * so that a new bind can stop it.
     */
    private val springSystem = SpringSystem.create()
    private var activeSpring: Spring? = null

    override fun bind(row: ScheduleRow) {

        eventDay.text = row.date
        eventDayOfWeek.text = row.day
        row.time?.let {
            eventTime.text = row.time
            eventTime.visibility = View.VISIBLE
        } ?: kotlin.run { eventTime.visibility = View.GONE }
        eventName.text = row.title
        locationName.text = row.locationName

        // Picks the colour whose apiName matches row.flagColor from the set for games or for other
        // events. If nothing matches, no flag drawable is applied.
        val eventColor = EventColor.getColorsForEvent(row.isGame).firstOrNull { it.apiName == row.flagColor }
        eventColor?.let {
            val flagDrawable = ContextCompat.getDrawable(locationName.context, eventColor.flagDrawable)
            locationName.let {
                val dimen = it.resources.getDimensionPixelSize(R.dimen.text_xxxsmall)
                // Bounds must be set explicitly because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing without them. The flag is drawn as a
                // square with the small text dimension as its side.
                flagDrawable?.setBounds(0, 0, dimen, it.resources.getDimensionPixelSize(R.dimen.text_xxxsmall))
            }
            eventTime.setCompoundDrawables(flagDrawable, null, null, null)
            eventTime.compoundDrawablePadding = Utils.dpToPx(8)
        }

        // These are reset on every bind because a recycled holder may still show the progress bar
        // from an earlier availability tap.
        rightButton.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        when (row.availabilityStatus) {
            AvailabilityStatus.GOING -> rightButton.setImageResource(R.drawable.icon_availability_going)
            AvailabilityStatus.MAYBE -> rightButton.setImageResource(R.drawable.icon_availability_maybe)
            AvailabilityStatus.NOT_GOING -> rightButton.setImageResource(R.drawable.icon_availability_no)
            else -> rightButton.setImageResource(R.drawable.availability_unknown)
        }

        // Quick-action mode sends two events, in order. The first is the chosen status for
        // row.availabilityId, which must be non-null here or the !! throws. The second is an
        // AvailabilityButtonClickedEvent with a null id. After that the spinner takes the place of
        // the right button.
        if (row.displayAvailabilityButtons) {

            goingButton.setOnClickListener {
                if (!itemView.context.isConnected()) {
                    itemView.context.showNoInternetDialog()
                } else {
                    relay.accept(SetAvailabilityButtonClickedEvent(row.availabilityId!!, AvailabilityStatus.GOING))
                    relay.accept(AvailabilityButtonClickedEvent(null))
                    displayProgress()
                }
            }
            maybeButton.setOnClickListener {
                if (!itemView.context.isConnected()) {
                    itemView.context.showNoInternetDialog()
                } else {
                    relay.accept(SetAvailabilityButtonClickedEvent(row.availabilityId!!, AvailabilityStatus.MAYBE))
                    relay.accept(AvailabilityButtonClickedEvent(null))
                    displayProgress()
                }
            }
            noButton.setOnClickListener {
                if (!itemView.context.isConnected()) {
                    itemView.context.showNoInternetDialog()
                } else {
                    relay.accept(SetAvailabilityButtonClickedEvent(row.availabilityId!!, AvailabilityStatus.NOT_GOING))
                    relay.accept(AvailabilityButtonClickedEvent(null))
                    displayProgress()
                }
            }
            // In this mode a tap on the item sends only the null-id event and sets no status. The
            // right button's listener is cleared so that it does nothing while the strip is shown.
            itemView.setOnClickListener { relay.accept(AvailabilityButtonClickedEvent(null)) }
            rightButton.setOnClickListener(null)
            animate(availabilityButtonLayout, mainEventLayout, rightButton)

        } else {
            availabilityButtonLayout.visibility = View.GONE
            mainEventLayout.visibility = View.VISIBLE

            // On a tap, row.destination takes precedence. If it is absent, row.rowDialog is shown
            // as a list dialog. If both are null, the tap does nothing apart from the connectivity
            // check.
            itemView.setOnClickListener {

                if (!itemView.context.isConnected()) {
                    itemView.context.showNoInternetDialog()

                } else {

                    row.destination?.let {
                        router.navigateTo(it)

                    } ?: kotlin.run {
                        row.rowDialog?.let {

                            val builder = AlertDialog.Builder(itemView.context)

                            builder.setTitle(it.title)

                            val recylerView = RecyclerView(itemView.context)
                            recylerView.layoutManager = LinearLayoutManager(itemView.context)

                            builder.setView(recylerView)

                            val dialog: AlertDialog = builder.create()

                            // The adapter is built after the dialog because it is given the
                            // dialog. Clicking any row in it dismisses the dialog, and long clicks
                            // are ignored.
                            val adapter = GenericAdapter(dialog, router, object : BaseAdapter.Listener {

                                override fun onRowClicked(row: Row) {
                                    dialog.dismiss()
                                }

                                override fun onRowLongClicked(row: Row) {
                                }
                            })

                            adapter.accept(it.rows)
                            recylerView.adapter = adapter
                            dialog.show()
                        }
                    }
                }
            }

            if (row.displayRightButton) {

                if (row.enableRightButtonClicks) {
                    // Score editing needs both the flag and a destination. In that case the button
                    // shows the results icon and goes straight there, with no connectivity check.
                    if (row.displayScoreEdit && row.editScoreDestination != null) {
                        rightButton.setImageResource(R.drawable.results)
                        rightButton.setOnClickListener { router.navigateTo(row.editScoreDestination!!) }
                    } else {
                        // Fallback order on click: an upsell destination first. If there is none
                        // and availability can still be set, the row's id is sent after a
                        // connectivity check. Otherwise the cut-off dialog is shown.
                        rightButton.setOnClickListener {
                            row.upsellDestination?.let {
                                router.navigateTo(row.upsellDestination!!)
                            } ?: run {
                                if (row.canSetAvailability) {
                                    if (!itemView.context.isConnected()) {
                                        itemView.context.showNoInternetDialog()
                                    } else {
                                        relay.accept(AvailabilityButtonClickedEvent(row.rowId))
                                    }
                                } else {
                                    EventUtility.showAvailabilityCutOffDialog(itemView.context)
                                }
                            }
                        }
                    }
                } else {
                    rightButton.setOnClickListener(null)
                }

                rightButton.visibility = View.VISIBLE
            } else {
                rightButton.setOnClickListener(null)
                rightButton.visibility = View.GONE
            }
        }

        // A non-empty result replaces the location line with a coloured badge. Empty or null
        // clears the text and restores the default background, so a reused holder keeps no earlier
        // badge.
        if (!row.results.isNullOrEmpty()) {
            eventResults.text = row.results
            eventResults.setBackgroundResource(
                getDrawableResIdBasedOnResults(row.tracksPoints, row.results!!))
            eventResults.visibility = View.VISIBLE
            locationName.visibility = View.GONE
        } else {
            eventResults.text = ""
            eventResults.setBackgroundResource(getDefaultResultsDrawableResId())
            eventResults.visibility = View.GONE
            locationName.visibility = View.VISIBLE
        }

        // This runs after the mode branches, so a canceled event hides the right button even when
        // a branch above made it visible. Its time and name are dimmed to 60% opacity.
        if (row.isCanceled) {
            canceled.visibility = View.VISIBLE
            locationName.visibility = View.GONE
            rightButton.visibility = View.GONE
            eventTime.alpha = 0.6f
            eventName.alpha = 0.6f
        } else {
            canceled.visibility = View.GONE
            // The canceled branch hides the location. This line recomputes it with the same rule
            // as the results block, so it is visible only when there is no result.
            locationName.visibility = if (row.results.isNullOrEmpty()) View.VISIBLE else View.GONE
            eventTime.alpha = 1f
            eventName.alpha = 1f
        }

        if (row.teamName != null) {
            teamName.visibility = View.VISIBLE
            teamName.text = row.teamName
        } else {
            teamName.visibility = View.GONE
        }

        if (row.teamIconUrl != null) {
            // A team icon replaces the availability or results image set earlier on the same
            // button. When there is no icon, cancelRequest stops a pending load for a previous row
            // from landing in this recycled view.
            Picasso.get().load(row.teamIconUrl).into(rightButton)
        } else {
            Picasso.get().cancelRequest(rightButton)
        }
    }

    /**
     * The spinner takes the right button's place until a later bind resets both.
     */
    private fun displayProgress() {
        rightButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Destroying the previous spring first keeps two animations from writing to the same view's
     * scale. The from views become INVISIBLE rather than GONE, so they keep their layout space
     * while `to` is shown.
     */
    private fun animate(to: View, vararg from: View) {
        activeSpring?.destroy()
        val spring = springSystem.createSpring()
        activeSpring = spring
        spring.springConfig = SpringConfig.fromOrigamiTensionAndFriction(30.0, 4.0)

        for (hideView in from) {
            hideView.visibility = View.INVISIBLE
        }
        to.visibility = View.VISIBLE

        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring?) {
                to.scaleX = spring?.currentValue?.toFloat() ?: 0f
            }
        })

        // A new spring rests at 0, so setting the end value to 1.0 grows the strip's scaleX from 0
        // to full width. That movement uses a tension of 30 and a friction of 4.
        spring.endValue = 1.0
    }

    /**
     * The first letter of the result picks the badge, and only when the event tracks points. For
     * example, "W 3-1" gives the win background and "L 0-2" gives the loss background. "T…", any
     * other text, or tracksPoints false all give the default, which is the same drawable as a tie.
     */
    private fun getDrawableResIdBasedOnResults(tracksPoints: Boolean, rawResults: String): Int {

        if (!tracksPoints) {
            return getDefaultResultsDrawableResId()
        } else if (rawResults.startsWith("W")) {
            return R.drawable.schedule_results_win_background
        } else if (rawResults.startsWith("T")) {
            return R.drawable.schedule_results_tie_or_non_pts
        } else if (rawResults.startsWith("L")) {
            return R.drawable.schedule_results_loss_background
        }

        return getDefaultResultsDrawableResId()
    }

    private fun getDefaultResultsDrawableResId(): Int = R.drawable.schedule_results_tie_or_non_pts
}
