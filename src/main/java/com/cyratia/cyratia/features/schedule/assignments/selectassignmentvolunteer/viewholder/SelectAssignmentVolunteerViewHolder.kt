/*
 * Shows one volunteer row, with a name and either a remote thumbnail or a fallback drawable, and
 * reports taps by adapter position. Holders are recycled, so bind resets every image property that
 * either branch sets.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.AssignmentVolunteer

class SelectAssignmentVolunteerViewHolder(
    item: View,
    private val listener: Listener,
    private val volunteerName: TextView = item.findViewById(R.id.view_member_name),
    private val volunteerImage: ImageView = item.findViewById(R.id.view_member_image)
) : RecyclerView.ViewHolder(item), View.OnClickListener {
    init {
        item.setOnClickListener(this)
    }

    fun bind(
        volunteer: AssignmentVolunteer
    ) {
        val context = itemView.context

        volunteerName.text = volunteer.nameToDisplay.getText(context)

        // A null or blank link uses the fallback. The pending Picasso request is cancelled first
        // so that an earlier load for a recycled row cannot overwrite the fallback image.
        if (volunteer.thumbnailLink.isNullOrBlank()) {
            Picasso.get().cancelRequest(volunteerImage)
            volunteerImage.setBackgroundResource(R.drawable.circle)
            volunteerImage.setImageResource(volunteer.fallbackDrawableRes)
        } else {
            // Clears the circle background a previous fallback bind may have left on this reused
            // view.
            volunteerImage.background = null
            Picasso.get()
                .load(volunteer.thumbnailLink)
                .placeholder(R.drawable.user)
                .into(volunteerImage)
        }
    }

    override fun onClick(v: View?) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed before the
        // click was handled.
        listener.onMemberClicked(adapterPosition)
    }

    interface Listener {
        fun onMemberClicked(adapterPosition: Int)
    }
}
