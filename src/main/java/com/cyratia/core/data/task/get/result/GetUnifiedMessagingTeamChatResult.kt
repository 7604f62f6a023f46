/*
 * Reports an in-progress flag and a nullable team-chat flag, both defaulting to false.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result

class GetUnifiedMessagingTeamChatResult(
    val inProgress: Boolean = false,
    val isUnifiedMessagingTeamChat: Boolean? = false
) : Result
