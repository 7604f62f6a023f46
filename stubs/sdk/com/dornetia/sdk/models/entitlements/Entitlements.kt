// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere).
package com.dornetia.sdk.models.entitlements

data class Entitlement(val id: String)

sealed class SubscriptionStatus {
    data class Active(val entitlements: Set<Entitlement>) : SubscriptionStatus()
    object Inactive : SubscriptionStatus()
    object Unknown : SubscriptionStatus()
}
