/*
 * Creates fragments through injected providers keyed by class, and falls back to the default
 * FragmentFactory for classes with no entry.
 */
package com.cyratia.core.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import javax.inject.Inject
import javax.inject.Provider

class TSFragmentFactory @Inject constructor(
    private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Class.forName throws if the name cannot be loaded, so the fallback is never reached in
        // that case.
        val fragmentClass = Class.forName(className)
        val creator = creators[fragmentClass]
        return if (creator == null) super.instantiate(classLoader, className) else creator.get()
    }
}
