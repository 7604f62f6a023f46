/*
 * Binds a GenericListRow into a reusable list row: the texts, an icon from a resource or from a
 * Picasso URL, a selection overlay, and either a checkbox or a count badge. A click runs the first
 * action that applies, in this order: navigate to the destination, run the navigation command,
 * show a dialog that lists the row's dialog rows through a nested BaseAdapter, or emit a
 * RowClickedEvent on the relay. listener.onRowClicked is called after any of these. Holders are
 * reused, so each branch sets visibility, listeners and image state again to keep an earlier row's
 * state from showing.
 */
package com.cyratia.core.adapters.holder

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
import com.cyratia.core.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.core.models.LongPressEvent
import com.cyratia.core.models.RowClickedEvent
import com.cyratia.core.models.RowToggledEvent
import com.cyratia.core.models.UiEvent
import com.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.views.ui.ToggleView
import com.cyratia.cyratia.navigation.Router
import java.util.Locale

internal class GenericViewHolder(
    private val router: Router?,
    private val relay: Relay<UiEvent>,
    private val listener: BaseAdapter.Listener,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<GenericListRow> {

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private val listImage: ImageView = itemView.findViewById(R.id.imageView_list_image)
    private val selectOverlay: ToggleView = itemView.findViewById(R.id.toggleView_list_select_overlay)
    private val primaryText: TextView = itemView.findViewById(R.id.textView_list_row_1)
    private val secondaryText: TextView = itemView.findViewById(R.id.textView_list_row_2)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox_list_row)
    private val checkBoxWrapper: LinearLayout = itemView.findViewById(R.id.linearLayout_right_wrapper)
    private val badgeArea: Button = itemView.findViewById(R.id.button_badge)

    init {
        // The overlay icons do not depend on the row, so they are set once here and not in bind.
        selectOverlay.setSelectedResource(R.drawable.icon_avatar_eye_off)
        selectOverlay.setUnselectedResource(R.drawable.icon_avatar_eye)
    }

    override fun bind(row: GenericListRow) {
        val rowValue = row

        // A disabled row keeps any click listener from an earlier bind. A disabled view does not
        // deliver touch clicks to it.
        if (rowValue.isClickable) {
            itemView.isEnabled = true
            itemView.setOnClickListener {
                // The first true case wins. When router is null, the first three cases are all
                // skipped and the relay event is sent.
                when {
                    rowValue.destination != null && router != null -> router.navigateTo(rowValue.destination)
                    rowValue.navigationCommand != null && router != null -> router.command(rowValue.navigationCommand)
                    rowValue.rowDialog != null && router != null -> {
                        val rowDialog = rowValue.rowDialog
                        // Declared before the adapter so that its listener can capture it. It
                        // holds the dialog only after create() runs below.
                        var dialog: AlertDialog? = null
                        val builder = AlertDialog.Builder(itemView.context)
                        builder.setTitle(rowDialog.title)
                        val dialogAdapter = BaseAdapter(router, object : BaseAdapter.Listener {
                            override fun onRowClicked(row: Row) {
                                // Tapping any row inside the dialog closes it. onRowLongClicked
                                // does nothing.
                                dialog?.dismiss()
                            }

                            override fun onRowLongClicked(row: Row) {}
                        })
                        dialogAdapter.accept(rowDialog.rows)
                        val dialogRecyclerView = RecyclerView(itemView.context)
                        dialogRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                        dialogRecyclerView.adapter = dialogAdapter
                        builder.setView(dialogRecyclerView)
                        dialog = builder.create()
                        dialog.show()
                    }
                    else -> relay.accept(RowClickedEvent(rowValue.rowId, rowValue.type, rowValue.extras))
                }

                // Called after every branch above, including navigation and the dialog.
                listener.onRowClicked(rowValue)
            }
        } else {
            itemView.isEnabled = false
        }

        // Selectable rows show the overlay and drop any long-press listener. Other rows get a
        // long-press listener that emits LongPressEvent, notifies the listener and returns true to
        // consume the event.
        if (rowValue.isSelectable) {
            selectOverlay.visibility = View.VISIBLE
            selectOverlay.isSelected = rowValue.isSelected
            itemView.setOnLongClickListener(null)
        } else {
            selectOverlay.visibility = View.GONE
            itemView.setOnLongClickListener {
                relay.accept(LongPressEvent())
                listener.onRowLongClicked(rowValue)
                true
            }
        }

        primaryText.text = rowValue.primaryText
        secondaryText.text = rowValue.secondaryText
        secondaryText.visibility = View.VISIBLE

        val picasso = Picasso.get()

        // Cancels a Picasso load from an earlier bind, so a late image cannot land on this reused
        // view.
        picasso.cancelRequest(listImage)

        // A null or empty URL takes the local path: the drawable resource if there is one,
        // otherwise the image and background are both cleared.
        if (rowValue.iconUrl.isNullOrEmpty()) {
            if (rowValue.iconDrawable != null) {
                listImage.setImageResource(rowValue.iconDrawable)
                if (rowValue.iconBackground != null) {
                    listImage.setBackgroundResource(rowValue.iconBackground)
                } else {
                    listImage.background = null
                }
            } else {
                listImage.setImageDrawable(null)
                listImage.background = null
            }
        } else {
            // A remote icon shows placeholderDrawable while loading and backupDrawable if the load
            // fails. The background is set the same way as on the local path.
            picasso
                .load(rowValue.iconUrl)
                .placeholder(rowValue.placeholderDrawable)
                .error(rowValue.backupDrawable)
                .into(listImage)
            if (rowValue.iconBackground != null) {
                listImage.setBackgroundResource(rowValue.iconBackground)
            } else {
                listImage.background = null
            }
        }

        listImage.visibility = View.VISIBLE

        if (rowValue.isCheckable) {
            checkBox.visibility = View.VISIBLE
            checkBoxWrapper.visibility = View.VISIBLE
            badgeArea.visibility = View.GONE

            // The old listener is removed before setting isChecked, so this programmatic change
            // does not emit a RowToggledEvent.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = rowValue.isSelected
            // The event carries only rowId, not the new checked state.
            checkBox.setOnCheckedChangeListener { _, _ -> relay.accept(RowToggledEvent(rowValue.rowId)) }
        } else {
            // A badge shows only when the count is positive. A count of 150 shows "99+" and a
            // count of 7 shows "7".
            if (rowValue.isBadgeable && (rowValue.badgeCount > 0)) {
                checkBoxWrapper.visibility = View.VISIBLE
                badgeArea.visibility = View.VISIBLE
                // The listener is cleared on the hidden checkbox so it cannot fire for this row.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.visibility = View.GONE
                val countText = if (rowValue.badgeCount > 99) {
                    String.format(Locale.getDefault(), "99+")
                } else {
                    String.format(Locale.getDefault(), rowValue.badgeCount.toString())
                }
                badgeArea.text = countText
            } else {
                checkBox.visibility = View.GONE
                checkBoxWrapper.visibility = View.GONE
                badgeArea.visibility = View.GONE
            }
        }
    }
}
