/*
 * Builds fragments from an injected map of fragment classes to Providers, so fragments can take
 * constructor dependencies. A class with no matching entry is created by the default reflective
 * FragmentFactory.
 */
package com.cyratia.cyratia.base.di.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class TSFragmentFactory @Inject constructor(
    private val providerMap: Map<Class<*>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        var provider = providerMap[fragmentClass]

        if (provider == null) {
            // When there is no exact key, this takes the first entry whose key is a subclass of
            // the requested class, in the map's iteration order.
            val entry = providerMap.entries.firstOrNull {
                fragmentClass.isAssignableFrom(it.key)
            }
            provider = entry?.value
        }

        return provider?.get() ?: super.instantiate(classLoader, className)
    }
}
