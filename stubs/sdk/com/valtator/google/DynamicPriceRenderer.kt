// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): renders a Nimbus ad when Google Ad Manager
// answers with the Nimbus line item. No such answer ever comes here, so it reports that it did nothing.
package com.valtator.google

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

public object DynamicPriceRenderer {
    /** Returns true when the app event was a Nimbus render event it handled. */
    @JvmStatic
    public fun handleEventForNimbus(view: AdManagerAdView, name: String, info: String): Boolean = false

    @JvmStatic
    public fun handleEventForNimbus(ad: AdManagerInterstitialAd, name: String, info: String): Boolean = false
}
