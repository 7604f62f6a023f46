/*
 * Groups a list of conversation change results into one Result value.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

data class ConversationResults(
        val conversationResults: List<ConversationResult>
) : Result
