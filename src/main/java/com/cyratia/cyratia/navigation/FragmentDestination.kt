/*
 * Describes a fragment to show: its class, arguments, optional request code, and whether it is
 * shown as a dialog.
 */
package com.cyratia.cyratia.navigation

import androidx.fragment.app.Fragment

data class FragmentDestination(
    override val key: String,
    val fragmentClass: Class<out Fragment>,
    val arguments: NavigationBundle = NavigationBundle(),
    val requestCode: Int? = null,
    val asDialog: Boolean = false,
) : Destination()
