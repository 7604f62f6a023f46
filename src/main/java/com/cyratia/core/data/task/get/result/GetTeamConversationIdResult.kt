/*
 * Holds a nullable team conversation id and whether its lookup is still in progress.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result

class GetTeamConversationIdResult(
	val inProgress: Boolean = false,
	val conversationId: String?
) : Result
