/*
 * Works out what share of a laid-out lazy list item lies inside the viewport, on a 0 to 100 scale,
 * and uses it to check one index or to filter the visible items.
 */
package com.cyratia.ui.extension

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

fun LazyListState.isItemVisible(index: Int, itemVisiblePercentThreshold: Float = 1f): Boolean {
    return layoutInfo.visibleItemsInfo.any {
        it.index == index && visibilityPercent(it) >= itemVisiblePercentThreshold
    }
}

fun LazyListState.visibleItems(itemVisiblePercentThreshold: Float = 1f): List<LazyListItemInfo> {
    return layoutInfo.visibleItemsInfo.filter {
        visibilityPercent(it) >= itemVisiblePercentThreshold
    }
}

fun LazyListState.visibilityPercent(info: LazyListItemInfo): Float {
    val cropTop = max(0, layoutInfo.viewportStartOffset - info.offset)
    val cropBottom = max(0, (info.offset + info.size) - layoutInfo.viewportEndOffset)
    val crop = cropTop + cropBottom
    // Example: an item of size 100 with 20 pixels above the viewport start gives 80, so any
    // threshold is compared on this 0 to 100 scale.
    return max(0f, 100f - crop * 100f / info.size)
}
