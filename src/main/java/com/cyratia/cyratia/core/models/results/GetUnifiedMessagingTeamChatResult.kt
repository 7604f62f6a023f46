/*
 * Reports progress and a nullable unified-messaging flag for a team chat, defaulting to idle and
 * false.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

class GetUnifiedMessagingTeamChatResult(
    val inProgress: Boolean = false,
    val isUnifiedMessagingTeamChat: Boolean? = false
) : Result
