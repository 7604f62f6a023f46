/*
 * Base class for cached Room rows: each row records its creation time, reports staleness from a
 * ttl that subclasses may override, and converts back to its model type.
 */
package com.cyratia.cyratia.core.data.room.entity

abstract class CacheEntity<DataType>(var updatedAt: Long = System.currentTimeMillis()) {
    // Entries with a FOREVER ttl never go stale
    fun isStale(): Boolean {
        if (ttl() == FOREVER) {
            return false
        }
        // For example, with updatedAt 0 and the default ttl of 43,200,000 ms, the row turns stale
        // once now exceeds 43,200,000.
        return (updatedAt + ttl()) < System.currentTimeMillis()
    }

    abstract fun toData(): DataType

    open fun ttl(): Long {
        return TWELVE_HOURS
    }

    companion object {
        const val TWELVE_HOURS = 1000 * 60 * 60 * 12L
        const val ONE_DAY = TWELVE_HOURS * 2L
        const val THREE_DAYS = ONE_DAY * 3
        const val FOREVER = -1L
    }
}
