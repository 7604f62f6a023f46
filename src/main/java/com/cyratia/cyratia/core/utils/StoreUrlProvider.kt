/*
 * Supplies a store URL asynchronously, or null when none is available.
 */
package com.cyratia.cyratia.core.utils

interface StoreUrlProvider {

    suspend fun getStoreUrl() : String?
}
