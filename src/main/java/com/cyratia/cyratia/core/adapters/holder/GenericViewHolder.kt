/*
 * Binds a GenericListRow to a list row view that RecyclerView reuses. On click, the row either
 * navigates, opens a dialog of nested rows, or posts a RowClickedEvent to the relay, and it then
 * always notifies the listener. Selectable rows show the eye toggle overlay. Other rows report
 * long presses through the relay and the listener. The icon comes from a Picasso URL load or a
 * drawable resource, and the right side shows a checkbox, a capped badge, or nothing. Each bind
 * resets every view it touches, so nothing from a previous row carries over.
 */
package com.cyratia.cyratia.core.adapters.holder

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.Relay
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.LongPressEvent
import com.cyratia.cyratia.core.models.RowClickedEvent
import com.cyratia.cyratia.core.models.RowToggledEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.views.ui.ToggleView
import com.cyratia.cyratia.navigation.Router
import java.util.Locale

/**
 * When router is null, every click falls through to a RowClickedEvent on the relay; listener is
 * told about every click and long press this holder handles.
 */
class GenericViewHolder(private val router: Router?,
                        private val relay: Relay<UiEvent>,
                        private val listener: BaseAdapter.Listener,
                        itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<GenericListRow> {
    private val listImage = itemView.findViewById<ImageView>(R.id.imageView_list_image)
    private val selectOverlay = itemView.findViewById<ToggleView>(R.id.toggleView_list_select_overlay)
    private val primaryText = itemView.findViewById<TextView>(R.id.textView_list_row_1)
    private val secondaryText = itemView.findViewById<TextView>(R.id.textView_list_row_2)
    private val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox_list_row)
    private val checkBoxWrapper = itemView.findViewById<LinearLayout>(R.id.linearLayout_right_wrapper)
    private val badgeArea = itemView.findViewById<Button>(R.id.button_badge)

    /**
     * These icons are the same for every row, so they are set once per holder, and bind only
     * switches the overlay's selected state.
     */
    init {
        // set icons for disclosable toggle view
        selectOverlay.setSelectedResource(R.drawable.icon_avatar_eye_off)
        selectOverlay.setUnselectedResource(R.drawable.icon_avatar_eye)
    }

    override fun bind(row: GenericListRow) {
        val destination = row.destination
        val navigationCommand = row.navigationCommand
        val rowDialog = row.rowDialog

        when {
            row.isClickable -> {
                itemView.isEnabled = true
                // Branches are tried in order: a destination wins over a navigation command, which
                // wins over a dialog. Each of these needs a router, and without one the click
                // becomes a RowClickedEvent.
                itemView.setOnClickListener {
                    when {
                        destination != null && router != null -> router.navigateTo(destination)
                        navigationCommand != null && router != null -> router.command(navigationCommand)
                        rowDialog != null && router != null -> {
                            // do UI work for presenting actions dialog
                            var dialog: AlertDialog? = null
                            val builder = AlertDialog.Builder(itemView.context)
                            builder.setTitle(rowDialog.title)

                            // Dismisses the dialog once one of its rows is clicked
                            val listener = object: BaseAdapter.Listener {
                                override fun onRowClicked(row: Row) {
                                    dialog?.dismiss()
                                }

                                override fun onRowLongClicked(row: Row) { }
                            }

                            val content = BaseAdapter(router, listener)

                            // Fill out the adapter with the rows
                            content.accept(rowDialog.rows)

                            // Constructs a recyclerview to contain that adapter, and set it to show in the dialog
                            val recyclerView = RecyclerView(itemView.context)

                            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                            recyclerView.adapter = content
                            builder.setView(recyclerView)

                            // Assigns a variable to our dialog, then shows it
                            dialog = builder.create()
                            dialog.show()

                        }
                        else -> relay.accept(RowClickedEvent(row.rowId, row.type, row.extras))
                    }
                    // Runs after whichever branch was taken, including navigation and dialog
                    // clicks.
                    listener.onRowClicked(row)
                }
            }
            else -> { itemView.isEnabled = false }
        }

        when {
            // Row shows the show/hide toggle overlay
            row.isSelectable -> {
                selectOverlay.visibility = View.VISIBLE
                selectOverlay.isSelected = row.isSelected
                // Cleared so a reused holder does not keep the long-press handler from an earlier
                // non-selectable row.
                itemView.setOnLongClickListener(null)
            }
            // Row reports long presses
            else -> {
                selectOverlay.visibility = View.GONE
                itemView.setOnLongClickListener {
                    // Returning true consumes the long press, so it does not also fire the click
                    // handler.
                    relay.accept(LongPressEvent()); listener.onRowLongClicked(row); return@setOnLongClickListener true }
            }
        }

        primaryText.text = row.primaryText
        secondaryText.text = row.secondaryText
        secondaryText.visibility = View.VISIBLE

        val picasso = Picasso.get()
        // Cancels any load still pending from a previous bind, so a slow earlier image cannot land
        // in this row after reuse.
        picasso.cancelRequest(listImage)

        val url = row.iconUrl
        val background = row.iconBackground

        // A non-empty URL takes priority over iconDrawable; Picasso shows placeholderDrawable
        // while loading and backupDrawable if the load fails.
        if (!url.isNullOrEmpty()) {
            picasso.load(url)
                    .placeholder(row.placeholderDrawable)
                    .error(row.backupDrawable)
                    .into(listImage)
            // The background is cleared when absent so the view does not keep the previous row's
            // background.
            background?.let {
                listImage.setBackgroundResource(it)
            } ?: run {
                listImage.background = null
            }
        } else {
            row.iconDrawable?.let {
                listImage.setImageResource(it)
                background?.let {
                    listImage.setBackgroundResource(it)
                } ?: run {
                    listImage.background = null
                }
            } ?: run {
                // With neither a URL nor a drawable, both the image and the background are
                // cleared.
                listImage.setImageDrawable(null)
                listImage.background = null
            }
        }

        listImage.visibility = View.VISIBLE

        when {
            // Row is using a checkbox
            row.isCheckable -> {
                checkBox.visibility = View.VISIBLE
                checkBoxWrapper.visibility = View.VISIBLE
                badgeArea.visibility = View.GONE
                // The old listener is removed before isChecked is set; otherwise restoring the
                // checked state on a reused view would emit a RowToggledEvent.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = row.isSelected
                // Only user toggles after bind reach the relay, and the event carries just the row
                // id, not the new checked state.
                checkBox.setOnCheckedChangeListener { _, _ ->
                    relay.accept(RowToggledEvent(row.rowId))
                }
            }
            // Row has a badge in place of the checkbox
            row.isBadgeable && row.badgeCount > 0 -> {
                checkBox.visibility = View.GONE
                checkBoxWrapper.visibility = View.VISIBLE
                badgeArea.visibility = View.VISIBLE

                // Counts above 99 are capped: 150 shows as 99+, while 7 shows as 7. A badgeable
                // row with a count of 0 or less falls to the last branch instead.
                val badgeNumber =
                    if (row.badgeCount > 99) {
                        String.format(Locale.getDefault(), "99+")
                    } else {
                        String.format(Locale.getDefault(), row.badgeCount.toString())
                    }
                badgeArea.text = badgeNumber
            }
            // Row has neither a checkbox nor a badge
            else -> {
                checkBox.visibility = View.GONE
                checkBoxWrapper.visibility = View.GONE
                badgeArea.visibility = View.GONE
            }
        }
    }
}
