/*
 * Returns an empty View set to GONE, so a slot with no ad takes no layout space.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View

data class NoAdViewProvider(
    val context: Context
) : AdViewProvider {
    override fun provideAdView(): View = View(context).apply {
        visibility = View.GONE
    }
}
