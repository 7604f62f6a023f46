/*
 * Declares one callback that is passed the RecyclerView view holder whose drag should start.
 */
package com.cyratia.cyratia.features.lineups.view

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
