/*
 * Implemented by LineupManageAdapter: swaps two rows on a drag and removes one row by position on
 * dismiss.
 */
package com.cyratia.cyratia.features.lineups.adapters

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {
    fun onItemMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun onItemDismiss(position: Int)
}
