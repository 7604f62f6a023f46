/*
 * Shows one suggested assignment in a list row (its name, a sponsored marker and a Picasso-loaded
 * logo) and passes taps on the row to a listener by adapter position.
 */
package com.cyratia.cyratia.features.schedule.assignments.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

/**
 * The child views are looked up once, as default parameters, so each rebind only sets values.
 */
class SuggestedAssignmentViewHolder(itemView: View, private val listener: Listener,
    private val descriptionTextView: TextView = itemView.findViewById(R.id.suggested_description),
    private val imageView: ImageView = itemView.findViewById(R.id.view_suggested_logo),
    private val sponsorTextView: View = itemView.findViewById(R.id.view_suggested_sponsored)
): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    init {
        // The whole row is the click target. It is set once because the holder is reused across
        // items.
        itemView.setOnClickListener(this)
    }

    fun bind(suggestedAssignment: SuggestedAssignment) {
        descriptionTextView.text = suggestedAssignment.name
        // GONE, unlike INVISIBLE, frees the marker's space on unsponsored rows.
        sponsorTextView.visibility = if (suggestedAssignment.isSponsored) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With no logo URL, any pending load into this reused image view is cancelled first, so a
        // slower earlier load cannot replace the placeholder.
        suggestedAssignment.logoUrl?.let {
            Picasso.get().load(it)
                    .placeholder(R.drawable.assignment_placeholder)
                    .into(imageView)
        } ?: imageView.also { Picasso.get().cancelRequest(it) }.setImageResource(R.drawable.assignment_placeholder)
    }

    override fun onClick(v: View?) {
        // The position is read when the tap happens. It can be RecyclerView.NO_POSITION while the
        // item is being removed.
        listener.onSuggestedAssignmentClicked(adapterPosition)
    }

    interface Listener {
        fun onSuggestedAssignmentClicked(adapterPosition: Int)
    }
}
