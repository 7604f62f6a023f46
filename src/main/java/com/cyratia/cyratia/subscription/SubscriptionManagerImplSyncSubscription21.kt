/*
 * Suspends until the manager's subscription-state sync returns its set of strings.
 */
package com.cyratia.cyratia.subscription

internal suspend fun syncSubscription(subscriptionManager: SubscriptionManagerImpl): Set<String> = subscriptionManager.syncSubscriptionState()
