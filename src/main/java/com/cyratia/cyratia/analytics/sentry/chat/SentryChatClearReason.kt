/*
 * Closed set of five payload-free reasons taken by reportSessionAndClear, so a when over them can
 * be exhaustive without an else branch.
 */
package com.cyratia.cyratia.analytics.sentry.chat

sealed class SentryChatClearReason {
    data object AppBackgrounded : SentryChatClearReason()
    data object AppSessionUserCleared : SentryChatClearReason()
    data object NavigatedAwayFromMessages : SentryChatClearReason()
    data object NotificationMessageOpened : SentryChatClearReason()
    data object TeamSwitch : SentryChatClearReason()
}
