/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.cyratia.cyratia.features.invoicing.screen

object LazyItemsDefaultLambda : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?) = null
}
