/*
 * Runs the refresh only when the period has passed since the last permitted run, and records that
 * time before calling it, so a refresh that throws still counts.
 */
package com.cyratia.cyratia.utils

import java.util.concurrent.atomic.AtomicLong

class RefreshRateLimiter(val rateLimitPeriodInMillis: Long) {

    /**
     * Starting at zero lets the first call through.
     */
    private val lastRefresh = AtomicLong(0)

    suspend fun refreshUnlessRateLimited(refresh: suspend () -> Unit): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastRefresh.get() >= rateLimitPeriodInMillis) {
            lastRefresh.set(now)
            refresh()
            true
        } else {
            false
        }
    }
}
