/*
 * Wraps a list of per-message change results as one Result.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

class ConversationMessageResults(
    val messageResults: List<ConversationMessageResult>
) : Result
