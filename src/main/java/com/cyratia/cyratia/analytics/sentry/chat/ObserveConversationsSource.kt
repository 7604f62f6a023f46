/*
 * Three fixed sources, each name equal to its object identifier, for example OnResume gives
 * "OnResume".
 */
package com.cyratia.cyratia.analytics.sentry.chat

sealed class ObserveConversationsSource(val name: String) {
    object TeamListViewModel: ObserveConversationsSource("TeamListViewModel")
    object OnResume: ObserveConversationsSource("OnResume")
    object PullToRefresh: ObserveConversationsSource("PullToRefresh")
}
