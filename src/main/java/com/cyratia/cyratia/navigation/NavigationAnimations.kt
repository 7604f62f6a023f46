/*
 * Holds animation resource ids for entering and exiting screens, with optional pop animations. It
 * offers two preset sets: a horizontal slide set and a modal set that slides vertically.
 */
package com.cyratia.cyratia.navigation

import com.cyratia.cyratia.R

/**
 * popEnter and popExit default to null, so a set may specify only the forward enter and exit
 * animations.
 */
data class NavigationAnimations(
    val enter: Int,
    val exit: Int,
    val popEnter: Int? = null,
    val popExit: Int? = null
) {

    companion object {

        val standardAnimations = NavigationAnimations(
            R.anim.navigation_slide_in_right,
            R.anim.navigation_slide_out_left,
            R.anim.navigation_slide_in_left,
            R.anim.navigation_slide_out_right
        )

        val modalAnimations = NavigationAnimations(
            R.anim.navigation_slide_in_up,
            R.anim.navigation_none,
            R.anim.navigation_none,
            R.anim.navigation_slide_out_down
        )

    }

}
