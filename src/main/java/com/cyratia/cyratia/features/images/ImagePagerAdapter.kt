/*
 * Feeds ViewPager2 one ImageFragment per image, using the uri hash as each page's id so fragment
 * state follows an image rather than its position. updateItems is the only path that changes the
 * list, and it reports the changes as a computed diff.
 */
package com.cyratia.cyratia.features.images

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter(
    activity: ImagePagerActivity
) : FragmentStateAdapter(activity) {

    private val imageDatas = mutableListOf<ImageData>()

    // Item ids are derived from the image uri hash, matching getItemId.
    override fun containsItem(itemId: Long): Boolean {
        if (imageDatas.isEmpty()) return false
        return imageDatas.any { it.uri.hashCode().toLong() == itemId }
    }

    override fun getItemId(position: Int): Long {
        return imageDatas[position].uri.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return imageDatas.size
    }

    override fun createFragment(
        position: Int
    ): Fragment {
        return ImageFragment.newInstance(
            imageDatas[position].uri,
            imageDatas.getOrNull(position)?.thumbnailUri
        )
    }

    fun updateItems(items: List<ImageData>) {
        // The callback reads imageDatas itself, so the diff must be computed before the list is
        // cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(
            ImagePagerDiffCallback(imageDatas, items)
        )

        imageDatas.clear()
        imageDatas.addAll(items)

        diffResult.dispatchUpdatesTo(this)
    }
}
