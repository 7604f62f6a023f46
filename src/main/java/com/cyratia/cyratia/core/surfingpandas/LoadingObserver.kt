/*
 * Declares the contract for a LiveData loading flag that tracks coroutines started through load;
 * excludeFromLoading lets a job run without counting toward that flag.
 */
package com.cyratia.cyratia.core.surfingpandas

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface LoadingObserver {

    val isLoadingLiveData: LiveData<Boolean>
    var loadingContext: CoroutineContext
    fun resetLoadingContext()

    fun CoroutineScope.load(context: CoroutineContext = EmptyCoroutineContext, excludeFromLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job

}
