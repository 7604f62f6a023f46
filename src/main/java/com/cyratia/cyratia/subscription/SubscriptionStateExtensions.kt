/*
 * Answers tier questions about a SubscriptionState: a legacy subscription is judged by its set of
 * active tier entitlements, the Subscribed state counts as holding every checked tier, and any
 * other state holds none.
 */
package com.cyratia.cyratia.subscription

val SubscriptionManager.SubscriptionState.cyraTiaPlusTierEntitlements: Set<SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements>
    get() = if (this is SubscriptionManager.SubscriptionState.SubscribedLegacy) {
        activeCyraTiaPlusTierEntitlements
    } else {
        emptySet()
    }

fun SubscriptionManager.SubscriptionState.hasCyraTiaPlus(): Boolean {
    return if (this is SubscriptionManager.SubscriptionState.SubscribedLegacy) {
        // A legacy subscription with an empty entitlement set counts as not subscribed.
        !cyraTiaPlusTierEntitlements.isEmpty()
    } else if (this is SubscriptionManager.SubscriptionState.Subscribed) {
        true
    } else {
        false
    }
}

fun SubscriptionManager.SubscriptionState.hasCyraTiaPlusTier1(): Boolean {
    return if (this is SubscriptionManager.SubscriptionState.SubscribedLegacy) {
        cyraTiaPlusTierEntitlements
            .contains(SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements.Tier1)
    } else if (this is SubscriptionManager.SubscriptionState.Subscribed) {
        // The entitlements getter gives Subscribed an empty set, so this branch must not consult
        // it.
        true
    } else {
        false
    }
}
