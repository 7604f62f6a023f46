/*
 * Provides the display width and shows or hides the status and navigation bars. On API 30 and
 * later the bars are toggled through WindowInsetsController and setDecorFitsSystemWindows. Older
 * versions set systemUiVisibility flags on the decor view instead. In that legacy path both flag
 * sets include the LAYOUT_ flags, so content stays laid out behind the bars whether they are shown
 * or hidden.
 */
package com.cyratia.cyratia.core.extensions

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

/**
 * Reads the default display's metrics, so this is the screen width in pixels rather than the
 * window's own width.
 */
val Window.width: Int
    get() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

fun Window.showSystemUi() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(true)
        // A null insets controller leaves the bars as they are.
        insetsController?.show(WindowInsets.Type.systemBars())
    } else {
        decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            )
    }
}

fun Window.hideSystemUi() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false)
        insetsController?.let {
            // Hidden bars reappear briefly after a swipe from the edge and then hide again.
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsets.Type.systemBars())
        }
    } else {
        // HIDE_NAVIGATION and FULLSCREEN hide the bars, and IMMERSIVE_STICKY makes bars revealed
        // by a swipe transient.
        decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
    }
}
