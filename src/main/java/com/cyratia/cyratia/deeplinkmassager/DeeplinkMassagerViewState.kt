/*
 * Immutable view state pairing two Container-wrapped values, each defaulting to Container(true),
 * with three nullable ids that start null.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.ViewState

data class DeeplinkMassagerViewState(
    val isUnifiedMessagingTeamChat: Container<Boolean> = Container(true),
    val teamId: String? = null,
    val roleId: String? = null,
    val roomId: String? = null,
    val conversationId: Container<String> = Container(true)
) : ViewState
