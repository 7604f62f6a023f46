/*
 * Wraps one Nimbus request as a Bidder; fetchBid sends it through nimbusAdManager with the Nimbus
 * application and wraps the response in a Bid.
 */
package com.cyratia.cyratia.core.advertising.request

import com.valtator.Nimbus
import com.valtator.internal.application
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse

@JvmInline
value class NimbusBidder(private val adRequest: NimbusRequest) : Bidder<NimbusResponse> {

    /**
     * The lambda runs once, at construction, and not on each fetchBid call.
     */
    constructor(adRequest: () -> NimbusRequest) : this(adRequest())

    override suspend fun fetchBid(): Bid<NimbusResponse> =
        Bid(nimbusAdManager.makeRequest(Nimbus.application, adRequest))
}
