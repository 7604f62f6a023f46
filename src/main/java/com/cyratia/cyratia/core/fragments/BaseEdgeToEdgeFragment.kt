/*
 * Lets subclasses choose system bar colors, icon tones and inset handling by overriding open
 * properties. The view is set up edge-to-edge once it is created, and the bars are configured
 * again on every resume.
 */
package com.cyratia.cyratia.core.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.utils.setUpEdgeToEdge

/**
 * Allows child fragments to set the status and navigation bar colors and icon color and handles draw behind
 *
 * Child Fragments should set the desired properties
 */
abstract class BaseEdgeToEdgeFragment : Fragment() {

    open var statusBarIconsDark = true
    open var navigationBarIconsDark = true
    open var statusBarColor = android.R.color.transparent
    open var navigationBarColor = android.R.color.transparent

    open var shouldSkipTopInsetPadding = false
    open var shouldSkipBottomInsetPadding = false

    open var shouldConsumeInsets = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skip flags go in as lambdas, so setUpEdgeToEdge reads their values whenever it calls
        // them; consumeInsets is read once, here.
        view.setUpEdgeToEdge(
            consumeInsets = shouldConsumeInsets,
            shouldSkipTopInsetPadding = { shouldSkipTopInsetPadding },
            shouldSkipBottomInsetPadding = { shouldSkipBottomInsetPadding }
        )
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment has no activity.
        activity?.configureSystemBars(
            statusBarIconsDark,
            navigationBarIconsDark,
            statusBarColor,
            navigationBarColor
        )
    }
}
