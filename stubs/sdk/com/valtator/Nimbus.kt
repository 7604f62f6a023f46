// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): no auction ever returns a bid. Only the members the code calls.
package com.valtator

import android.app.Application
import android.content.Context
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse

public object Nimbus {
    /** The running application (the SDK finds it at start-up). */
    @JvmStatic
    public val application: Application get() = com.valtator.internal.application

    /** Video MIME types sent with video requests. */
    @JvmStatic
    public var videoMimeTypes: Array<String> = arrayOf("video/mp4")
}

/** A winning bid, ready to render. */
public interface NimbusAd {
    public val auctionId: String
    public val isInterstitial: Boolean
    public fun type(): String
    public fun network(): String
    public fun markup(): String
    public fun placementId(): String?
    public fun width(): Int
    public fun height(): Int
    public fun renderInfo(): Map<String, String>
}

public class NimbusError(
    @JvmField public val errorType: ErrorType,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {
    public enum class ErrorType { NO_BID, NETWORK_ERROR, RENDERER_ERROR, CONTROLLER_ERROR, NOT_INITIALIZED, WEBVIEW_ERROR }

    public fun interface Listener {
        public fun onError(error: NimbusError)
    }
}

public open class NimbusAdManager {
    /** Runs the auction for the request; without a bidder here it always ends in NO_BID. */
    public suspend fun makeRequest(context: Context, request: NimbusRequest): NimbusResponse {
        request.interceptors.forEach { it.interceptRequest(request) }
        val error = NimbusError(NimbusError.ErrorType.NO_BID, "No bid for ${request.position}", null)
        request.interceptors.forEach { it.onError(error) }
        throw error
    }
}
