/*
 * Reports adding a reaction as a Result: a success flag plus the user, message and reaction
 * involved.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.features.messaging.model.BaseReaction

data class ReactionAddedResult(
    val success: Boolean,
    val userId: String,
    val messageId: String,
    val reaction: BaseReaction
) : Result
