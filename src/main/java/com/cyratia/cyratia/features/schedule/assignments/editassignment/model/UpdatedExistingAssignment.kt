/*
 * Reports a saved assignment; a true flag lets the reducer show an interstitial before routing
 * back.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Result

data class UpdatedExistingAssignment(val assignedMemberChangedToSelf: Boolean) : Result
