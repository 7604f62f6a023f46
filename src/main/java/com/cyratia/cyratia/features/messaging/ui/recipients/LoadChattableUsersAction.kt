/*
 * An Action that carries a single Boolean, userRequestedRefresh, and nothing else.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.Action

class LoadChattableUsersAction(
    val userRequestedRefresh: Boolean
) : Action
