/*
 * Binds one member row of the availability list and turns its taps into Listener calls that carry
 * the row's adapter position. The init block wires the row, avatar, selector and status icon once
 * per holder. bind then runs for each item and sets the name, note, avatar and status, resetting
 * the visibility of the views it controls so a recycled row keeps no state from its previous item.
 * The note area's click handler is swapped on each bind between edit, view or none. When
 * hasEditAvailFocus is set, the status icon becomes a close icon and the selector opens; otherwise
 * the icon shows the chosen option.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.customviews.AvailabilitySelectorView
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption

class AvailabilityUserTabViewHolder(
        view: View,
        val listener: Listener) : AvailabilityTabViewHolder(view),
        View.OnClickListener,
        AvailabilitySelectorView.Listener {

    /**
     * Every callback gets adapterPosition read at click time, so it points at the item the holder
     * currently shows.
     */
    interface Listener {
        fun onEditAvailabilityClicked(adapterPosition: Int)
        fun onAvailabilityUserRowImageClicked(adapterPosition: Int)
        fun onAvailabilityOptionSelected(adapterPosition: Int, availabilityOption: AvailabilityOption)
        fun onAvailabilityUserRowClicked(adapterPosition: Int)
        fun onEditAvailabilityNoteClicked(adapterPosition: Int)
        fun onViewAvailabilityNoteClicked(adapterPosition: Int)
    }

    init {
        itemView.setOnClickListener(this)

        // The avatar has its own listener, so a tap on it reports an image click instead of the
        // whole-row click set above.
        itemView.findViewById<View>(R.id.availability_member_row_member_image).setOnClickListener {
            listener.onAvailabilityUserRowImageClicked(adapterPosition)
        }

        // The selector reports choices to onAvailabilityOptionSelected below, which adds the row
        // position before forwarding.
        itemView.findViewById<AvailabilitySelectorView>(R.id.availability_member_row_availability_view)
                .setAvailabilityListener(this)

        // The status icon reports an edit click whether it shows an option icon or the close icon;
        // bind hides it when showAvailOptions is false.
        itemView.findViewById<View>(R.id.availability_member_row_availability_image_status).setOnClickListener { listener.onEditAvailabilityClicked(adapterPosition) }
    }

    fun bind(userTabItem: AvailabilityListItemState.Item, hasEditAvailFocus: Boolean, lastItem: Boolean) {
        val context = itemView.context

        // The choices are hidden first so a recycled row never stays open; only the focused branch
        // below shows them again.
        itemView.findViewById<View>(R.id.availability_member_row_availability_choices_layout).visibility = View.GONE
        itemView.findViewById<View>(R.id.item_availability_empty_space).visibility = if (lastItem) View.VISIBLE else View.GONE

        // For example, name "Sam" with jersey "#7" gives "Sam #7"; a null or blank jersey leaves
        // just the name.
        val jerseyNum = if (userTabItem.jerseyNumberDisplayString != null && userTabItem.jerseyNumberDisplayString!!.isNotBlank()) {
            "${userTabItem.memberName} ${userTabItem.jerseyNumberDisplayString}"
        } else {
            userTabItem.memberName
        }

        itemView.findViewById<TextView>(R.id.availability_member_row_member_name).text = jerseyNum

        // Note
        val note = userTabItem.availNote
        val noteView = itemView.findViewById<TextView>(R.id.availability_member_row_note)
        // There are three cases. An editable note shows its text, or an add prompt, in blue and
        // opens the editor. A read-only non-blank note shows in the secondary colour and opens the
        // viewer. Otherwise the note is hidden.
        if (userTabItem.canEditUserNote) {
            noteView.visibility = View.VISIBLE
            noteView.text = if (note.isNullOrBlank()) context.getString(R.string.event_detail_availability_add_note)  else note
            noteView.setTextColor(ContextCompat.getColor(context, R.color.blue_500))

            itemView.findViewById<View>(R.id.availability_note_fake_touch_area).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(onEditNoteClickedListener)
            }
        } else if (!note.isNullOrBlank()) {
            noteView.visibility = View.VISIBLE
            noteView.text = note
            noteView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))

            itemView.findViewById<View>(R.id.availability_note_fake_touch_area).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(onViewNoteClickedListener)
            }
        } else {
            noteView.visibility = View.GONE
            itemView.findViewById<View>(R.id.availability_note_fake_touch_area).let {
                it.visibility = View.GONE
                // The listener is cleared so a hidden touch area on a recycled row keeps no
                // handler from its previous item.
                it.setOnClickListener(null)
            }
        }

        // Avatar
        if (userTabItem.imageUrl.isNullOrBlank()) {
            // The pending load is cancelled first so an earlier request for a recycled row cannot
            // later replace the default image.
            Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.availability_member_row_member_image))
            itemView.findViewById<ImageView>(R.id.availability_member_row_member_image).setImageResource(R.drawable.user)
        } else {
            Picasso.get().load(userTabItem.imageUrl)
                    .placeholder(R.drawable.user)
                    .into(itemView.findViewById<ImageView>(R.id.availability_member_row_member_image))
        }

        if (userTabItem.showAvailOptions) {
            // Status
            val status = itemView.findViewById<ImageView>(R.id.availability_member_row_availability_image_status)
            status.visibility = View.VISIBLE

            if (hasEditAvailFocus) {
                // close icon
                status.setImageResource(R.drawable.close)
                // The close icon is tinted; the other branch clears the filter so option icons
                // keep their own colours.
                status.setColorFilter(
                        ContextCompat.getColor(context, R.color.text_secondary),
                        PorterDuff.Mode.MULTIPLY
                )
                itemView.findViewById<View>(R.id.availability_member_row_availability_choices_layout).visibility = View.VISIBLE
                itemView.findViewById<AvailabilitySelectorView>(R.id.availability_member_row_availability_view).setAllOptionsAsSelectable()
            } else {
                // The when covers all four options with no else, so a new option needs an icon
                // here.
                status.setImageResource(when (userTabItem.availOptionChosen) {
                    AvailabilityOption.GOING -> R.drawable.icon_availability_going
                    AvailabilityOption.MAYBE -> R.drawable.icon_availability_maybe
                    AvailabilityOption.NOT_GOING -> R.drawable.icon_availability_no
                    AvailabilityOption.NOT_SELECTED -> R.drawable.availability_unknown
                })
                status.clearColorFilter()
            }
        } else {
            itemView.findViewById<View>(R.id.availability_member_row_availability_image_status).visibility = View.GONE
            itemView.findViewById<View>(R.id.availability_member_row_availability_choices_layout).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        listener.onAvailabilityUserRowClicked(adapterPosition)
    }

    override fun onAvailabilityOptionSelected(availabilityOption: AvailabilityOption) {
        listener.onAvailabilityOptionSelected(adapterPosition, availabilityOption)
    }

    /**
     * Properties initialise in declaration order, after the init block, so these handlers are only
     * safe to use from bind, not from init.
     */
    private val onViewNoteClickedListener = View.OnClickListener {
        listener.onViewAvailabilityNoteClicked(adapterPosition)
    }

    private val onEditNoteClickedListener = View.OnClickListener {
        listener.onEditAvailabilityNoteClicked(adapterPosition)
    }

}
