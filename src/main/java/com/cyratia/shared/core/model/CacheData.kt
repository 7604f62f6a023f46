/*
 * Decides whether cached data, read lazily through data(), has outlived its ttl counted from the
 * epoch-millisecond timestamp that updatedAt extracts.
 */
package com.cyratia.shared.core.model

import com.cyratia.shared.core.extensions.nowEpochMilliseconds

import kotlinx.datetime.Instant

class CacheData<DataType>(
    val data: () -> DataType,
    val updatedAt: (DataType) -> Long,
    val ttl: Long = TWELVE_HOURS,
) {
    fun isStale(): Boolean {
        // FOREVER (-1) disables expiry; otherwise, with updatedAt 0 and TWELVE_HOURS, the data is
        // stale once now exceeds 43,200,000.
        if (ttl == FOREVER) return false
        return (updatedAt(data()) + ttl) < Instant.nowEpochMilliseconds
    }

    companion object {
        const val FOREVER: Long = -1L
        const val TWELVE_HOURS = 12 * 60 * 60 * 1000L
        const val ONE_DAY = 24 * 60 * 60 * 1000L
        const val THREE_DAYS = 3 * ONE_DAY
    }
}
