/*
 * Common contract through which each ad placement supplies its view.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.view.View

interface AdViewProvider {
    fun provideAdView(): View
}
