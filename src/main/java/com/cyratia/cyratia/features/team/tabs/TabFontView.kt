package com.cyratia.cyratia.features.team.tabs

import android.view.LayoutInflater
import android.view.View
import com.cyratia.cyratia.databinding.FontTabViewBinding

/**
 * A tab icon drawn from the icon font: [icon] is the glyph shown in the tab. The unread badge parts
 * of the layout stay hidden.
 */
open class TabFontView(layoutInflater: LayoutInflater, icon: String) {

    protected val binding: FontTabViewBinding = FontTabViewBinding.inflate(layoutInflater)

    val view: View
        get() = binding.root

    init {
        binding.fontTabText.text = icon
        binding.drawableTabUnreadBadgeLayout.visibility = View.GONE
        binding.drawableTabUnreadText.visibility = View.GONE
    }
}
