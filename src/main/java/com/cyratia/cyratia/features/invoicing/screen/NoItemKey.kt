/*
 * A key function that ignores its argument and always returns null.
 */
package com.cyratia.cyratia.features.invoicing.screen

@Suppress("ktlint:standard:function-naming")
object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? = null
}
