/*
 * Action to load members, flagging a user-requested refresh.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.Action

class LoadMembersAction(val userRequestedRefresh: Boolean) : Action
