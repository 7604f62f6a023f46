/*
 * Typed wrapper holding the response a Bidder returns for one bid.
 */
package com.cyratia.cyratia.core.advertising.request

@JvmInline
value class Bid<T>(val response: T)
