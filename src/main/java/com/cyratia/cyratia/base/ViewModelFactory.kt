package com.cyratia.cyratia.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    // Hilt's qualifier for its own view-model map: only under it may @HiltViewModel classes be bound.
    @HiltViewModelMap private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the map values are Provider<ViewModel>. The key lookup ties
     * the instance to modelClass or one of its subclasses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // First thing we do is get the provider for the requested ViewModel
        // if this fails we fallback to checking if a subclass has a creator
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull {
                // When several registered classes are subclasses of modelClass, the first one in
                // map iteration order wins.
                modelClass.isAssignableFrom(it.key)
            }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // The original failure is kept as the cause of the RuntimeException.
        return try {
            // invoke the provider to get our fully baked ViewModel
            creator.get() as T
        } catch (e: Exception) {
            // the provider can throw while building the ViewModel
            throw RuntimeException(e)
        }
    }
}
