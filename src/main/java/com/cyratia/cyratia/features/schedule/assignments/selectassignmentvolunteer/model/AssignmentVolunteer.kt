/*
 * One volunteer row: a display name, a nullable member id and thumbnail link, and an Int drawable
 * resource.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.DisplayText

data class AssignmentVolunteer(val nameToDisplay: DisplayText,
                               val memberId: String?,
                               val thumbnailLink: String?,
                               val fallbackDrawableRes: Int)
