package com.cyratia.core.advertising.tsinterstitial

import android.app.Activity

/**
 * Safe to call on a null ad. If validConditional returns false or the ad is null, onClosed runs at
 * once and nothing is shown.
 */
fun TsInterstitialAd?.closeWithInterstitialIfReady(activity: Activity?, validConditional: () -> Boolean = {true}, onClosed: () -> Unit){
    if(validConditional.invoke()) {
        this?.let {
            it.closeWithInterstitialIfCanDisplay(activity, onClosed)
        } ?: onClosed()
    }else{
        onClosed()
    }
}
