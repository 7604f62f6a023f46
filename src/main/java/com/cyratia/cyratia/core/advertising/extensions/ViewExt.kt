/*
 * Starts ad loading on a view only if it implements AdView, tied to the given screen lifecycle;
 * any other view is left alone.
 */
package com.cyratia.cyratia.core.advertising.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.view.AdView

fun View.tryStartAd(
    screenLifecycleOwner: LifecycleOwner,
    adBidders: List<AdBidder>,
) {
    (this as? AdView)?.run {
        screenLifecycleOwner.startAd(adBidders)
    }
}
