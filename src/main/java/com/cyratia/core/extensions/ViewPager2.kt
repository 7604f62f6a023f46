/*
 * Makes a ViewPager2 need a longer drag before paging starts by using reflection to reach its
 * inner RecyclerView and raise that view's touch slop.
 */
package com.cyratia.core.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivity() {
    // These are private library fields; getDeclaredField throws NoSuchFieldException if they are
    // absent.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // E.g. a slop of 8 px becomes 40 px; each further call multiplies it again.
    touchSlopField.set(recyclerView, touchSlop * 5)
}
