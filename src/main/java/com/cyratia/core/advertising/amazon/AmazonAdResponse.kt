/*
 * Holds the outcome of one Amazon bid load, either the SDK response or its error, so callers can
 * branch with an exhaustive when.
 */
package com.cyratia.core.advertising.amazon

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

internal sealed class AmazonAdResponse{
    data class Success(val adResponse: DTBAdResponse): AmazonAdResponse()
    data class Error(val error: AdError): AmazonAdResponse()
}
