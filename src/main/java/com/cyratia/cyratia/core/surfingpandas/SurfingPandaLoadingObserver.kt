package com.cyratia.cyratia.core.surfingpandas

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/***
 * Loading observer that tracks the active jobs launched through [load]
 * within the SurfingPandas.
 */
class SurfingPandaLoadingObserver : LoadingObserver {

    /**
     * Posted only when the loading state flips.
     */
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    override val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData
    /**
     * Must stay a Job for loadingJob to find its children.
     */
    override var loadingContext: CoroutineContext = SupervisorJob()
    private var excludedJobCount = 0

    /**
     * We can cast our loading context as a Job, because the context
     * needs to use a SupervisorJob when being created
     */
    private val loadingJob: Job?
        get() = loadingContext as? Job

    private var wasLoading = false
    @Synchronized
    private fun checkIsLoading() {
        var loadingJobCount = 0
        // Example: three active children with one excluded gives 3 - 1 = 2, so loading is true.
        loadingJob?.children?.forEach { if (it.isActive) loadingJobCount++ }
        val isLoading = (loadingJobCount - excludedJobCount) > 0
        // postValue allows calls from any thread; wasLoading suppresses duplicate posts.
        if (wasLoading != isLoading) _isLoadingLiveData.postValue(isLoading)
        wasLoading = isLoading
    }

    /**
     * Logs uncaught failures; under a SupervisorJob one failing job does not cancel the others.
     */
    private val defaultExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            SentryLogcatAdapter.e("LoadingObserver", "Caught exception in coroutine", exception)

        }
    }

    override fun CoroutineScope.load(context: CoroutineContext, excludeFromLoading: Boolean, block: suspend CoroutineScope.() -> Unit): Job {
        /**
         * This part needs some explaining. A supervisor job is only completed when all of
         * its children have completed. If we have a SupervisorJob providing our loading
         * context and it has reached a terminal state, we need to replace it with a new
         * SupervisorJob (It's context). The parent job of the context (The loadingJob) will
         * automatically handle destroying all of it's children when it is cancelled.
         * */
        val loadingJob = loadingJob
        // A child launched into a cancelled parent would be cancelled at once, so a fresh parent
        // is created.
        if (loadingJob == null || loadingJob.isCancelled) {
            loadingContext = SupervisorJob()
        }
        // Incremented before launch so the first check inside the job already subtracts it.
        if (excludeFromLoading) synchronized(this@SurfingPandaLoadingObserver) { excludedJobCount++ }

        val job = launch(context + loadingContext + defaultExceptionHandler) {
            // Runs inside the job, so it counts itself as active.
            checkIsLoading()
            block()
        }

        Log.d("LoadingObserver", "Launching job $job")

        // Runs on success, failure and cancellation, keeping the excluded count balanced.
        job.invokeOnCompletion {
           if (it != null) {
               SentryLogcatAdapter.e("LoadingObserver", "Job $job completed with exception", it)
           } else {
               Log.d("LoadingObserver", "Job $job completed")
           }
            if (excludeFromLoading) synchronized(this@SurfingPandaLoadingObserver) { excludedJobCount-- }
            checkIsLoading()
        }
        return job
    }

    override fun resetLoadingContext() {
        (loadingContext as? Job)?.cancel()
        loadingContext = SupervisorJob()
    }


}
