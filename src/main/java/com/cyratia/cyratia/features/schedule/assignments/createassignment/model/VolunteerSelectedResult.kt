/*
 * Result carrying display text for a volunteer selection and a member id that may be null.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.Result

data class VolunteerSelectedResult(
    val description: DisplayText,
    val memberId: String?
) : Result
