/*
 * Map states: coordinates paired with their location, a placeholder resource alone, a placeholder
 * shown while the location's address loads, or hidden.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.google.android.gms.maps.model.LatLng
import com.cyratia.cyratia.core.models.snapi.Location

sealed class MapState {

    data class ShowAddressLatLng(val latLng: LatLng, val location: Location) : MapState()
    data class ShowAddressPlaceholder(val placeholderResId: Int) : MapState()
    data class ShowAddressPlaceholderWhileLoadingAddress(
        val placeholderResId: Int,
        val location: Location
    ) : MapState()
    object Hidden : MapState()
}
