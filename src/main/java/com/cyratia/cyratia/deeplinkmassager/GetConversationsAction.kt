/*
 * An Action that carries the single team id it targets.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.models.Action

class GetConversationsAction(val teamId: String) : Action
