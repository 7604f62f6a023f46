/*
 * Extends the shared list adapter with one extra row kind. ForumPostRow items get their own view
 * type, are inflated from the forum post row layout into ForumPostViewHolder, and are bound from
 * the differ's current list. Every other row and view type goes to BaseAdapter. Clicks are
 * forwarded to the given callback and long clicks are ignored.
 */
package com.cyratia.cyratia.features.forum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.navigation.Router

class ForumPostAdapter(
    router: Router,
    onRowClicked: (row: Row) -> Unit = {}
) : BaseAdapter(router, DefaultListener(onRowClicked)) {

    // This id must not match any view type returned by BaseAdapter, or forum rows and base rows
    // would share holder creation.
    private val viewTypeForumPost = 5143

    private class DefaultListener(private val onRowClicked: (row: Row) -> Unit) : Listener {
        override fun onRowClicked(row: Row) {
            onRowClicked.invoke(row)
        }

        override fun onRowLongClicked(row: Row) {
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is ForumPostRow -> viewTypeForumPost
            else -> super.getItemViewType(position)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewTypeForumPost -> ForumPostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_row_forum_post, parent, false)
        )
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type picks the binding, so the cast to ForumPostRow relies on getItemViewType
        // having mapped this position to viewTypeForumPost.
        when (holder) {
            is ForumPostViewHolder -> holder.bind(differ.currentList[position] as ForumPostRow)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
