/*
 * Posts an advertising id and reports its progress as an RxJava stream of PushAdvertisingIdResult
 * values.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.core.data.task.RxRepoTask
import com.cyratia.core.data.task.post.result.PushAdvertisingIdResult
import com.cyratia.core.models.Result

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxCompletable

class PushAdvertisingIdTask(
  private val advertisingId: String,
  private val advertisementsClient: AdvertisementsClient,
) : RxRepoTask<PushAdvertisingIdResult> {

  /**
   * Emits in-progress first, then success once the suspend call completes; any failure becomes a
   * final not-in-progress, unsuccessful result, so the stream ends normally and the error itself
   * is dropped.
   */
  override fun get(): Observable<out Result> {
    return rxCompletable { advertisementsClient.postAdvertisingId(advertisingId) }
      .andThen(Observable.just<PushAdvertisingIdResult>(PushAdvertisingIdResult(false, true)))
      .startWith(PushAdvertisingIdResult(true, false))
      .onErrorReturn { error -> PushAdvertisingIdResult(false, false) }

  }
}
