package com.cyratia.cyratia.features.team.tabs

import android.view.LayoutInflater
import android.view.View

/**
 * A [TabFontView] that can also show an unread badge, with or without the count.
 */
class TabFontViewWithBadge(layoutInflater: LayoutInflater, icon: String) : TabFontView(layoutInflater, icon) {

    /**
     * Shows the badge; the count is written only when [showCount] is true.
     */
    fun showBadge(count: Int, showCount: Boolean = true) {
        binding.drawableTabUnreadBadgeLayout.visibility = View.VISIBLE
        if (showCount) {
            binding.drawableTabUnreadText.text = count.toString()
            binding.drawableTabUnreadText.visibility = View.VISIBLE
        } else {
            binding.drawableTabUnreadText.visibility = View.GONE
        }
    }

    fun hideBadge() {
        binding.drawableTabUnreadBadgeLayout.visibility = View.GONE
        binding.drawableTabUnreadText.visibility = View.GONE
    }
}
