package com.cyratia.cyratia.features.media.teammediagroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

/**
 * One row per album or folder of the team; a tap reports the row of the tapped position.
 */
class TeamMediaGroupsAdapter(
    private val listener: Listener,
    private val rows: MutableList<TeamMediaGroupsRow> = mutableListOf()
) : RecyclerView.Adapter<TeamMediaGroupsViewHolder>(), TeamMediaGroupsViewHolder.Listener {

    interface Listener {
        fun onTeamMediaGroupsRowClicked(row: TeamMediaGroupsRow)
    }

    fun replaceItems(newRows: List<TeamMediaGroupsRow>) {
        rows.clear()
        rows.addAll(newRows)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMediaGroupsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_row_team_media_group, parent, false)
        return TeamMediaGroupsViewHolder(itemView, this)
    }

    override fun onBindViewHolder(holder: TeamMediaGroupsViewHolder, position: Int) {
        holder.bind(rows[position])
    }

    override fun getItemCount(): Int = rows.size

    /**
     * A position outside the list (for example NO_POSITION during a layout change) is ignored.
     */
    override fun onTeamMediaGroupClicked(adapterPosition: Int) {
        rows.getOrNull(adapterPosition)?.let { listener.onTeamMediaGroupsRowClicked(it) }
    }
}
