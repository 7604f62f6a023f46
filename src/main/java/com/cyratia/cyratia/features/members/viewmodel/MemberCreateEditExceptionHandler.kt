/*
 * Logs any uncaught coroutine exception from the member create/edit flow and posts it as the error
 * on the view model's current screen state.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.features.members.state.MemberCreateEditState
import com.cyratia.cyratia.lumberjack.Lumberjack
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MemberCreateEditExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MemberCreateEditViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Lumberjack().log(e = exception)
        // postValue lets this run from any thread; if the LiveData has no value yet, the safe call
        // posts null instead of a state carrying the error.
        viewModel.screenStateLiveData.postValue(
            viewModel.screenStateLiveData.value?.copy(
                error = exception
            )
        )
    }
}
