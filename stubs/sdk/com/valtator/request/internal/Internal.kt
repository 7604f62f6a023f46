// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere).
package com.valtator.request.internal

import com.valtator.NimbusError
import com.valtator.openrtb.request.Impression
import com.valtator.openrtb.request.User
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse

public interface AsyncInterceptor {
    public suspend fun interceptRequest(request: NimbusRequest): NimbusRequestChange?
    public fun onAdResponse(nimbusResponse: NimbusResponse) {}
    public fun onError(error: NimbusError) {}
}

/** What an interceptor adds to the request. */
public class NimbusRequestChange(
    @JvmField public val userExtension: User.Extension? = null,
    @JvmField public val impressionExtension: Impression.Extension? = null,
)

public enum class AdUnitType { Unknown, Inline, Interstitial, Rewarded, Dynamic }

public enum class RenderType { Static, Video, Native, Rewarded }
