/*
 * Keeps a separate "screen" lifecycle in a LifecycleRegistry that follows one fragment's resume,
 * pause and destroy, and drops to CREATED while a fragment of another class is last in the parent
 * fragment manager. registerScreenLifecycleOwner attaches an observer to the fragment, remembers
 * the fragment and creates a fresh registry. The observer listens for back-stack changes only
 * between the fragment's start and stop. Each handler leaves a registry alone once it is
 * DESTROYED.
 */
package com.cyratia.cyratia.core.surfingpandas

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class SurfingPandaScreenLifecycleHandler : ScreenLifecycleHandler {

    override fun onBackStackChanged() {
        // With no fragment registered there is nothing to compare against.
        val config = currentFragment ?: return

        if (this::screenLifecycleRegistry.isInitialized && screenLifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // Compares classes, not instances, so another instance of the same fragment class on top
        // still counts as this screen being resumed.
        when (config.parentFragmentManager.fragments.lastOrNull()?.let { it::class.java }) {
            null -> {}
            config::class.java -> {
                screenLifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
            else -> {
                screenLifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
        }
    }

    override fun registerScreenLifecycleOwner(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Paired with the removal in onStop, so back-stack changes are only seen while the
                // fragment is started.
                fragment.parentFragmentManager.addOnBackStackChangedListener(this@SurfingPandaScreenLifecycleHandler)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // addObserver can replay earlier events at once, before the registry below is
                // assigned, so uninitialized must be skipped.
                if (!this@SurfingPandaScreenLifecycleHandler::screenLifecycleRegistry.isInitialized || screenLifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                screenLifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if (!this@SurfingPandaScreenLifecycleHandler::screenLifecycleRegistry.isInitialized || screenLifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                screenLifecycleRegistry.currentState = Lifecycle.State.STARTED
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                fragment.parentFragmentManager.removeOnBackStackChangedListener(this@SurfingPandaScreenLifecycleHandler)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!this@SurfingPandaScreenLifecycleHandler::screenLifecycleRegistry.isInitialized) return
                screenLifecycleRegistry.apply {
                    // A registry still at INITIALIZED is never moved to DESTROYED.
                    if (currentState == Lifecycle.State.DESTROYED || !currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        return
                    }
                    currentState = Lifecycle.State.DESTROYED
                }
            }
        })

        // Must be set before the registry exists so onBackStackChanged has a fragment to compare.
        currentFragment = fragment

        // Each call replaces the registry, and observers added to the previous one stay on it.
        screenLifecycleRegistry = LifecycleRegistry(screenLifecycleOwner)
    }

    private var currentFragment: Fragment? = null

    override lateinit var screenLifecycleRegistry: LifecycleRegistry

    override val screenLifecycleOwner = object : LifecycleOwner {
        // Read on every access, so it always returns the latest registry, and throws
        // UninitializedPropertyAccessException before the first registration.
        override val lifecycle: Lifecycle get() = screenLifecycleRegistry
    }
}
