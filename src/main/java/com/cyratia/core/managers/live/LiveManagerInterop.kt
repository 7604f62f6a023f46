/*
 * Adapts the live manager's latest locker-room message stream from RxJava 1 to RxJava 2, wrapping
 * each message in a GetLiveChatResult.
 */
package com.cyratia.core.managers.live

import com.cyratia.core.data.task.get.result.GetLiveChatResult
import com.cyratia.core.models.Result

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable

object LiveManagerInterop {

  /**
   * Starts with an in-progress result; an error becomes a final result carrying it rather than
   * failing the stream.
   */
  fun lastLockerRoomMessage(liveManager: LiveManager): Observable<out Result> {
    return RxJavaInterop.toV2Observable(liveManager.lastLockerRoomMessage())
      .map { message -> GetLiveChatResult(message, false, null) }
      .startWith(GetLiveChatResult(null, true, null))
      .onErrorReturn { error -> GetLiveChatResult(null, false, error) }
  }
}
