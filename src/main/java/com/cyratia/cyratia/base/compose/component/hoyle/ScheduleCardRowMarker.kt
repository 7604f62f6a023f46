/*
 * Draws one map pin whose position follows the given MarkerState and shows the address as its
 * title.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import androidx.compose.runtime.Composable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun ScheduleCardRowMarker(
    markerState: MarkerState,
    locationAddress: String,
) {
    Marker(
        state = markerState,
        title = locationAddress,
    )
}
