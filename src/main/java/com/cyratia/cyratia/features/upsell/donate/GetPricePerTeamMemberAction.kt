/*
 * Action whose only data is the team id used for the price lookup.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Action

class GetPricePerTeamMemberAction(val teamId: String) : Action
