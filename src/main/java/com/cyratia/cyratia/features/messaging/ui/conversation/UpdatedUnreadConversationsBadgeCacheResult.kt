/*
 * Result of updating the unread-conversations badge cache: the singleton Success, or an Error
 * whose throwable defaults to null.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Result

sealed class UpdatedUnreadConversationsBadgeCacheResult: Result {
    data object Success: UpdatedUnreadConversationsBadgeCacheResult()
    data class Error(val throwable: Throwable? = null): UpdatedUnreadConversationsBadgeCacheResult()
}
