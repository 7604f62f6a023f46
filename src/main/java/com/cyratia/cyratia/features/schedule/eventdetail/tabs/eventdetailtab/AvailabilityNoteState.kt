/*
 * Either hides the availability note or carries the user's note as DisplayText to show.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.core.models.DisplayText

sealed class AvailabilityNoteState {
    object Hidden : AvailabilityNoteState()
    data class UserNote(val note: DisplayText): AvailabilityNoteState()
}
