/*
 * Connects a navigator to the shared holder only while a lifecycle owner is resumed, and removes
 * it again on pause. register must be called before the resume and pause events reach this object.
 */
package com.cyratia.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleAwareNavigatorHolder(
    private val navigatorHolder: NavigatorHolder,
    private val navigator: Navigator
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun attachNavigator() {
        navigatorHolder.navigator = navigator
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun detachNavigator() {
        // Once this runs, the holder has no navigator until the next resume attaches it again.
        navigatorHolder.navigator = null
    }

    fun register(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
