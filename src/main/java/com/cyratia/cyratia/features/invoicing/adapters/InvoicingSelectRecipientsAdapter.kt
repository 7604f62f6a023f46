/*
 * Shows a sectioned, checkable list of team members for choosing invoice recipients, in which rows
 * with negative ids act as group toggles. onBindViewHolder fills each member row and wires its
 * checkbox to itemSelected or itemUnselected. Those two methods rewrite the shared selectedIds
 * list and then call notifyDataSetChanged, so every visible checkbox is rebound from that list.
 * Choosing a group replaces the whole selection with that group's pseudo id plus its matching
 * members, while choosing or clearing a single member drops every group id. Group membership comes
 * from members for roles and from memberInvoiceStatus for open or paid status.
 */
package com.cyratia.cyratia.features.invoicing.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.items.Member
import com.cyratia.core.models.SectionHeader
import com.cyratia.core.models.SectionHeaderItem
import com.cyratia.cyratia.R

/**
 * selectedIds is changed in place and never reassigned here, so a caller holding the same list
 * sees the current selection. contactCounts is dereferenced with !! for every member row. members
 * must hold a Member for each real member row in collection, because the role-based group branches
 * look it up with !!.
 */
class InvoicingSelectRecipientsAdapter(private val context: Context?, var collection: List<Item>?, var selectedIds: ArrayList<String>, var members: List<Member>?, private var contactCounts: Map<String, Int>?, private var teamLogoThumbnailLink: String?, private var memberInvoiceStatus: Map<String, String?>): RecyclerView.Adapter<InvoicingSelectRecipientsAdapter.ViewHolder>() {

    companion object {
        /**
         * Returned by getItemViewType and passed to ViewHolder, which uses it to decide which
         * child views to look up.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        // Pseudo-row ids for group selections; real member ids are never negative
        const val ID_EVERYONE = "-1"
        const val ID_ALL_PLAYERS = "-2"
        const val ID_ALL_NON_PLAYERS = "-3"
        const val ID_ALL_MANAGERS = "-4"
        /**
         * Selecting ID_EVERYONE or ID_ALL_INVOICES adds every non-header row, while clearing
         * either of them empties the whole selection.
         */
        const val ID_ALL_INVOICES = "-5"
        /**
         * The open and paid groups match members whose memberInvoiceStatus entry equals "open" or
         * "paid", ignoring case; a member with no entry belongs to neither group.
         */
        const val ID_OPEN_INVOICES = "-6"
        const val ID_PAID_INVOICES = "-7"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Header rows use their own layout with only a text view; ViewHolder must receive the same
        // viewType so it binds the matching views.
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_generic_header, parent, false)
            ViewHolder(view, viewType)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_generic, parent, false)
            ViewHolder(view, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only SectionHeader rows become headers; onBindViewHolder casts every other row to
        // Member, so collection must hold nothing else.
        return if (collection!![position] is SectionHeader)
            VIEW_TYPE_HEADER
        else
            VIEW_TYPE_ITEM
    }


    override fun getItemCount(): Int {
        // Throws if collection is null, so collection has to be set before the RecyclerView asks
        // for rows.
        return collection!!.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val context = itemView.context
        val viewType = getItemViewType(position)

        if (viewType == VIEW_TYPE_ITEM) {
            val item = collection!![position] as Member

            holder.primaryText.text = item.fullName
            // Hidden first because the holder may be recycled from a row that showed a count; it
            // is shown again only for a positive count.
            holder.secondaryText.visibility = View.GONE

            // A member missing from contactCounts counts as 0, so no entry gives no subtitle,
            // while an entry of 2 gives the plural text for 2.
            val numberOfInvoices = contactCounts!![item.id] ?: 0
            if (numberOfInvoices > 0) {
                holder.secondaryText.text = context.resources.getQuantityString(R.plurals.invoice_family_members, numberOfInvoices, numberOfInvoices)
                holder.secondaryText.visibility = View.VISIBLE
            }

            holder.listImage.background = ContextCompat.getDrawable(context, R.drawable.circle)

            // A member with links and a non-empty thumbnail gets that image, with the default user
            // icon shown until it loads.
            if (item.links != null && !TextUtils.isEmpty(item.thumbnailLink)) {
                Picasso.get()
                    .load(item.thumbnailLink)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.user)!!)
                    .into(holder.listImage)
            } else if (item.id == null) {
                // A row with a null id shows the team logo instead, with the app icon as its
                // placeholder.
                Picasso.get()
                    .load(teamLogoThumbnailLink)
                    .placeholder(R.drawable.ic_cyratia)
                    .into(holder.listImage)
            } else {
                // Cancelling stops a load started for an earlier bind of this recycled view from
                // later overwriting the default user image.
                Picasso.get().cancelRequest(holder.listImage)
                holder.listImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user))
            }


            // The listener is removed before isChecked is set; otherwise restoring the state of a
            // recycled row would fire the previous row's listener and change the selection.
            holder.listCheckBox.setOnCheckedChangeListener(null)
            holder.listCheckBox.isChecked = selectedIds.contains(item.id)

            // The contains guard stops a second itemSelected for an id that is already selected,
            // which for a group id would clear the selection and rebuild it.
            holder.listCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectedIds.contains(item.id)) {
                        itemSelected(item.id)
                    }
                } else {
                    itemUnselected(item.id)
                }
            }

            // Tapping anywhere on the row toggles the checkbox, which runs the listener above, so
            // row taps and checkbox taps share one path.
            holder.parentLayout.setOnClickListener {
                holder.listCheckBox.isChecked = !holder.listCheckBox.isChecked
            }

        } else {
            // Header rows show only their header text and have no checkbox or listeners.
            val header = collection!![position] as SectionHeaderItem
            holder.headerText.text = header.headerText
        }
    }

    /**
     * Clearing ID_EVERYONE or ID_ALL_INVOICES empties everything. Clearing another group removes
     * its pseudo id and only the members matching that group, so members selected outside the
     * group stay selected.
     */
    private fun itemUnselected(id: String) {
        when (id) {
            ID_EVERYONE, ID_ALL_INVOICES -> selectedIds.clear()
            ID_ALL_PLAYERS -> {
                selectedIds.remove(ID_ALL_PLAYERS)
                for (item in collection!!) {
                    // Skips headers and pseudo rows so that only real members are looked up; a
                    // real member missing from members makes the !! throw.
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        val member = members?.firstOrNull { it.id == item.id }!!
                        if (!member.isNonPlayer()) {
                            selectedIds.remove(item.id)
                        }
                    }
                }
            }
            ID_ALL_NON_PLAYERS -> {
                selectedIds.remove(ID_ALL_NON_PLAYERS)
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        val member = members?.firstOrNull { it.id == item.id }!!
                        if (member.isNonPlayer()) {
                            selectedIds.remove(item.id)
                        }
                    }
                }
            }
            ID_ALL_MANAGERS -> {
                selectedIds.remove(ID_ALL_MANAGERS)
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        val member = members?.firstOrNull { it.id == item.id }!!
                        if (member.isManagerOrOwner()) {
                            selectedIds.remove(item.id)
                        }
                    }
                }
            }
            ID_OPEN_INVOICES -> {
                selectedIds.remove(ID_OPEN_INVOICES)
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        // String?.equals with ignoreCase returns false for a null status, so
                        // members without a status stay selected.
                        if (memberInvoiceStatus[item.id].equals("open", true)) {
                            selectedIds.remove(item.id)
                        }
                    }
                }
            }
            ID_PAID_INVOICES -> {
                selectedIds.remove(ID_PAID_INVOICES)
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        if (memberInvoiceStatus[item.id].equals("paid", true)) {
                            selectedIds.remove(item.id)
                        }
                    }
                }
            }
            else -> {
                // Unchecking one member means no whole group is selected anymore, so every group
                // id goes too. Example: with [-2, A, C] selected, unchecking A leaves [C].
                selectedIds.remove(id)
                selectedIds.removeAll(listOf(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES))
            }
        }
        // Rebinds every row so that both group checkboxes and member checkboxes reflect the new
        // selectedIds.
        notifyDataSetChanged()
    }

    /**
     * Each group branch first clears selectedIds, so groups never combine. The result is the
     * group's pseudo id, when its row is in collection, plus the members that match the group.
     */
    private fun itemSelected(id: String) {
        var match: Member

        when (id) {
            ID_EVERYONE -> {
                selectedIds.clear()
                for (item in collection!!) {
                    // The exclusion list leaves out ID_EVERYONE, so the Everyone row itself is
                    // added along with every member and shows as checked.
                    if (item !is SectionHeader && item.id !in listOf(ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_ALL_NON_PLAYERS -> {
                selectedIds.clear()
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        // Example: with players A and C and non-player B, choosing
                        // ID_ALL_NON_PLAYERS yields [-3, B] in collection order.
                        match = members?.firstOrNull { it.id == item.id }!!
                        if (match.isNonPlayer()) {
                            selectedIds.add(item.id)
                        }
                    } else if (item !is SectionHeader && item.id == ID_ALL_NON_PLAYERS) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_ALL_PLAYERS -> {
                selectedIds.clear()
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        match = members?.firstOrNull { it.id == item.id }!!
                        if (!match.isNonPlayer()) {
                            selectedIds.add(item.id)
                        }
                    } else if (item !is SectionHeader && item.id == ID_ALL_PLAYERS) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_ALL_MANAGERS -> {
                selectedIds.clear()
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        match = members?.firstOrNull { it.id == item.id }!!
                        if (match.isManagerOrOwner()) {
                            selectedIds.add(item.id)
                        }
                    } else if (item !is SectionHeader && item.id == ID_ALL_MANAGERS) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_ALL_INVOICES -> {
                selectedIds.clear()
                for (item in collection!!) {
                    // ID_ALL_INVOICES is left out of this list, so its own row is added, but the
                    // Everyone row is not.
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_OPEN_INVOICES -> {
                selectedIds.clear()
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        // A member whose status is neither open nor paid is never added by these
                        // two groups.
                        if (memberInvoiceStatus[item.id].equals("open", true)) {
                            selectedIds.add(item.id)
                        }
                    } else if (item !is SectionHeader && item.id == ID_OPEN_INVOICES) {
                        selectedIds.add(item.id)
                    }
                }
            }
            ID_PAID_INVOICES -> {
                selectedIds.clear()
                for (item in collection!!) {
                    if (item !is SectionHeader && item.id !in listOf(ID_EVERYONE, ID_ALL_NON_PLAYERS, ID_ALL_PLAYERS, ID_ALL_MANAGERS, ID_ALL_INVOICES, ID_OPEN_INVOICES, ID_PAID_INVOICES)) {
                        if (memberInvoiceStatus[item.id].equals("paid", true)) {
                            selectedIds.add(item.id)
                        }
                    } else if (item !is SectionHeader && item.id == ID_PAID_INVOICES) {
                        selectedIds.add(item.id)
                    }
                }
            }
            else -> {
                // Picking one member ends any group selection: all group ids are dropped and the
                // member joins whatever members were already selected. Example: [-2, A, C] plus B
                // becomes [A, C, B].
                if (selectedIds.contains(ID_EVERYONE)) selectedIds.remove(ID_EVERYONE)
                if (selectedIds.contains(ID_ALL_NON_PLAYERS)) selectedIds.remove(ID_ALL_NON_PLAYERS)
                if (selectedIds.contains(ID_ALL_PLAYERS)) selectedIds.remove(ID_ALL_PLAYERS)
                if (selectedIds.contains(ID_ALL_MANAGERS)) selectedIds.remove(ID_ALL_MANAGERS)
                if (selectedIds.contains(ID_ALL_INVOICES)) selectedIds.remove(ID_ALL_INVOICES)
                if (selectedIds.contains(ID_OPEN_INVOICES)) selectedIds.remove(ID_OPEN_INVOICES)
                if (selectedIds.contains(ID_PAID_INVOICES)) selectedIds.remove(ID_PAID_INVOICES)
                selectedIds.add(id)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only the views for the given itemType are looked up. The other lateinit fields stay unset
     * and throw UninitializedPropertyAccessException if read, so bind code must branch on the same
     * view type.
     */
    inner class ViewHolder(v: View, itemType: Int): RecyclerView.ViewHolder(v) {
        lateinit var primaryText: TextView
        lateinit var secondaryText: TextView
        lateinit var parentLayout: RelativeLayout
        lateinit var listImage: ImageView
        lateinit var listRightWrapper: LinearLayout
        lateinit var listCheckBox: AppCompatCheckBox
        lateinit var headerText: TextView

        init {
            if (itemType == VIEW_TYPE_ITEM) {
                primaryText = itemView.findViewById(R.id.textView_list_row_1)
                secondaryText = itemView.findViewById(R.id.textView_list_row_2)
                listImage = itemView.findViewById(R.id.imageView_list_image)
                listCheckBox = itemView.findViewById(R.id.checkBox_list_row)
                parentLayout = itemView.findViewById(R.id.relativeLayout_generic_list_row)
                listRightWrapper = itemView.findViewById(R.id.linearLayout_right_wrapper)
                // The generic row layout is shared, so the image, checkbox and right wrapper are
                // made visible explicitly for this list.
                listImage.visibility = View.VISIBLE
                listCheckBox.visibility = View.VISIBLE
                listRightWrapper.visibility = View.VISIBLE
            } else {
                headerText = itemView.findViewById(R.id.textView_generic_header_header)
            }
        }
    }
}
