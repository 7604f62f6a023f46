/*
 * Bundles a tracked item's status with its text and a non-player flag, which defaults to false; it
 * is Serializable so it can travel as one value.
 */
package com.cyratia.cyratia.features.tracking

import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import java.io.Serializable

data class TrackedItemStatusWrapper(
    val text: String,
    val trackedItemStatus: TrackedItemStatus,
    val isNonPlayer: Boolean = false
) : Serializable {
    companion object {
        const val STATUS_COMPLETE = "1"
        const val STATUS_INCOMPLETE = "2"
        const val STATUS_NOT_SPECIFIED = "0"
    }
}
