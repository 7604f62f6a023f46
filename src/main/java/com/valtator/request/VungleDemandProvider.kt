/*
 * Connects the Vungle ads SDK to Nimbus requests as a singleton. `initialize` starts the SDK when
 * it is not already started, sets the integration name and registers the object as a global
 * request interceptor. For each request, a bidding token is added to the user extension. This
 * object is also the default initialization listener, and it only logs the result.
 */
package com.valtator.request

import android.util.Log
import com.valtator.Nimbus
import com.valtator.internal.Logger
import com.valtator.internal.application
import com.valtator.openrtb.request.User
import com.valtator.request.internal.AsyncInterceptor
import com.valtator.request.internal.NimbusRequestChange
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VungleWrapperFramework

public object VungleDemandProvider : AsyncInterceptor, InitializationListener {

    @JvmStatic
    @JvmOverloads
    public fun initialize(appId: String, callback: InitializationListener = this) {
        // Skipped when the SDK already reports being initialized, so the callback does not run
        // again. The lines after it run on every call.
        if (!VungleAds.isInitialized()) VungleAds.init(Nimbus.application, appId, callback)
        VungleAds.setIntegrationName(VungleWrapperFramework.vunglehbs, "29")
        RequestManager.interceptors.add(this)
    }

    override suspend fun interceptRequest(request: NimbusRequest): NimbusRequestChange? {
        // With no token available, the request is left unchanged.
        VungleAds.biddingToken(Nimbus.application)?.let {
            return NimbusRequestChange(User.Extension(vungle_buyeruid = it))
        }
        return null
    }

    override fun onSuccess() {
        Logger.log(Log.INFO, "Vungle successfully initialized")
    }

    override fun onError(vungleError: VungleError) {
        Logger.log(Log.WARN, "Error initializing Vungle: ${vungleError.localizedMessage}")
    }

}
