/*
 * Tells DiffUtil to pair images by uri and compare their content with equals, so an entry keeping
 * its uri but with unequal data is reported as changed, not removed and re-inserted.
 */
package com.cyratia.cyratia.features.images

import androidx.recyclerview.widget.DiffUtil

class ImagePagerDiffCallback(
    private val oldList: List<ImageData>,
    private val newList: List<ImageData>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].uri == newList[newPosition].uri
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }
}
