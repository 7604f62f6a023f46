/*
 * Uses reflection to reach ViewPager2's internal RecyclerView and multiply its touch slop by five,
 * so a drag must travel five times farther before paging starts.
 */
package com.cyratia.cyratia.core.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.Field

fun ViewPager2.reduceDragSensitivity() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Each call multiplies the current value again, so two calls give 25 times the original slop.
    touchSlopField.set(recyclerView, touchSlop * 5)
}
