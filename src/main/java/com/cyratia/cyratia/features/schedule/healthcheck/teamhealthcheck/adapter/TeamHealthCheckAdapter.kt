/*
 * Shows a team health check as a RecyclerView list of header, member and footer rows, and passes
 * member row clicks on to a listener. setNewItems replaces the list, getItemViewType maps each
 * item's kind to a view type, onCreateViewHolder inflates the matching layout and onBindViewHolder
 * hands the item to that holder's bind. Member holders report clicks back to this adapter by
 * position, and the adapter looks the item up in the current list before calling the outer
 * listener.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckAdapterItem
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders.TeamHealthCheckFooterViewHolder
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders.TeamHealthCheckHeaderViewHolder
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders.TeamHealthCheckMemberViewHolder
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders.TeamHealthCheckViewHolder

/**
 * The adapter changes the items list in place, so a list passed to this constructor is the one
 * that setNewItems later clears and refills.
 */
class TeamHealthCheckAdapter(
    val listener: Listener,
    private val items: MutableList<TeamHealthCheckAdapterItem> = mutableListOf(),
) : RecyclerView.Adapter<TeamHealthCheckViewHolder>(), TeamHealthCheckMemberViewHolder.Listener {
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    interface Listener {
        fun onMemberItemClicked(item: TeamHealthCheckAdapterItem.Member)
    }

    /**
     * Clears and then copies, so later changes to newItems do not reach the adapter; every row is
     * redrawn.
     */
    fun setNewItems(newItems: List<TeamHealthCheckAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHealthCheckViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                TeamHealthCheckHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_team_health_check_header,
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_ITEM -> {
                // The adapter itself is the click listener, so clicks come back through
                // onHealthCheckMemberClicked.
                TeamHealthCheckMemberViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_team_health_check_member,
                        parent,
                        false
                    ),
                    this
                )
            }
            VIEW_TYPE_FOOTER -> {
                TeamHealthCheckFooterViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_team_health_check_footer,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Only the three view types returned by getItemViewType are expected; any other
                // value ends in this exception.
                throw Exception("Unhandled View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: TeamHealthCheckViewHolder, position: Int) {
        // Each branch binds only when the item at this position has the kind the holder expects;
        // on a mismatch or a missing item, the holder keeps what it last showed.
        when (holder) {
            is TeamHealthCheckHeaderViewHolder -> {
                items.getOrNull(position)?.let {
                    (it as? TeamHealthCheckAdapterItem.Header)?.let { headerItem ->
                        holder.bind(headerItem)
                    }
                }
            }
            is TeamHealthCheckMemberViewHolder -> {
                items.getOrNull(position)?.let {
                    (it as? TeamHealthCheckAdapterItem.Member)?.let { member ->
                        holder.bind(member)
                    }
                }
            }
            is TeamHealthCheckFooterViewHolder -> {
                items.getOrNull(position)?.let {
                    (it as? TeamHealthCheckAdapterItem.Footer)?.let { footer ->
                        holder.bind(footer)
                    }
                }
            }
        }
    }

    /**
     * RecyclerView.NO_POSITION (-1) makes getOrNull return null, so such clicks do nothing.
     */
    override fun onHealthCheckMemberClicked(adapterPosition: Int) {
        items.getOrNull(adapterPosition)?.let {
            if (it is TeamHealthCheckAdapterItem.Member) {
                listener.onMemberItemClicked(it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to the base adapter's value of 0, which is the
        // header type.
        val item = items.getOrNull(position) ?: return super.getItemViewType(position)

        return when (item) {
            is TeamHealthCheckAdapterItem.Header -> VIEW_TYPE_HEADER
            // Footer is matched by equality rather than with is, so it is a single object.
            TeamHealthCheckAdapterItem.Footer -> VIEW_TYPE_FOOTER
            is TeamHealthCheckAdapterItem.Member -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int = items.size
}
