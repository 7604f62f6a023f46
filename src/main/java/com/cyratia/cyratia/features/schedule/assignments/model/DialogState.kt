/*
 * Immutable pair of dialog flags, both false by default.
 */
package com.cyratia.cyratia.features.schedule.assignments.model

data class DialogState(
    val showDialog: Boolean = false,
    val isShowing: Boolean = false
)
