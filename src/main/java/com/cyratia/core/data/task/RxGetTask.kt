package com.cyratia.core.data.task

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.SnapiNotFoundException
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.models.Result
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Extension of the RxRepoTask interface used to wrap get endpoints. Items are fetched from a database (through this
 * task's `ItemCache`) and/or the network and returned to the caller.
 *
 * Unless a refresh was requested or forced, non-empty cached items are delivered and the network is only used when
 * the cache is empty. Otherwise the network is queried first; on failure, cached items are delivered as stale if
 * there are any, else the network error (or a not-found error on a 404).
 */
@Deprecated(message = "Use GetTask")
abstract class RxGetTask<T : Result, R>(
    val itemCache: ItemCache,
    val userRequestedRefresh: Boolean,
    val itemType: String,
    val clearCacheOnSuccess: Boolean = false
) : RxRepoTask<T> {

    open fun shouldForceRefresh(): Boolean = itemCache.shouldForceRefresh(itemType)

    /**
     * The startWith() value is emitted first, and any stream error is turned into an error()
     * result rather than terminating subscribers.
     */
    override fun get(): Observable<out T> {
        // Resubscribes once after an error signal, so the request runs at most twice.
        val api = api().retry(1)
        val cache = cachedItems()
        return handleObservables(cache, api)
    }

    private fun handleObservables(
        cache: Observable<ItemCacheResult<R>>,
        api: Single<retrofit2.adapter.rxjava2.Result<CJCollection>>
    ): Observable<out T> = (
            if (userRequestedRefresh || shouldForceRefresh()) {
                // A 404 becomes a not-found error even when cached items exist; other failures
                // fall back to the cache.
                api.flatMapObservable { result ->
                    if (result.isError || result.response()?.isSuccessful != true) {
                        // Network failure
                        result.response()?.code()?.takeIf { it == 404 }
                            ?.let { Observable.just(error(SnapiNotFoundException(null))) }
                            ?: cache.map { cacheResult ->
                                // return cached items if we have them, otherwise return network exception
                                if (cacheResult.items.isNotEmpty()) {
                                    // Records a fetch time even though the delivered items are
                                    // marked stale.
                                    itemCache.updateLastFetched(itemType)
                                    result(cacheResult.items, true)
                                } else {
                                    error(result.error() ?: Exception())
                                }
                            }
                    } else {
                        // Network success, proceed
                        itemCache.updateLastFetched(itemType)
                        handleCollection(result.response()?.body(), clearCacheOnSuccess, itemType)
                            .let {
                                onApiSuccess(it)
                                Observable.just(it)
                            }
                    }
                }
            } else {
                // The cache stream only emits when it holds items, and take(1) ends the stream
                // after the first emission, so concat subscribes to the network only when the
                // cache had nothing to deliver.
                Observable.concat(
                    cache.filter { it.items.isNotEmpty() }
                        .map { result(it.items, false) },
                    api.map { result ->
                        if (result.isError) error(result.error() ?: Exception())
                        else {
                            itemCache.updateLastFetched(itemType)
                            handleCollection(result.response()?.body(), clearCacheOnSuccess, itemType)
                                .also { onApiSuccess(it) }
                        }
                    }
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                )
                    .take(1)
            }
            )
        .startWith(startWith())
        .onErrorReturn { error(it) }

    abstract fun api(): Single<retrofit2.adapter.rxjava2.Result<CJCollection>>

    abstract fun cachedItems(): Observable<ItemCacheResult<R>>

    abstract fun result(items: List<R>, isStale: Boolean): T

    abstract fun error(throwable: Throwable): T

    abstract fun map(item: Item): R

    abstract fun startWith(): T

    @Throws(InterruptedException::class)
    open fun handleCollection(cjCollection: CJCollection?, clearCacheOnSuccess: Boolean = false, itemType: String): T {
        // A missing body yields an error result and leaves the cache untouched.
        if (cjCollection == null) return error(Exception())

        // deleting previously cached items
        if (clearCacheOnSuccess) runBlocking { itemCache.removeAll(itemType) }

        // When the collection has no items, an empty fresh result is returned; with
        // clearCacheOnSuccess the cache has already been emptied by then.
        val items = cjCollection.collection.items ?: return result(emptyList(), false)
        // Each item is stored before it is mapped; runBlocking blocks the subscribing thread for
        // every write.
        return result(items.map { item ->
            runBlocking { itemCache.put(itemType, item) }
            map(item)
        }, false)
    }

    open fun onApiSuccess(result: T) {}
}
