package com.cyratia.cyratia.core.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of [spanCount] equal columns: [padding] pixels between items, and with
 * [includeEdge] also along the outer edges. Each column gets the same total inset, so the cells keep
 * the same width.
 */
class PaddedItemDecoration(
    private val spanCount: Int,
    private val padding: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount

        if (includeEdge) {
            outRect.left = padding - column * padding / spanCount
            outRect.right = (column + 1) * padding / spanCount
            // Only the first row gets top padding; every row gets it below.
            if (position < spanCount) {
                outRect.top = padding
            }
            outRect.bottom = padding
        } else {
            outRect.left = column * padding / spanCount
            outRect.right = padding - (column + 1) * padding / spanCount
            if (position >= spanCount) {
                outRect.top = padding
            }
        }
    }
}
