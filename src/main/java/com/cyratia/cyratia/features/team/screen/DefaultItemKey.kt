package com.cyratia.cyratia.features.team.screen

// Default key selector: items get no explicit key.
object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * A null key makes the lazy list fall back to position-based keys.
     */
    override fun invoke(item: Any?) = null
}
