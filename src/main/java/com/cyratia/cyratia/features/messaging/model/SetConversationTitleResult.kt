/*
 * Result of setting a conversation title; every field defaults, so an instance may carry only an
 * error.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

data class SetConversationTitleResult(
        val conversationId: String? = null,
        val title: String? = null,
        val shouldRefreshConversation: Boolean = false,
        val error: Throwable? = null
) : Result
