/*
 * Declares a screen lifecycle, held in a replaceable registry and exposed through an owner, that
 * is registered for a fragment; back-stack changes arrive through the listener.
 */
package com.cyratia.cyratia.core.surfingpandas

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

interface ScreenLifecycleHandler : FragmentManager.OnBackStackChangedListener {

    var screenLifecycleRegistry: LifecycleRegistry
    val screenLifecycleOwner: LifecycleOwner

    fun registerScreenLifecycleOwner(fragment: Fragment)

}
