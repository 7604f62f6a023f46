package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.ActionResult

/**
 * SetRole action result.
 *
 * @property roleId Id of the selected role.
 */
class SetRole(val roleId: String?) : ActionResult
