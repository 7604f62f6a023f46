/*
 * A key-value cache contract with suspending writes, type-checked reads, existence checks and a
 * bulk clear.
 */
package com.cyratia.core.data.cache.global

interface GlobalCache {

    suspend fun <T> write(key: String, value: T)

    suspend fun <T> read(key: String, type: Class<T>): T?

    suspend fun <T> exists(key: String, type: Class<T>): Boolean

    suspend fun removeAll()
}
