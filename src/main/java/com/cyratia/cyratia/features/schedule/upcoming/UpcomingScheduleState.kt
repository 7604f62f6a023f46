/*
 * Represents the upcoming schedule as empty with title and description, loading, or holding rows.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.row.Row

sealed class UpcomingScheduleState {
    data class Empty(val title: DisplayText, val description: DisplayText) : UpcomingScheduleState()
    /**
     * Loading carries no data, so one shared object serves every loading state.
     */
    data object Loading : UpcomingScheduleState()
    data class NonEmpty(val rows: List<Row>): UpcomingScheduleState()
}
