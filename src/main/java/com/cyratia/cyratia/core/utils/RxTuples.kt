package com.cyratia.cyratia.core.utils

import kotlin.jvm.JvmStatic

/**
 * JvmStatic lets Java callers write RxTuples.toPair without going through INSTANCE.
 */
object RxTuples {

    /**
     * Creates a [kotlin.Pair] that retains the types of the two values.
     */
    @JvmStatic
    fun <A, B> toPair(a: A, b: B): Pair<A, B> =
        Pair(a, b)
}
