/*
 * Exposes named schedulers for IO, main-thread and single-thread work, plus IO and main-thread
 * ones for RxJava 1.
 */
package com.cyratia.core.schedulers

import io.reactivex.Scheduler

interface ISchedulerProvider {
    val ioScheduler: Scheduler
    val mainThreadScheduler: Scheduler
    val singleScheduler: Scheduler

    // RxJava 1 schedulers
    val rxIoScheduler: rx.Scheduler
    val rxMainThreadScheduler: rx.Scheduler
}
