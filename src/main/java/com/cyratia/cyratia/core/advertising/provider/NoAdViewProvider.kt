/*
 * Returns a new empty view set to GONE on each call, so it occupies no layout space.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import android.view.View

data class NoAdViewProvider(
    val context: Context
) : AdViewProvider {
    override fun provideAdView() = View(context).also {
        it.visibility = View.GONE
    }
}
