/*
 * Carries the description field's focus; the reducer shows suggestions only when it is focused and
 * enabled.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

class UserIsEditingHasFocus(val hasFocus: Boolean): ActionResult {

}
