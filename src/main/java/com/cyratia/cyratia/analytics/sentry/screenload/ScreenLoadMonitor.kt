/*
 * Reports a screen's first-load result through a SingleEmissionLiveData that is exposed read-only
 * as firstLoadEvent. Main-thread callers set it directly, and coroutine callers use the suspending
 * variant.
 */
package com.cyratia.cyratia.analytics.sentry.screenload

import androidx.lifecycle.LiveData

import com.cyratia.cyratia.core.livedata.SingleEmissionLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenLoadMonitor {
  private val _firstLoadEvent = SingleEmissionLiveData<ScreenLoadEndState>()
  val firstLoadEvent: LiveData<ScreenLoadEndState> = _firstLoadEvent

  fun indicateCompletion(status: ScreenLoadEndState) {
    _firstLoadEvent.value = status
  }

  /**
   * Setting a LiveData value off the main thread throws, so this switches to Dispatchers.Main
   * before delegating.
   */
  suspend fun indicateCompletionSuspended(status: ScreenLoadEndState) {
    withContext(Dispatchers.Main) {
      indicateCompletion(status)
    }
  }
}
