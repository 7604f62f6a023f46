/*
 * Looks up map coordinates for a place by geocoding its address, then falls back to geocoding its
 * name and address together if nothing matches. The lookup runs inside a deferred Observable, so
 * each subscription performs it again.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.core.data.task.RxRepoTask
import com.cyratia.core.data.task.get.result.GetAddressCoordinatesResult
import com.cyratia.core.location.ReverseGeocoder
import io.reactivex.Observable

class GetAddressCoordinatesTask(private val geocoder: ReverseGeocoder,
                                private val locationName: String,
                                private val locationAddress: String)
    : RxRepoTask<GetAddressCoordinatesResult> {

    /**
     * Subscribers first get an in-progress result, then at most one result with coordinates. A
     * thrown geocoder error is swapped for a default result, and if no match is found only the
     * in-progress result arrives before completion.
     */
    override fun get(): Observable<out GetAddressCoordinatesResult> {
        return Observable.defer({
            Observable.create<GetAddressCoordinatesResult> { emitter ->
                val addressList = geocoder.getAddresses(locationAddress)
                if (addressList.isNotEmpty()) {
                    // Only the first geocoder match is used.
                    val address = addressList[0]
                    emitter.onNext(GetAddressCoordinatesResult(address.latitude, address.longitude))
                } else {
                    // fall back to looking up the location name together with the address
                    val nameAddressList = geocoder.getAddresses("$locationName,$locationAddress")

                    if (nameAddressList.isNotEmpty()) {
                        val address = nameAddressList[0]
                        emitter.onNext(GetAddressCoordinatesResult(address.latitude, address.longitude))
                    }
                }
                emitter.onComplete()
            }
        })
                .onErrorReturn{ GetAddressCoordinatesResult() }
                .startWith(GetAddressCoordinatesResult(inProgress = true))
    }
}
