/*
 * Suspends while the manager syncs its subscription management URI.
 */
package com.cyratia.cyratia.subscription

internal suspend fun syncSubscriptionUri(subscriptionManager: SubscriptionManagerImpl) {
    subscriptionManager.syncSubscriptionManagementUri()
}
