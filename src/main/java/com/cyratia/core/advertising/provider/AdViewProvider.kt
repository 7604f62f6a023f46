/*
 * Common contract for anything that builds an ad View a caller can place on screen.
 */
package com.cyratia.core.advertising.provider

import android.view.View

interface AdViewProvider {
    fun provideAdView(): View
}
