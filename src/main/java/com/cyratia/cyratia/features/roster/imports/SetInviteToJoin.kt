/*
 * Action result that carries the chosen value for the invite-to-join option.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.ActionResult

class SetInviteToJoin(val isSelected: Boolean): ActionResult
