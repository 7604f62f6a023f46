/*
 * An ActionResult carrying non-null team, role and room ids together.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.models.ActionResult

class SetArgumentsActionResult(val teamId: String, val roleId: String, val roomId: String) : ActionResult
