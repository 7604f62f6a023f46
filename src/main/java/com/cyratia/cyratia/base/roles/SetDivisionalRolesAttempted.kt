package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.ActionResult

/**
 * SetDivisionalRolesAttempted action result.
 */
class SetDivisionalRolesAttempted : ActionResult
