/*
 * Supplies real schedulers: the library IO and single schedulers and the Android main-thread
 * scheduler, for both the io.reactivex and RxJava 1 APIs.
 */
package com.cyratia.core.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider : ISchedulerProvider {
    /**
     * Computed getter, so the library factory is asked again on each read and nothing is stored
     * here.
     */
    override val ioScheduler: Scheduler
        get() = Schedulers.io()
    
    override val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    override val singleScheduler: Scheduler
        get() = Schedulers.single()

    // RxJava 1 schedulers
    override val rxIoScheduler: rx.Scheduler
        get() = rx.schedulers.Schedulers.io()

    override val rxMainThreadScheduler: rx.Scheduler
        get() = rx.android.schedulers.AndroidSchedulers.mainThread()
}
