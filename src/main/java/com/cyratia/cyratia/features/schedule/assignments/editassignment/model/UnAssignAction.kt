/*
 * An action that carries the assignment to be unassigned as its only field.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.snapi.Assignment

data class UnAssignAction(val currentAssignment: Assignment) : Action
