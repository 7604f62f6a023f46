/*
 * Base view model that runs coroutines under its own supervisor job and derives a loading flag
 * from them. surf launches a block in any scope, adding the supervisor job and a logging exception
 * handler to the block's context. checkIsLoading counts the supervisor's active children,
 * subtracts those launched with excludeFromLoading, and posts the result only when it changes.
 * After onCleared drops the job, surf throws until initialize runs again.
 */
package com.cyratia.core.surfingpandas

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyratia.core.utils.ConnectivityStatusLiveData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class SurfingPandaViewModel : ViewModel() {
    protected open val logic: SurfingPandaLogic = object : SurfingPandaLogic {}
    /**
     * The fragment and dialog bases set this; reading it before then throws.
     */
    lateinit var connectivityStatusLiveDataLiveData : ConnectivityStatusLiveData
    /**
     * Counts surf jobs launched with excludeFromLoading that have not yet completed. It is changed
     * only under the view model's lock.
     */
    private var excludedJobCount = 0
    private var isReinitializable = false
    private var isInitialized = false
    private var wasLoading = false

    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(SurfingPandaViewModel::class.simpleName, "Caught exception in coroutine", throwable)
    }

    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    private val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    fun isLoadingLiveData() : LiveData<Boolean> = isLoadingLiveData

    private var supervisorJob: Job? = SupervisorJob()

    open fun initialize(args: Map<String, Any?> = emptyMap()) {
        // Recreates the job that onCleared cancels and nulls, so surf can run again after
        // reinitialization.
        if (supervisorJob == null) {
            supervisorJob = SupervisorJob()
        }
        isInitialized = true
    }

    fun isInitialized() = isInitialized

    open fun isReinitializable() = isReinitializable

    protected open fun setReinitializable(value: Boolean) {
        isReinitializable = value
    }

    override fun onCleared() {
        super.onCleared()
        supervisorJob?.cancel()
        supervisorJob = null
    }

    /**
     * Launches [block] under the view model's supervisor job and tracks it for the loading state.
     */
    fun CoroutineScope.surf(
        context: CoroutineContext = EmptyCoroutineContext,
        excludeFromLoading: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val scope = this
        val viewModelSupervisorScope = supervisorJob ?: throw IllegalStateException(
            "Cannot surf in a SurfingPandaViewModel that has been destroyed, but not reinitialized."
        )
        if (excludeFromLoading) {
            synchronized(this@SurfingPandaViewModel) { excludedJobCount++ }
        }
        // Making the supervisor job the parent means one child's failure does not cancel its
        // siblings, and onCleared cancels them all. The handler logs exceptions instead of letting
        // them go unhandled.
        return scope.launch(context + viewModelSupervisorScope + defaultExceptionHandler, block = {
            checkIsLoading()
            block()
        }).apply {
            invokeOnCompletion {
                if (excludeFromLoading) {
                    synchronized(this@SurfingPandaViewModel) { excludedJobCount-- }
                }
                // Completion handlers can run on any thread; checkIsLoading is synchronized and
                // uses postValue, so this is allowed.
                checkIsLoading()
            }
        }
    }

    @Synchronized
    private fun checkIsLoading() {
        var activeCount = 0
        for (child in (supervisorJob?.children ?: emptySequence())) {
            if (child.isActive) {
                activeCount++
            }
        }

        // Example: 3 active children with 1 excluded gives 2 > 0, so loading is true; 1 active
        // child with 1 excluded gives 0, so loading is false.
        val isLoading = activeCount - excludedJobCount > 0
        if (wasLoading != isLoading) {
            _isLoadingLiveData.postValue(isLoading)
        }
        wasLoading = isLoading
    }
}
