/*
 * Declares one method mapping a P parameter to an R result, which may throw InterruptedException.
 */
package com.cyratia.cyratia.features.members.data

interface DataWrapper<P, R> {
    @Throws(InterruptedException::class)
    fun getData(param: P): R
}
