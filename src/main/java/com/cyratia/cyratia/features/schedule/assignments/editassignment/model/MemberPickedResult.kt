/*
 * Result of a pick: display text plus chosen member id, null if none.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.Result

data class MemberPickedResult(val nameToDisplay: DisplayText, val selectedMemberId: String?) : Result
