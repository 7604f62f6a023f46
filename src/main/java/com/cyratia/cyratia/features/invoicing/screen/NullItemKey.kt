/*
 * Key function that ignores its argument and always returns null.
 */
package com.cyratia.cyratia.features.invoicing.screen

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
