/*
 * Lists members with a checkbox each and collects the checked member ids in checkedIds. configure
 * replaces the members and availabilities and then redraws, and each row looks up its member's
 * availability by memberId to choose a status icon. Checking the first box calls showSave on the
 * view, and unchecking the last box calls hideSave, so the save action is shown only while
 * something is selected. getNotGoingMembers then reports which checked members are marked as not
 * available.
 */
package com.cyratia.cyratia.features.lineups.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.features.lineups.view.SelectLineupView

class SelectLineupAdapter(private val view: SelectLineupView, private val showAvailability: Boolean) : RecyclerView.Adapter<SelectLineupAdapter.ViewHolder>() {
    private val members = mutableListOf<Member>()
    private val availabilities = mutableListOf<Availability>()
    /**
     * configure does not clear this list, so selections survive a reload for members that are
     * still listed.
     */
    val checkedIds = arrayListOf<String>()

    companion object {
        const val THUMBNAIL_SIZE = 100
    }

    fun configure(members: List<Member>, availabilities: List<Availability>) {
        this.members.clear()
        this.availabilities.clear()

        this.members.addAll(members)
        this.availabilities.addAll(availabilities)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_select_lineup, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        // With no matching availability, the row hides its status icon.
        val availability = availabilities.firstOrNull { it.memberId == member.id }

        holder.bind(member, availability)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val memberName: TextView = itemView.findViewById(R.id.textView_lineup_member_name)
        private val memberPosition: TextView = itemView.findViewById(R.id.textView_lineup_member_position)
        private val memberPhoto: ImageView = itemView.findViewById(R.id.imageView_lineup_member_photo)
        private val availabilityStatus: ImageView = itemView.findViewById(R.id.imageView_lineup_availability)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox_lineup_selection)

        fun bind(member: Member, availability: Availability?) {
            memberName.text = member.fullName

            // INVISIBLE rather than GONE keeps the row layout the same when a member has no
            // position.
            if (!member.position.isNullOrBlank()) {
                memberPosition.text = member.position
                memberPosition.visibility = View.VISIBLE
            } else {
                memberPosition.visibility = View.INVISIBLE
            }

            if (availability != null && showAvailability) {
                val statusIcon = when (availability.statusCode) {
                    "0" -> R.drawable.icon_availstatus_no
                    "1" -> R.drawable.icon_availstatus_yes
                    "2" -> R.drawable.icon_availstatus_maybe
                    else -> R.drawable.icon_availstatus_none
                }

                availabilityStatus.setImageResource(statusIcon)
                availabilityStatus.visibility = View.VISIBLE
            } else {
                availabilityStatus.visibility = View.INVISIBLE
            }

            Picasso.get()
                    .load(member.getPhotoLink(THUMBNAIL_SIZE, THUMBNAIL_SIZE))
                    .placeholder(R.drawable.user)
                    .into(memberPhoto)

            // Detaching the listener first keeps the isChecked assignment on a recycled row from
            // firing the previous member's listener and changing checkedIds.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checkedIds.contains(member.id)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The check comes before the add, so showSave runs only when the selection
                    // goes from empty to one id.
                    if (checkedIds.isEmpty()) {
                        view.showSave()
                    }
                    checkedIds.add(member.id)
                } else {
                    checkedIds.remove(member.id)
                    // hideSave runs only once the last checked id has been removed.
                    if (checkedIds.isEmpty()) {
                        view.hideSave()
                    }
                }
            }
        }
    }

    /**
     * Returns the full names of checked members that have an availability entry with
     * isNotAvailable set; checked members with no entry are left out. Example: with A and B
     * checked and only A marked not available, the result is A's name.
     */
    fun getNotGoingMembers(): List<String> {
        return members
                .filter { checkedIds.contains(it.id) }
                .filter { member -> availabilities.any { it.memberId == member.id && it.isNotAvailable } }
                .map { it.fullName }
    }
}
