/*
 * Fragment target that carries its arguments bundle, an optional request code and an asDialog
 * flag, which defaults to false.
 */
package com.cyratia.navigation

import androidx.fragment.app.Fragment

data class FragmentDestination(
        override val key: String,
        val fragmentClass: Class<out Fragment>,
        val arguments: NavigationBundle = NavigationBundle(),
        val requestCode: Int? = null,
        val asDialog: Boolean = false
) : Destination()
