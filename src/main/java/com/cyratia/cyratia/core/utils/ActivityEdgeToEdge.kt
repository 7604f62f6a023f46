package com.cyratia.cyratia.core.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge set-up for a host activity whose screens change underneath it (e.g. onboarding).
 * The lambdas are read on every insets pass, so they follow the screen currently shown:
 * - [lightStatusBars]: the screen draws behind the status bar (an image header), so [root] gets no
 *   top inset padding; otherwise it is padded below the status bar.
 * - [showLightStatusBars]: the status bar icons are drawn light (white) for this screen.
 * [root] is always padded above the navigation bar and the keyboard. With [checkInsetsChange] the
 * work is redone only when the insets themselves change; without it, on every insets pass.
 */
fun Activity.setUpEdgeToEdge(
    root: View,
    checkInsetsChange: Boolean,
    lightStatusBars: () -> Boolean,
    showLightStatusBars: () -> Boolean,
) {
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    var lastInsets: WindowInsetsCompat? = null
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        if (checkInsetsChange && insets == lastInsets) {
            return@setOnApplyWindowInsetsListener insets
        }
        lastInsets = insets
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.displayCutout()
        )
        view.setPadding(
            view.paddingLeft,
            if (lightStatusBars()) 0 else bars.top,
            view.paddingRight,
            bars.bottom,
        )
        insetsController.isAppearanceLightStatusBars = !showLightStatusBars()
        insets
    }
}
