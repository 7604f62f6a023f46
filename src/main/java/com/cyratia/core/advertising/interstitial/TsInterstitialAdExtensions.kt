/*
 * Lets callers use a nullable interstitial. It runs onClosed directly when the condition fails or
 * there is no instance, and otherwise delegates showing.
 */
package com.cyratia.core.advertising.interstitial

import android.app.Activity

fun TsInterstitialAd?.closeWithInterstitialIfReady(
    activity: Activity?,
    validConditional: () -> Boolean = { true },
    onClosed: () -> Unit
) {
    // The condition is checked before anything else, so a false result skips even a loaded ad. By
    // default it is true.
    if (validConditional()) {
        if (this != null) {
            closeWithInterstitialIfCanDisplay(activity, onClosed)
        } else {
            onClosed()
        }
    } else {
        onClosed()
    }
}
