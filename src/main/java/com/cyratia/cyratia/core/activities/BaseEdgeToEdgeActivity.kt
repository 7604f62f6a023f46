/*
 * Lays content edge to edge: after each setContentView it hands the subclass's insetRootView and
 * inset flags to setUpEdgeToEdge, and on each resume it reapplies bar colors and icon shades from
 * the overridable properties.
 */
package com.cyratia.cyratia.core.activities

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.utils.setUpEdgeToEdge

abstract class BaseEdgeToEdgeActivity : AppCompatActivity() {
    open var shouldSkipTopInsetPadding: Boolean = false
    open var shouldSkipBottomInsetPadding: Boolean = false
    open var shouldConsumeInsets: Boolean = false
    open var statusBarIconsDark: Boolean = true
    open var navigationBarIconsDark: Boolean = true
    /**
     * Color resource ids, transparent by default so content shows behind the bars.
     */
    open var statusBarColor: Int = android.R.color.transparent
    open var navigationBarColor: Int = android.R.color.transparent

    override fun onResume() {
        super.onResume()
        configureSystemBars(
            statusBarIconsDark = statusBarIconsDark,
            navigationBarIconsDark = navigationBarIconsDark,
            statusBarColor = statusBarColor,
            navigationBarColor = navigationBarColor
        )
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The skip flags go in as lambdas, so their current values are read whenever they are
        // invoked, while shouldConsumeInsets is read once here; a null insetRootView skips the
        // setup.
        insetRootView?.setUpEdgeToEdge(
            shouldConsumeInsets,
            { shouldSkipTopInsetPadding },
            { shouldSkipBottomInsetPadding }
        )
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        insetRootView?.setUpEdgeToEdge(
            shouldConsumeInsets,
            { shouldSkipTopInsetPadding },
            { shouldSkipBottomInsetPadding }
        )
    }

    abstract val insetRootView: View?
}
