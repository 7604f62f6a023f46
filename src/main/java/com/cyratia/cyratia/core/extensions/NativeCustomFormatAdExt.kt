/*
 * Binds the ad's open-measurement session to its container view, then starts measurement on that
 * view.
 */
package com.cyratia.cyratia.core.extensions

import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

fun NativeCustomFormatAd.registerOpenMeasurement(adContainer: ViewGroup) {
    displayOpenMeasurement.setView(adContainer)
    displayOpenMeasurement.start()
}
