// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere).
package com.dornetia.sdk.paywall.presentation.internal.state

sealed class PaywallSkippedReason : Exception() {
    data class Holdout(val experimentId: String) : PaywallSkippedReason()
    object NoAudienceMatch : PaywallSkippedReason()
    data class PlacementNotFound(val placementName: String) : PaywallSkippedReason()
}
