// Stand-in for android-maps-compose (the served 6.12.2+ needs Compose 1.8+ at run time; this app is on 1.7):
// GoogleMap puts play-services-maps' MapView into the composition; Marker adds a marker that follows its
// MarkerState; the camera state moves the map. Only the members the app calls.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    /**
     * Changes only when animate runs; the library's state also follows the camera as the user pans
     * or zooms the map.
     */
    var position: CameraPosition by mutableStateOf(position)
    internal var map: com.google.android.gms.maps.GoogleMap? by mutableStateOf(null)

    /** Moves the map's camera (at once; the position is kept for when a map is attached). */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        map?.let {
            it.moveCamera(update)
            position = it.cameraPosition
        }
    }
}

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/**
 * Kept with remember, so the position is lost when the activity is recreated, unlike the library's
 * version, which keeps it with rememberSaveable.
 */
@Composable
fun rememberMarkerState(key: String? = null, position: LatLng = LatLng(0.0, 0.0)): MarkerState =
    remember(key) { MarkerState(position) }

private val LocalMap = staticCompositionLocalOf<com.google.android.gms.maps.GoogleMap?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = remember { CameraPositionState() },
    contentDescription: String? = null,
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    var map by remember { mutableStateOf<com.google.android.gms.maps.GoogleMap?>(null) }
    AndroidView(
        modifier = if (contentDescription != null) modifier.semantics { this.contentDescription = contentDescription } else modifier,
        factory = { context ->
            MapView(context).apply {
                // The MapView gets only onCreate and onResume here; the library ties it to the
                // lifecycle owner and also pauses, stops and destroys it.
                onCreate(null)
                onResume()
                getMapAsync { map = it }
            }
        },
    )
    val current = map ?: return
    LaunchedEffect(current, uiSettings, onMapClick) {
        current.uiSettings.apply {
            isCompassEnabled = uiSettings.compassEnabled
            isIndoorLevelPickerEnabled = uiSettings.indoorLevelPickerEnabled
            isMapToolbarEnabled = uiSettings.mapToolbarEnabled
            isMyLocationButtonEnabled = uiSettings.myLocationButtonEnabled
            isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
            isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
            isScrollGesturesEnabledDuringRotateOrZoom = uiSettings.scrollGesturesEnabledDuringRotateOrZoom
            isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
            isZoomControlsEnabled = uiSettings.zoomControlsEnabled
            isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
        }
        current.setOnMapClickListener { latLng -> onMapClick?.invoke(latLng) }
        current.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionState.position))
        cameraPositionState.map = current
    }
    CompositionLocalProvider(LocalMap provides current) { content?.invoke() }
}

@Composable
fun Marker(state: MarkerState = rememberMarkerState(), title: String? = null) {
    val map = LocalMap.current ?: return
    val marker = remember(map) { map.addMarker(MarkerOptions().position(state.position).title(title)) }
    LaunchedEffect(marker, state.position, title) {
        marker?.position = state.position
        marker?.title = title
    }
    DisposableEffect(marker) { onDispose { marker?.remove() } }
}
