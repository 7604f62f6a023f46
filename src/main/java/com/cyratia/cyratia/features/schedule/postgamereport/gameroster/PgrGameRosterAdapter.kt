/*
 * Feeds a list of roster items into a RecyclerView, inflating one row layout per holder and
 * binding rows by position. The adapter itself is every holder's click listener: it maps the
 * clicked position back to an item and forwards that item to the outer Listener, and getOrNull
 * drops positions outside the list.
 */
package com.cyratia.cyratia.features.schedule.postgamereport.gameroster

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.postgamereport.PgrGameRosterItem

class PgrGameRosterAdapter(
        val listener: Listener,
        val items: MutableList<PgrGameRosterItem> = mutableListOf()
): RecyclerView.Adapter<PgrGameRosterViewHolder>(),
        PgrGameRosterViewHolder.Listener {
    /**
     * Empties and refills the list given to the constructor in place, then redraws every row,
     * since nothing is diffed.
     */
    fun replaceItems(newItems: List<PgrGameRosterItem>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PgrGameRosterViewHolder {
        return PgrGameRosterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_pgr_game_roster, parent, false),
                this
        )
    }

    override fun onBindViewHolder(holder: PgrGameRosterViewHolder, position: Int) {
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A detached holder reports RecyclerView.NO_POSITION (-1); getOrNull returns null for it, so
     * the click is ignored.
     */
    override fun onGameRosterRowClicked(adapterPosition: Int) {
        items.getOrNull(adapterPosition)?.let {
            listener.onGameRosterItemClicked(it)
        }
    }

    interface Listener {
        fun onGameRosterItemClicked(item: PgrGameRosterItem)
    }
}
