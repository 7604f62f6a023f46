/*
 * Fragment counterpart of the activity builder: the fields and the arguments block fill in state,
 * and build packs it into a FragmentDestination, with asDialog defaulting to false.
 */
package com.cyratia.cyratia.navigation

import androidx.fragment.app.Fragment

class FragmentDestinationBuilder {

    var fragmentClass: Class<out Fragment>? = null
    var key: String? = null

    @Deprecated("Request codes are deprecated by Google. The new recommended way is to pass a requestKey argument.")
    var requestCode: Int? = null
    var asDialog: Boolean = false

    private val arguments = NavigationBundle()

    /**
     * Throws IllegalArgumentException via requireNotNull unless fragmentClass and key were set
     * first.
     */
    fun build(): Destination {
        val fragmentClass = requireNotNull(this.fragmentClass)
        val key = requireNotNull(this.key)
        return FragmentDestination(
            key = key,
            fragmentClass = fragmentClass,
            arguments = arguments,
            requestCode = requestCode,
            asDialog = asDialog
        )
    }

    fun arguments(block: (NavigationBundle).() -> Unit) {
        arguments.block()
    }
}
