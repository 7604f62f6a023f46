/*
 * A Hilt entry point that gives code outside injection access to the singleton TraceManager.
 */
package com.cyratia.cyratia.performance

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TraceManagerEntryPoint {
    fun getTraceManager(): TraceManager
}
