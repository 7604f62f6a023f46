/*
 * Returns the BasicNativeAdView that createBasicNativeAd adds as the first child, or null.
 */
package com.cyratia.core.advertising.view

import com.google.android.gms.ads.nativead.NativeAdView
import androidx.core.view.children

fun NativeAdView.basicNativeAdView(): BasicNativeAdView? =
    children.firstOrNull() as? BasicNativeAdView
