/*
 * Binds a row's title and content to two text views, using the string resource id when one is set
 * and the raw title or content text when it is not.
 */
package com.cyratia.cyratia.base.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.core.models.row.TitleAndContentRow
import com.cyratia.cyratia.databinding.ListRowTitleDescriptionBinding

class TitleAndContentViewHolder(private val viewBinding: ListRowTitleDescriptionBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(row: TitleAndContentRow) {
        viewBinding.titleTextView.text = row.titleRes?.let { viewBinding.root.context.getString(it) } ?: row.title
        viewBinding.contentTextView.text = row.contentRes?.let { viewBinding.root.context.getString(it) } ?: row.content
    }
}
