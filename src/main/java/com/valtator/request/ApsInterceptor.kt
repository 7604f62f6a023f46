/*
 * Adds bid parameters from the Amazon ad SDK to a Nimbus request before it is sent. Construction
 * registers the object on the request's interceptor list. When an intercepted request runs while
 * `requested` is false, every stored loader is re-run at once, and the resulting parameter maps
 * are attached as an impression extension. A response or an error then clears the `aps` value on
 * the first impression and resets `requested` to false, so the next request fetches again.
 */
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.openrtb.request.Impression
import com.valtator.request.internal.AsyncInterceptor
import com.valtator.request.internal.NimbusRequestChange
import com.amazon.device.ads.DTBAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toSet

public class ApsInterceptor(
    @JvmField public var request: NimbusRequest,
    @JvmField public var requested: Boolean = true,
) : AsyncInterceptor {

    /**
     * Emptied when a refetch starts and refilled by the SDK callbacks inside `fetchBid`, one
     * loader per finished bid, whether it won or failed.
     */
    public val loaders: MutableSet<DTBAdLoader> = mutableSetOf()

    init {
        request.interceptors.add(this)
    }

    override suspend fun interceptRequest(request: NimbusRequest): NimbusRequestChange? {
        // While `requested` is true the request goes out unchanged.
        if (requested) return null
        return NimbusRequestChange(null, Impression.Extension("", requestLoaders()))
    }

    /**
     * The set is copied to a list before `onStart` clears it, so iteration runs over the old
     * loaders while callbacks add new ones. Bids run concurrently on the IO dispatcher, and
     * `toSet` merges identical parameter maps.
     */
    internal suspend fun requestLoaders(): Set<Map<String, List<String>>> = loaders
        .toList()
        .asFlow()
        .onStart { loaders.clear() }
        .flatMapMerge { loader ->
            flow { emit(loader.fetchBid(loaders)) }
                .flowOn(Dispatchers.IO)
                // Failed bids are left out of the result
                .catch { }
                .map { it.apsParams }
        }.toSet()

    override fun onError(error: NimbusError) {
        // This assumes the request has at least one impression.
        request.request.imp[0].ext.aps = emptySet()
        requested = false
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {
        request.request.imp[0].ext.aps = emptySet()
        requested = false
    }
}
