package com.cyratia.core.services.data

import com.cyratia.core.data.cache.global.GlobalCache
import kotlinx.coroutines.runBlocking

/**
 * Helper object to bridge synchronous calls to suspend functions for GlobalCache.
 * These methods should NOT be called from a coroutine context as they use runBlocking.
 */
object LegacyDataServiceHelper {
    /**
     * Blocks until the suspend read returns. Exceptions from it propagate to the caller.
     */
    fun <T> read(cache: GlobalCache, key: String, type: Class<T>): T? {
        return runBlocking {
            cache.read(key, type)
        }
    }

    /**
     * Blocks until the suspend write returns.
     */
    fun <T> write(cache: GlobalCache, key: String, value: T) {
        runBlocking {
            cache.write(key, value)
        }
    }
}
