/*
 * Swaps every scheduler for trampoline, which runs work on the calling thread, so Rx chains finish
 * synchronously.
 */
package com.cyratia.core.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object TestSchedulerProvider: ISchedulerProvider {
    override val ioScheduler: Scheduler
        get() = Schedulers.trampoline()
    
    override val mainThreadScheduler: Scheduler
        get() = Schedulers.trampoline()

    override val singleScheduler: Scheduler
        get() = Schedulers.trampoline()

    // RxJava 1 schedulers
    override val rxIoScheduler: rx.Scheduler
        get() = rx.schedulers.Schedulers.trampoline()

    /**
     * The RxJava 1 main-thread scheduler trampolines too, so no Android main looper is needed.
     */
    override val rxMainThreadScheduler: rx.Scheduler
        get() = rx.schedulers.Schedulers.trampoline()
}
