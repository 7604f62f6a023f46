/*
 * Holds a folder's files in a mutable list and binds each one to a generic list row, keeping only
 * its first text line. replaceItems swaps the whole list, and each bind attaches a click listener
 * that hands that row's file to the Listener.
 */
package com.cyratia.cyratia.features.media.teammedia.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.databinding.ItemFileTeamMediaBinding

/**
 * The files of a folder as a list, one row per file showing its description; a tap opens the file.
 */
class FileMediaAdapter(
    private val listener: Listener,
    private val items: MutableList<TeamMediaItem> = mutableListOf()
) : RecyclerView.Adapter<FileMediaAdapter.FileViewHolder>() {

    interface Listener {
        fun onFileClicked(item: TeamMediaItem)
    }

    /**
     * The list given to the constructor is cleared and refilled in place. notifyDataSetChanged
     * rebinds every row, with no per-item animation.
     */
    fun replaceItems(newItems: List<TeamMediaItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(ItemFileTeamMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class FileViewHolder(private val binding: ItemFileTeamMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeamMediaItem) {
            with(binding) {
                textViewListRow1.text = item.description
                // The row layout is shared with other lists, so its unused parts are hidden on
                // every bind.
                textViewListRow2.visibility = View.GONE
                textViewListRowRightText.visibility = View.GONE
                buttonBadge.visibility = View.GONE
                checkBoxListRow.visibility = View.GONE
                toggleViewListSelectOverlay.visibility = View.GONE
                // Set on each bind so that a recycled row reports the file it now shows.
                relativeLayoutGenericListRow.setOnClickListener { listener.onFileClicked(item) }
            }
        }
    }
}
