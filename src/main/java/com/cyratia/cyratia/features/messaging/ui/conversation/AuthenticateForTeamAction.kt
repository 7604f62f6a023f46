/*
 * Action carrying the conversation and team ids for team authentication.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Action

class AuthenticateForTeamAction(val conversationId: String, val teamId: String) : Action
