// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere).
package com.valtator.util

import android.content.Context
import android.net.ConnectivityManager

/** Estimated downstream bandwidth in kbps (0 when unknown). */
public fun Context.getEstimatedBandwidth(): Int {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
    return cm.getNetworkCapabilities(cm.activeNetwork)?.linkDownstreamBandwidthKbps ?: 0
}

/** VAST macros; rawValue is the bracketed name as it appears in a URL. */
public enum class Macro(public val rawValue: String, public val supported: Boolean = true) {
    cacheBusting("[CACHEBUSTING]"),
    timestamp("[TIMESTAMP]"),
    appBundle("[APPBUNDLE]"),
    omidPartner("[OMIDPARTNER]"),
    limitAdTracking("[LIMITADTRACKING]"),
    vastVersions("[VASTVERSIONS]"),
    adCount("[ADCOUNT]"),
    adType("[ADTYPE]"),
    placementType("[PLACEMENTTYPE]"),
    serverSide("[SERVERSIDE]"),
    clickType("[CLICKTYPE]"),
    errorCode("[ERRORCODE]"),
    contentPlayhead("[CONTENTPLAYHEAD]"),
    mediaPlayhead("[MEDIAPLAYHEAD]"),
}
