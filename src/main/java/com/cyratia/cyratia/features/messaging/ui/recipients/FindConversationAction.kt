/*
 * An Action that carries only a set of user IDs, so duplicates collapse.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.Action

class FindConversationAction(
    val userIds: Set<String>
) : Action
