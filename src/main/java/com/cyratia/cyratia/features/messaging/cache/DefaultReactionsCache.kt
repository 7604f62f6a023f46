/*
 * Keeps one process-wide observable copy of the default reactions, which stays null until the
 * first update.
 */
package com.cyratia.cyratia.features.messaging.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object DefaultReactionsCache {
    private val defaultReactionsMemoryCacheMlv: MutableLiveData<DefaultReactions> = MutableLiveData(null)
    val defaultReactionsMemoryCache: LiveData<DefaultReactions> = defaultReactionsMemoryCacheMlv

    fun updateDefaultReactions(defaultReactions: DefaultReactions) {
        // Using postValue lets callers update from any thread, and rapid posts collapse to the
        // last value.
        defaultReactionsMemoryCacheMlv.postValue(defaultReactions)
    }
}
