/*
 * Looks up an address with the Android Geocoder and, when it finds a position, moves a shared map
 * marker there and animates the camera to it. moveMarkerToLocation does the blocking lookup on the
 * IO dispatcher, then updates the MarkerState and starts the camera animation on the
 * caller-supplied scope. If neither the plain address nor the name-prefixed address resolves, or
 * the lookup throws, the marker and camera stay where they were.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import android.location.Geocoder
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun moveMarkerToLocation(
    geocoder: Geocoder,
    locationAddress: String,
    item: OverviewCardItem.ScheduleCard,
    mapAnimateScope: CoroutineScope,
    markerState: MarkerState,
    cameraPositionState: MutableState<CameraPositionState>,
) {
    // The Geocoder lookup blocks on a network or service call, so it runs on IO and only the
    // resulting coordinates come back.
    val newCoordinates = withContext(Dispatchers.IO) {
        try {
            // Only the first match is requested; orEmpty turns a null result list into an empty
            // one so both cases take the fallback branch.
            val addresses = geocoder.getFromLocationName(locationAddress, 1).orEmpty()
            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                LatLng(address.latitude, address.longitude)
            } else {
                // Retry with the location name prefixed to the address
                val addressesFallBack = geocoder.getFromLocationName("${item.eventLocationName},$locationAddress", 1).orEmpty()
                if (addressesFallBack.isNotEmpty()) {
                    val address = addressesFallBack[0]
                    LatLng(address.latitude, address.longitude)
                } else {
                    null
                }
            }
        } catch (error: Exception) {
            // Any failure, such as an IOException from the geocoding service, is treated the same
            // as no match.
            null
        }
    }

    newCoordinates?.let {
        // The animation runs on its own scope, so this function returns without waiting for the
        // camera to arrive.
        mapAnimateScope.launch {
            animateToCoordinates(
                coordinates = it,
                cameraPositionState = cameraPositionState,
            )
        }

        // The marker jumps at once, while the camera may still be moving.
        markerState.position = newCoordinates
    }
}

/**
 * Centres the camera on [coordinates] at street-level zoom (16, as the other event maps use) and
 * suspends until the camera move finishes.
 */
private suspend fun animateToCoordinates(
    coordinates: LatLng,
    cameraPositionState: MutableState<CameraPositionState>,
) {
    cameraPositionState.value.animate(CameraUpdateFactory.newLatLngZoom(coordinates, 16F))
}
