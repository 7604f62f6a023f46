/*
 * Action keyed by role id, not team id, for the owner check.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Action

class IsTeamOwnerAction(val roleId: String) : Action
