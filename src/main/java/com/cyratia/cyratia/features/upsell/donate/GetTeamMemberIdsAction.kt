/*
 * Action holding a team id, its only input for looking up member ids.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Action

class GetTeamMemberIdsAction(val teamId: String) : Action
