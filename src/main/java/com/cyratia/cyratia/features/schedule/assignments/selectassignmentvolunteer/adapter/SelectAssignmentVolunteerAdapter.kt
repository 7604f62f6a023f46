/*
 * Shows a list of AssignmentVolunteer rows in a RecyclerView and reports taps on them. Each row is
 * inflated from the view_member layout and gets this adapter as its click listener. The holder
 * calls onMemberClicked with a position, and the adapter maps it back to a volunteer before
 * passing it to the outer Listener.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.AssignmentVolunteer
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewholder.SelectAssignmentVolunteerViewHolder

class SelectAssignmentVolunteerAdapter(
    private val listener: Listener,
    private val volunteers: MutableList<AssignmentVolunteer> = mutableListOf()
) : RecyclerView.Adapter<SelectAssignmentVolunteerViewHolder>(), SelectAssignmentVolunteerViewHolder.Listener {

    interface Listener {
        fun onAssignmentVolunteerClicked(volunteer: AssignmentVolunteer)
    }

    fun setVolunteerIfNew(newVolunteers: List<AssignmentVolunteer>) {
        // List equality compares the data-class items field by field. An identical list skips the
        // clear and the full refresh. Any difference replaces the whole list and redraws every
        // row.
        if (newVolunteers != volunteers) {
            volunteers.clear()
            volunteers.addAll(newVolunteers)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAssignmentVolunteerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_member, parent, false)
        return SelectAssignmentVolunteerViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: SelectAssignmentVolunteerViewHolder, position: Int) {
        // Positions outside the current list bind nothing instead of throwing.
        volunteers.getOrNull(position)?.let { volunteer ->
            holder.bind(volunteer)
        }
    }

    override fun getItemCount(): Int = volunteers.size

    /**
     * A negative or out-of-range position, such as from a stale holder, is ignored, so the outer
     * listener only receives volunteers still in the list.
     */
    override fun onMemberClicked(adapterPosition: Int) {
        volunteers.getOrNull(adapterPosition)?.let { volunteer ->
            listener.onAssignmentVolunteerClicked(volunteer)
        }
    }
}
