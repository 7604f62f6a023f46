/*
 * Tells DiffUtil how two snapshots of grid items differ: items with the same position count as the
 * same cell, and their contents are compared by data-class equality.
 */
package com.cyratia.cyratia.features.media.teammedia

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for Team Media grid items
 */
class TeamMediaDiffCallback(
    private val oldList: List<PhotoAdapterItem>,
    private val newList: List<PhotoAdapterItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An index outside the list counts as position 0, so it matches any item at position 0.
        val oldItem = oldList.getOrNull(oldItemPosition)?.position ?: 0
        val newItem = newList.getOrNull(newItemPosition)?.position ?: 0
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        return when {
            // A cell that switches between placeholder and loaded item, e.g. when an upload at
            // position 3 finishes, is the same item with changed contents, so it is redrawn in
            // place.
            oldItem != null && newItem != null -> when (oldItem) {
                is PhotoAdapterItem.PhotoTeamMediaItem -> if (newItem is PhotoAdapterItem.PhotoTeamMediaItem) {
                    oldItem == newItem
                } else {
                    false
                }

                is PhotoAdapterItem.PlaceholderPhotoItem -> if (newItem is PhotoAdapterItem.PlaceholderPhotoItem) {
                    oldItem == newItem // Data class implements equals
                } else {
                    false
                }
            }

            else -> false
        }
    }
}
