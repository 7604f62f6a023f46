/*
 * Lists the calls used to fill any native ad design: text and image setters, switches that hide
 * parts, getAdLayout returning the view holding the ad, and hide for the whole view.
 */
package com.cyratia.core.advertising.view

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Common interface for the different native ad view designs.
 */
interface TsNativeAdView {

    fun showHeader()

    fun setHeadline(headlineText: String)

    fun hideHeadline()

    fun setSummary(summary: String)

    fun setSource(sourceText: String)

    fun setImageUrl(imageUrl: String)

    fun hideImage()

    fun setImageDrawable(imageDrawable: Drawable)

    fun setIconUrl(iconUrl: String)

    fun showAppIconInsteadOfImage(drawable: Drawable)

    fun getAdLayout(): View

    fun setCallToAction(cta: String)

    fun hideMargins()

    fun hideBody()

    fun hideCta()

    fun hide()
}
