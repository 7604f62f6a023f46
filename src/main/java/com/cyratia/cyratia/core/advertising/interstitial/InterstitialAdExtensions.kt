/*
 * Shows an interstitial through a possibly null reference, calling onClosed directly when there is
 * no InterstitialAd to delegate to.
 */
@file:JvmName("InterstitialAdKt")

package com.cyratia.cyratia.core.advertising.interstitial

import android.app.Activity

fun InterstitialAd?.showOrClose(
    activity: Activity?,
    validConditional: () -> Boolean = { true },
    onDisplay: () -> Unit = {},
    onClosed: () -> Unit = {},
) {
    if (this != null) {
        show(activity, validConditional, onDisplay, onClosed)
    } else {
        onClosed()
    }
}
