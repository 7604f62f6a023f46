/*
 * Builder for FragmentDestination, used through fragment(): set fragmentClass and key, optionally
 * set asDialog and requestCode, fill the arguments, then call build().
 */
package com.cyratia.navigation

import androidx.fragment.app.Fragment

class FragmentDestinationBuilder {
    var fragmentClass: Class<out Fragment>? = null
    var key: String? = null

    var asDialog: Boolean = false

    /**
     * This one bundle goes into every destination that build() returns, so later arguments() calls
     * change those destinations too.
     */
    private val arguments: NavigationBundle = NavigationBundle()

    @Deprecated("Request codes are deprecated by Google. The new recommended way is to pass a requestKey argument.")
    var requestCode: Int? = null

    fun build(): Destination {
        val fragmentClass = requireNotNull(fragmentClass)
        val key = requireNotNull(key)
        return FragmentDestination(
                key = key,
                fragmentClass = fragmentClass,
                arguments = arguments,
                requestCode = requestCode,
                asDialog = asDialog
        )
    }

    fun arguments(block: NavigationBundle.() -> Unit) {
        arguments.block()
    }
}
