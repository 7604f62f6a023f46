/*
 * Returns the BasicNativeAdView that sits as the first child of a NativeAdView, or null when there
 * is no child or the first child is some other type.
 */
package com.cyratia.cyratia.core.advertising.extensions

import androidx.core.view.children
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.cyratia.core.advertising.view.BasicNativeAdView

fun NativeAdView.basicNativeAdView(): BasicNativeAdView? {
    return children.firstOrNull() as? BasicNativeAdView
}
