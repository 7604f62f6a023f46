/*
 * Finds ad views in a view hierarchy and suspends a coroutine until a view can be seen. The
 * lookups scan either direct children or all descendants. waitUntilVisible lets layout, scroll and
 * pre-draw callbacks all resume one continuation, then removes the layout and scroll listeners.
 */
package com.cyratia.cyratia.core.advertising.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.allViews
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Scans only direct children, so a deeper BasicNativeAdView yields null; the first match wins.
 */
val NativeAdView.basicNativeAdView: BasicNativeAdView? get() = children.filterIsInstance<BasicNativeAdView>().firstOrNull()

val ViewGroup.adView: AdView? get() = children.filterIsInstance<AdView>().firstOrNull()

/**
 * The sequence is lazy and walks the receiver plus every descendant each time it is iterated.
 */
val View.adManagerAdViews: Sequence<AdManagerAdView> get() = allViews.filterIsInstance<AdManagerAdView>()

val View.nativeAdViews: Sequence<NativeAdView> get() = allViews.filterIsInstance<NativeAdView>()

// Suspends until the view is attached and visible, or until its next pre-draw pass.
suspend fun View.waitUntilVisible(rect: Rect = Rect()) {
    // On this early return, rect already holds the view's visible bounds.
    if (isAttachedToWindow && getGlobalVisibleRect(rect)) {
        return
    }
    var layoutListener: View.OnLayoutChangeListener? = null
    var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (continuation.isActive && isAttachedToWindow && getGlobalVisibleRect(rect)) {
                    continuation.resume(Unit)
                }
            }
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                if (continuation.isActive && isAttachedToWindow && getGlobalVisibleRect(rect)) {
                    continuation.resume(Unit)
                }
            }
            // This callback resumes without checking visibility and removes itself after the first
            // pre-draw.
            OneShotPreDrawListener.add(this) {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
            viewTreeObserver.addOnScrollChangedListener(scrollListener)
            addOnLayoutChangeListener(layoutListener)
        }
    } finally {
        // Runs on resume and on cancellation alike, so the scroll and layout listeners do not
        // outlive the wait.
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        removeOnLayoutChangeListener(layoutListener)
    }
}
