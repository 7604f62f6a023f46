/*
 * Shows each lineup entry from items as a numbered row with a photo, a label and an optional
 * availability icon. Pressing a row's handle tells dragListener to start a drag. onItemMove then
 * swaps entries in items, and onItemDismiss removes one. A row's number comes from its adapter
 * position, so every change to order or contents must rebind the rows or fix their text by hand,
 * as onItemMove does. The helper methods at the bottom edit items in place and then redraw the
 * whole list.
 */
package com.cyratia.cyratia.features.lineups.adapters

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.event_bus.EventBus
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.features.lineups.view.ItemTouchHelperViewHolder
import com.cyratia.cyratia.features.lineups.view.OnStartDragListener
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Collections

class LineupManageAdapter(
        var items: MutableList<EventLineupEntry>,
        private var dragListener: OnStartDragListener,
        private var isViewOnly: Boolean,
        private var showAvailability: Boolean) :
        RecyclerView.Adapter<LineupManageAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Swaps the two entries and fixes both rows' number prefixes directly, because notifyItemMoved
     * animates the move without rebinding. Example: dragging the row at 2 onto 3 sets it to "4.
     * name" and the target to "3. name", then swaps items[2] and items[3].
     */
    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val start = (viewHolder as ViewHolder).adapterPosition
        val end = (target as ViewHolder).adapterPosition
        viewHolder.name.text = "${end + 1}. ${items[start].memberName}"
        target.name.text = "${start + 1}. ${items[end].memberName}"

        Collections.swap(items, start, end)

        notifyItemMoved(start, end)
        return true
    }

    /**
     * notifyDataSetChanged rebinds every row, so the rows after the removed entry are renumbered
     * down by one.
     */
    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        val context = holder.memberPhoto.context

        // A recycled holder may still have a load pending from an earlier entry; cancelling it and
        // resetting to the default user drawable keeps a stale photo off this row.
        Picasso.get().cancelRequest(holder.memberPhoto)
        holder.memberPhoto.setImageDrawable(null)
        holder.memberPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user))
        holder.memberPhoto.background = ContextCompat.getDrawable(context, R.drawable.circle)

        Picasso.get().cancelRequest(holder.memberPhoto)
        if (!TextUtils.isEmpty(item.memberPhotoLink)) {
            val faceDetection = ContextCompat.getDrawable(context, R.drawable.user)

            // getDrawable can return null while placeholder takes a non-null Drawable, so the null
            // case loads with no placeholder.
            if (faceDetection != null) {
                Picasso
                        .get()
                        .load(item.memberPhotoLink)
                        .placeholder(faceDetection)
                        .fit()
                        .centerInside()
                        .into(holder.memberPhoto)
            } else {
                Picasso
                        .get()
                        .load(item.memberPhotoLink)
                        .fit()
                        .centerInside()
                        .into(holder.memberPhoto)
            }
        }

        // Numbering is 1-based, so position 0 shows "1. name".
        holder.name.text = "${position + 1}. ${item.memberName}"
        holder.position.text = item.formattedLabel

        if (isViewOnly) {
            holder.handle.visibility = View.GONE
        } else {
            holder.position.setOnClickListener {
                EventBus.getInstance().post(item)
            }
            // Pressing the handle starts the drag through dragListener; returning false leaves the
            // event unconsumed, so the handle's own touch handling still runs.
            holder.handle.setOnTouchListener { _, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder)
                }
                return@setOnTouchListener false
            }
        }

        // INVISIBLE keeps the icon's space, so the row layout stays the same either way; the early
        // return skips the icon lookup.
        if (!showAvailability) {
            holder.showAvailability.visibility = View.INVISIBLE
            return
        }
        holder.showAvailability.visibility = View.VISIBLE
        // Codes "0", "1" and "2" each pick their own icon; any other value falls back to the none
        // icon.
        val statusIcon = when (item.availabilityStatusCode) {
            "0" -> R.drawable.icon_availstatus_no
            "1" -> R.drawable.icon_availstatus_yes
            "2" -> R.drawable.icon_availstatus_maybe
            else -> R.drawable.icon_availstatus_none
        }
        holder.showAvailability.setImageResource(statusIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_lineup, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v), ItemTouchHelperViewHolder {
        var name: TextView = v.findViewById(R.id.textView_lineup_name)
        var position: TextView = v.findViewById(R.id.textView_lineup_position)
        var memberPhoto: CircleImageView = v.findViewById(R.id.imageView_lineup_member_photo)
        var handle: ImageView = v.findViewById(R.id.imageView_lineup_handle)
        var content: RelativeLayout = v.findViewById(R.id.relativeLayout_messages_list_row)
        var showAvailability: ImageView = v.findViewById(R.id.imageView_show_availability)

        init {
            // Enlarge the touch area of the position label
            val parent = position.parent as View
            // Posting waits until the parent has been laid out, so getHitRect returns the label's
            // real bounds in parent coordinates rather than an empty rect; the area is then grown
            // by 4dp on each side.
            parent.post {
                val delegateArea = Rect()
                position.getHitRect(delegateArea)
                delegateArea.top -= Utils.dpToPx(4)
                delegateArea.bottom += Utils.dpToPx(4)
                delegateArea.left -= Utils.dpToPx(4)
                delegateArea.right += Utils.dpToPx(4)
                parent.touchDelegate = TouchDelegate(delegateArea, position)
            }
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }

    /**
     * Only the first entry with memberId gets the new label; with no match the list is unchanged
     * but still redrawn.
     */
    fun positionSelected(memberId: String, newLabel: String) {
        items.firstOrNull { it.memberId == memberId }?.let {
            it.label = newLabel
        }
        notifyDataSetChanged()
    }

    /**
     * Removes every entry for memberId, not just the first.
     */
    fun memberRemoved(memberId: String) {
        items.removeAll { it.memberId == memberId }
        notifyDataSetChanged()
    }

    /**
     * Renames every entry that carries oldLabel, so all rows sharing that position follow the
     * edit.
     */
    fun customPositionEdited(oldLabel: String, newLabel: String) {
        items.filter { it.label == oldLabel }.forEach { it.label = newLabel }
        notifyDataSetChanged()
    }

    fun addItems(itemsToAdd: List<EventLineupEntry>) {
        items.addAll(itemsToAdd)
        notifyDataSetChanged()
    }

    /**
     * Counts entries per label: labels A, B, A give {A=2, B=1}, and an empty list gives an empty
     * map.
     */
    fun getPositionalNumbers(): MutableMap<String, Int> {
        return HashMap<String, Int>().apply {
            items.forEach {
                val amount = this[it.label] ?: 0
                this[it.label] = amount + 1
            }
        }
    }
}
