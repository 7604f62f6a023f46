/*
 * Suspending contract where each fetchBid call yields a Bid carrying a T.
 */
package com.cyratia.cyratia.core.advertising.request

interface Bidder<T> {
    suspend fun fetchBid(): Bid<T>
}
