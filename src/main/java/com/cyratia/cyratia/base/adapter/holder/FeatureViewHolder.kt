/*
 * Binds a feature row onto a FeatureTextView item: colour, text, icon, divider and right text,
 * plus a click handler. A click navigates to the row's destination, else shows a dialog listing
 * the row's dialog rows through a GenericAdapter, else publishes a RowClickedEvent on the relay;
 * the adapter listener hears every click.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.Relay
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.models.RowClickedEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.row.FeatureRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.views.ui.FeatureTextView
import com.cyratia.cyratia.navigation.Router

class FeatureViewHolder(
    relay: Relay<UiEvent>,
    router: Router?,
    listener: BaseAdapter.Listener,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RowViewHolder<FeatureRow> {

    private val relay = relay
    private val router = router
    private val listener = listener
    private val featureView = itemView as FeatureTextView

    override fun bind(row: FeatureRow) {
        // The listener is replaced on each bind, so the captured row is always the one currently
        // shown.
        itemView.setOnClickListener { view ->
            if (row.destination != null && router != null) {
                router.navigateTo(row.destination!!)
            } else if (row.rowDialog != null && router != null) {
                // Show Singular-Column Dialog
                row.rowDialog?.let { rowDialog ->
                    val builder = AlertDialog.Builder(view.context)
                    builder.setTitle(rowDialog.title)

                    val dialogRecycler = RecyclerView(view.context)
                    dialogRecycler.layoutManager = LinearLayoutManager(view.context)
                    builder.setView(dialogRecycler)
                    // The dialog is built before the adapter because the adapter takes it and the
                    // row-click callback dismisses it.
                    val dialog = builder.create()

                    val genericAdapter = GenericAdapter(dialog, router, object : BaseAdapter.Listener {
                        override fun onRowLongClicked(row: Row) {
                        }

                        override fun onRowClicked(row: Row) {
                            // When a row on the dialog is clicked, dismiss the dialog.
                            dialog.dismiss()
                        }
                    })

                    genericAdapter.accept(rowDialog.rows)

                    dialogRecycler.adapter = genericAdapter

                    dialog.show()
                }
            } else {
                val event = RowClickedEvent(row.rowId, row.type, row.extras, row)
                relay.accept(event)
            }
            listener.onRowClicked(row)
        }

        // Rows with these ids get the negative colour; every other row is reset to the default so
        // a recycled view does not keep the negative tint.
        if(row.rowId == "delete_account" || row.rowId == "leave_team") {
            featureView.setTextColor(R.color.selector_negative)
        } else {
            featureView.setTextColor(R.color.bluegrey_900)
        }

        // Literal text wins over the string resource; if both are null the view keeps the text
        // from its previous binding.
        if (row.primaryText != null) {
            featureView.setText(row.primaryText)
        } else if (row.primaryTextRes != null) {
            val resources = itemView.context.resources
            featureView.setText(resources.getString(row.primaryTextRes!!))
        }

        // If neither icon is set, the previous icon stays in place.
        if (row.leftIcon != null) {
            featureView.setLeftIcon(row.leftIcon)
        } else if (row.leftIconDrawable != null) {
            featureView.setLeftIcon(row.leftIconDrawable!!)
        }

        featureView.setLeftIconEnabled(row.isEnabled)
        featureView.setHasDivider(row.hasDivider)

        if (row.rightText != null) {
            featureView.setRightText(row.rightText)
        } else {
            featureView.disableRightText()
        }
    }
}
