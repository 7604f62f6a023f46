/*
 * Holds a created conversation id, an error, or both; each is null by default.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

data class CreateConversationResult(
    val conversationId: String? = null,
    val error: Throwable? = null
) : Result
