/*
 * A data-class Result with one isSuccessful flag, giving value equality and copy.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Result

data class UnDeleteConversationResult(val isSuccessful: Boolean) : Result
