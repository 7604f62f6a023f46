/*
 * Binds a recipient row that is either a single entry with a checkbox or an expandable group whose
 * members are inflated as child rows when it is expanded. Selection changes from the row, its
 * checkbox or a member checkbox all go through handleRowClick. That method either publishes a
 * RowClickedEvent on the relay or, for rows flagged as over the limit, unchecks the box and shows
 * a dialog. Tapping an expandable row publishes RecipientMemberClickedEvent instead. Because
 * holders are recycled, bind resets listeners, colors, margins and child views every time.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.Relay
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.models.RowClickedEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.utils.loadUrl
import com.cyratia.cyratia.features.messaging.model.RecipientRow
import com.cyratia.cyratia.features.messaging.model.SecondaryRecipientRow
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientMemberClickedEvent

class RecipientViewHolder(itemView: View, private val relay: Relay<UiEvent>) : RecyclerView.ViewHolder(itemView), RowViewHolder<RecipientRow> {

    private val memberName: TextView = itemView.findViewById(R.id.textView_recipient_member_name)
    private val usersLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_recipient_users)
    private val icon: ImageView = itemView.findViewById(R.id.imageView_recipient_expand_icon)
    private val memberImage: ImageView = itemView.findViewById(R.id.imageView_list_image)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox_recipient)
    /**
     * Set while handleRowClick unchecks a box itself, so the change listener this triggers returns
     * at once instead of treating the revert as a new click.
     */
    private var revertingCheck = false

    override fun bind(row: RecipientRow) {
        memberName.text = row.primaryText
        if (row.isSelectable) {
            // For a non-expandable row, the click acts on its first secondary row. Such rows need
            // at least one secondary row, or the indexing throws.
            val clickFunction: (View) -> Unit = {
                if (row.isExpandable) {
                    relay.accept(RecipientMemberClickedEvent(row.rowId))
                } else {
                    val associatedRow = row.secondaryRows[0] as SecondaryRecipientRow
                    handleRowClick(row, associatedRow.rowId, checkBox)
                }
            }

            if (row.isExpanded) {
                itemView.setOnClickListener { clickFunction(it) }
            } else {
                itemView.setOnClickListener { clickFunction(it) }
            }
            memberName.setTextColor(ContextCompat.getColor(memberName.context, R.color.text_primary))
        } else {
            memberName.setOnClickListener(null)
            itemView.setOnClickListener(null)
            memberName.setTextColor(ContextCompat.getColor(memberName.context, R.color.text_disabled))
        }

        // Checked only when there is exactly one secondary row and it is selected. A row with two
        // selected secondary rows shows unchecked.
        val isChecked = row.secondaryRows.size == 1 && (row.secondaryRows[0] as SecondaryRecipientRow).isSelected
        // The listener is cleared before isChecked is set, so the programmatic change does not
        // fire handleRowClick and publish a spurious click from a recycled holder.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isChecked
        if (row.isSelectable) {
            checkBox.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
                handleRowClick(row, (row.secondaryRows[0] as SecondaryRecipientRow).rowId, checkBox)
            }
        }

        if (row.isExpandable && !row.isExpanded) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.collapsed)
            checkBox.visibility = View.GONE
        } else if (row.isExpandable && row.isExpanded) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.expanded)
            checkBox.visibility = View.GONE
        } else {
            icon.visibility = View.GONE
            icon.setImageDrawable(null)
            checkBox.visibility = View.VISIBLE
        }
        memberImage.loadUrl(row.imageUrl, R.drawable.user)
        // Removes the member views from the previous bind, so a recycled holder does not stack old
        // children.
        usersLayout.removeAllViews()
        // Collapsed rows set both bottom margins to 0 dp, undoing the 24 dp an earlier expanded
        // bind may have left.
        if (!row.isExpanded) {
            var params = usersLayout.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = Utils.dpToPx(0)
            usersLayout.layoutParams = params
            params = memberName.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = Utils.dpToPx(0)
            memberName.layoutParams = params
        } else {
            // Expanded rows always get the blue name color, overriding the color chosen from
            // isSelectable above.
            memberName.setTextColor(ContextCompat.getColor(memberName.context, R.color.blue_800))
            var params = memberName.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = Utils.dpToPx(24)
            memberName.layoutParams = params
            params = usersLayout.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = Utils.dpToPx(24)
            usersLayout.layoutParams = params
            for ((index, recipient) in row.secondaryRows.withIndex()) {
                val userRow = recipient as SecondaryRecipientRow
                val userView = LayoutInflater.from(itemView.context).inflate(R.layout.row_recipient_user, usersLayout, false)
                val userName = userView.findViewById<TextView>(R.id.textView_recipient_member_name)
                val userCheckBox = userView.findViewById<CheckBox>(R.id.checkBox_recipient)
                userName.text = userRow.primaryText
                // isChecked is set on a freshly inflated view before its listener is attached, so
                // the initial value fires no event.
                userCheckBox.isChecked = userRow.isSelected
                userCheckBox.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
                    handleRowClick(row, userRow.rowId, userCheckBox)
                }
                if (userRow.isSelectable) {
                    // Tapping a member name publishes the click directly, without the over-limit
                    // check that handleRowClick performs.
                    userName.setOnClickListener { relay.accept(RowClickedEvent(userRow.rowId, "chattable_user")) }
                    userName.setTextColor(ContextCompat.getColor(userName.context, R.color.text_primary))
                } else {
                    userName.setOnClickListener(null)
                    userName.setTextColor(ContextCompat.getColor(userName.context, R.color.text_disabled))
                }

                val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // Every member except the last gets a 24 dp bottom margin. With three members,
                // indices 0 and 1 get it and index 2 does not; the container carries its own 24
                // dp.
                if (index != row.secondaryRows.size - 1) {
                    layoutParams.bottomMargin = Utils.dpToPx(24)
                }
                userView.layoutParams = layoutParams
                usersLayout.addView(userView)
            }
        }
    }

    /**
     * Acts on checkBox.isChecked. If the row is flagged over the limit and the box is checked, it
     * unchecks the box again and shows a dialog explaining why. Otherwise it publishes the given
     * row id.
     */
    private fun handleRowClick(row: RecipientRow, rowId: String, checkBox: CheckBox) {
        if (revertingCheck) return
        if (row.displayOverLimitDialogOnClick && checkBox.isChecked) {
            // The flag brackets only the programmatic uncheck. Setting isChecked fires the change
            // listener synchronously, which would otherwise re-enter this method.
            revertingCheck = true
            checkBox.isChecked = false
            revertingCheck = false
            AlertDialog.Builder(itemView.context)
                    .setTitle(itemView.context.getString(R.string.group_overlimit_dialog_title))
                    .setMessage(itemView.context.getString(R.string.group_overlimit_dialog_message))
                    .setPositiveButton(R.string.global_ok, null)
                    .show()
        } else {
            relay.accept(RowClickedEvent(rowId, "chattable_user"))
        }
    }
}
