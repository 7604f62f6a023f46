/*
 * The three mutually exclusive load outcomes the subscriptions screen renders.
 */
package com.cyratia.cyratia.features.subscriptions

sealed class SubscriptionsState {
    data object Loading : SubscriptionsState()
    data object Error : SubscriptionsState()
    data object Success : SubscriptionsState()
}
