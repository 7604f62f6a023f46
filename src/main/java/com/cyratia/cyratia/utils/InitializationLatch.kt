package com.cyratia.cyratia.utils

import kotlinx.coroutines.CompletableDeferred

class InitializationLatch {
    private val initDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Calling this more than once is harmless, because only the first call completes the latch.
     */
    fun markInitialized() {
        if (!initDeferred.isCompleted)
            initDeferred.complete(Unit)
    }

    /**
     * @param block is needed in cases when we call suspending functions
     * that need initialization first. Might be initialized in any thread.
     * suspendAndWaitForInitialization works as observer for initialization
     *
     * Be careful of deadlocks!
     */
    suspend fun <T> suspendAndWaitForInitialization(block: suspend () -> T): T {
        // This suspends for as long as markInitialized is not called, so the block never runs
        // before initialization.
        initDeferred.await()
        return block()
    }

    val isInitialized
        get() = initDeferred.isCompleted
}
