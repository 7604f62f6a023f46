/*
 * Signals that cached items disagree with the IDs recorded in the index.
 */
package com.cyratia.core.data.cache.item

class IndexMismatchException: Exception("Cached items do not match expected items from index")
