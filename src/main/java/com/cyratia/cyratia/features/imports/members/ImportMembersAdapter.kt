/*
 * Shows importable members in a RecyclerView, grouped under team headers, with a name filter and
 * checkbox selection. buildListItems flattens the teams into one list: it leaves out the team
 * whose id equals teamId unless that team has no members, and sorts the rest by name. Each team
 * becomes a header followed by its members whose names contain the filter, ignoring case.
 * getItemViewType and onCreateViewHolder then map each entry to a header or member holder.
 * Selection is stored both in each entry's isSelected and in selectedMemberIds, which outlives
 * every rebuild done by filterMembers.
 */
package com.cyratia.cyratia.features.imports.members

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team

/**
 * teamId is only compared against each team's id to decide which team is left out of the list.
 */
class ImportMembersAdapter (
    private val teamId: String,
    private val teams: List<Team>,
    private val importableMembers: List<Member>
) : RecyclerView.Adapter<ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_SECTION_HEADER = 0
        private const val VIEW_TYPE_MEMBER = 1
    }

    /**
     * Headers and members share one flat list so a position can index either kind; isSelected is
     * mutable so a rebound row shows the entry's last checkbox state.
     */
    private sealed class ListItem {
        data class SectionHeader(val text: String) : ListItem()
        data class Member(val member: com.cyratia.cyratia.core.models.snapi.Member, var isSelected: Boolean) : ListItem()
    }

    private inner class SectionHeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        fun bind(item: ListItem.SectionHeader) {
            itemView.findViewById<TextView>(R.id.textView_generic_header_header).apply {
                text = item.text
            }
        }
    }

    private inner class MemberViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Loaded once per holder and reused both as Picasso's placeholder and as the image when a
         * member has no thumbnail.
         */
        private val placeholderDrawable: Drawable? = ResourcesCompat.getDrawable(itemView.resources, R.drawable.user, itemView.context.theme)
        /**
         * These views are made visible once, when the holder is created, rather than on every
         * bind.
         */
        private val image = itemView.findViewById<ImageView>(R.id.imageView_list_image).apply {
            visibility = View.VISIBLE
        }
        private val rightWrapper = itemView.findViewById<LinearLayout>(R.id.linearLayout_right_wrapper).apply {
            visibility = View.VISIBLE
        }
        private val name = itemView.findViewById<TextView>(R.id.textView_list_row_1)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox_list_row).apply {
            visibility = View.VISIBLE
        }

        fun bind(item: ListItem.Member) {
            // A null link and a blank link both reach the run branch, which draws the circle
            // background and the placeholder instead of loading anything.
            item.member.thumbnailLink?.ifBlank { null }?.let { url ->
                Picasso.get().load(url).apply {
                    placeholderDrawable?.let { placeholder(it) }
                }.fit().centerInside().into(image)
            } ?: run {
                image.background = ResourcesCompat.getDrawable(image.resources, R.drawable.circle, image.context.theme)
                image.setImageDrawable(placeholderDrawable)
            }
            // Bold the part of the name that matches the current filter
            name.text = if (memberFilter.isNotBlank()) {
                val span = SpannableString(item.member.fullName)
                // start is never -1 here, because buildListItems keeps only names that contain
                // memberFilter ignoring case; for "Ann Lee" with filter "lee", start is 4 and
                // characters 4 to 6 are bolded.
                val start = item.member.fullName.indexOf(memberFilter, 0, true)
                span.setSpan(StyleSpan(Typeface.BOLD), start, start + memberFilter.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                span
            } else {
                item.member.fullName
            }
            // The listener is replaced before isChecked is set below, so on a recycled row only
            // the newly bound item and its id change, never the member the row showed before.
            checkBox.apply {
                setOnCheckedChangeListener { _, isChecked ->
                    item.isSelected = isChecked
                    if (isChecked) {
                        this@ImportMembersAdapter.selectedMemberIds.add(item.member.id)
                    } else {
                        this@ImportMembersAdapter.selectedMemberIds.remove(item.member.id)
                    }
                }
            }
            // A tap anywhere on the row flips the box, which runs the listener above.
            itemView.setOnClickListener { view ->
                checkBox.isChecked = !checkBox.isChecked
            }
            checkBox.isChecked = item.isSelected
        }
    }

    /**
     * Public, so callers can read the chosen ids; buildListItems reads it to rebuild each entry's
     * isSelected, so ticks survive filtering.
     */
    val selectedMemberIds = mutableSetOf<String>()
    /**
     * An empty filter matches every name, since contains("") is true, and bind then shows the name
     * without bold.
     */
    private var memberFilter = ""
    /**
     * Built on first access, then cleared and refilled in place by filterMembers, so one list
     * instance backs both the count and binding.
     */
    private val listItems by lazy {
        buildListItems().toMutableList()
    }

    fun filterMembers(filter: String) {
        // Set before the rebuild because buildListItems reads memberFilter.
        memberFilter = filter
        listItems.apply {
            clear()
            addAll(buildListItems())
        }
        // The whole set is refreshed because headers and members can appear or vanish at any
        // position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_SECTION_HEADER -> SectionHeaderViewHolder(inflater.inflate(R.layout.list_row_generic_header, parent, false))
            // Any unknown view type falls back to a member row; getItemViewType only returns the
            // two constants.
            VIEW_TYPE_MEMBER -> MemberViewHolder(inflater.inflate(R.layout.list_row_generic, parent, false))
            else -> MemberViewHolder(inflater.inflate(R.layout.list_row_generic, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder type from the same listItems
        // entry.
        when (holder) {
            is SectionHeaderViewHolder -> holder.bind(listItems[position] as ListItem.SectionHeader)
            is MemberViewHolder -> holder.bind(listItems[position] as ListItem.Member)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (listItems[position]) {
            is ListItem.SectionHeader -> VIEW_TYPE_SECTION_HEADER
            is ListItem.Member -> VIEW_TYPE_MEMBER
        }
    }

    override fun getItemCount(): Int = listItems.size

    // Skips the current team unless it has no members, then lists each team's matching members under a header
    private fun buildListItems(): List<ListItem> = teams.filter { team ->
        team.id != teamId || team.totalMemberCount == 0
    }.sortedBy { team ->
        team.name
    }.flatMap { team ->
        listOf(ListItem.SectionHeader(team.name)) + importableMembers.filter { member ->
            member.teamId == team.id
        }.filter { member ->
            member.fullName.contains(memberFilter, true)
        }.map { member ->
            ListItem.Member(member, member.id in selectedMemberIds)
        }
    }
}
