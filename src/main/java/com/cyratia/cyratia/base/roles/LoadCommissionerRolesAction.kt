/*
 * Action carrying the team id whose commissioner roles should be loaded.
 */
package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.Action

class LoadCommissionerRolesAction(val teamId: String) : Action
