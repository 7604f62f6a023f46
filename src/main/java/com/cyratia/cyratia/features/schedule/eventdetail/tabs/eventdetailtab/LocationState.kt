/*
 * A location is either hidden or shown with a title, a nullable subtitle and a nullable event
 * color.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.core.models.snapi.Location

sealed class LocationState {

    data class Shown(
        val location: Location,
        val title: String,
        val subtitle: String?,
        val eventColor: Int?
    ) : LocationState()

    object Hidden : LocationState()
}
