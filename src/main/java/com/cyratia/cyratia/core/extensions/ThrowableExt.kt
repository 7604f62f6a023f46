/*
 * throwOrElse rethrows a non-null receiver or else returns the block's result, and log passes the
 * throwable to Lumberjack and returns it.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.lumberjack.Lumberjack

fun <T> Throwable?.throwOrElse(block: () -> T): T {
    this?.let { throw it }
    return block()
}

fun Throwable.log() = apply { Lumberjack().log(e = this) }
