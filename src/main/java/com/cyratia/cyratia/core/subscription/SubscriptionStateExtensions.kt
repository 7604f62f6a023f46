/*
 * Reads tier entitlements from any SubscriptionState. Only Subscribed contributes entitlements, so
 * Unknown and NotSubscribed both report no CyraTiaPlus access.
 */
package com.cyratia.cyratia.core.subscription

val SubscriptionManager.SubscriptionState.cyraTiaPlusTierEntitlements: Set<SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements>
    get() = when (this) {
        is SubscriptionManager.SubscriptionState.Subscribed -> this.activeCyraTiaPlusTierEntitlements
        else -> setOf()
    }

/**
 * True when at least one tier is active; a Subscribed state whose ids map to no tier still returns
 * false.
 */
fun SubscriptionManager.SubscriptionState.hasCyraTiaPlus(): Boolean =
    cyraTiaPlusTierEntitlements.isNotEmpty()

fun SubscriptionManager.SubscriptionState.hasCyraTiaPlusTier1(): Boolean =
    cyraTiaPlusTierEntitlements.contains(SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements.Tier1)

fun SubscriptionManager.SubscriptionState.hasCyraTiaPlusTier2(): Boolean =
    cyraTiaPlusTierEntitlements.contains(SubscriptionManager.SubscriptionState.CyraTiaPlusTierEntitlements.Tier2)
