/*
 * An Action with no fields, so its type alone is the signal.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.models.Action

class UnifiedMessagingTeamChatAction : Action
