/*
 * Draws one schedule event as an elevated card whose sections stack top to bottom: a header with
 * the start date, an optional live badge and a colored flag, then the time or a canceled label,
 * the title and the location name, followed by optional weather, assignment, map, availability and
 * call-to-action sections. Each optional section appears only when its data on the item is present
 * or its flags allow it. The item is only read; every user action goes back out through the three
 * callbacks, with the row id passed as the first argument. The only local state is a pending flag
 * for availability taps and the map's marker and camera, which a background geocoder lookup moves
 * once the address resolves.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import android.location.Geocoder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * onCardClick receives the row id and the card's default action, onCtaClick receives the row id
 * and the first CTA's link, and updateAvailability receives the status the user tapped; the caller
 * is expected to send back an item with the new availabilityStatus, which is what clears the
 * loading state below.
 */
@Composable
fun ScheduleCardRow(
    item: OverviewCardItem.ScheduleCard,
    onCardClick:(String, String) -> Unit,
    onCtaClick:(String, String) -> Unit,
    updateAvailability:(AvailabilityStatus) -> Unit
) {
    // Captured once here and reused by the Geocoder and by the connectivity check in each
    // availability button's click handler.
    val context = LocalContext.current
    // Uses the value returned by takeIfNotNullOrBlank on defaultAction; when that is null the tap
    // does nothing, so cards without an action ignore clicks while still showing the ripple from
    // debounceClickable.
    val onCardRowClick: () -> Unit = {
        item.defaultAction?.takeIfNotNullOrBlank()?.let { onCardClick(item.rowId, it) }
    }
    // ElevatedCard lays out its content in a column, so each top-level child below becomes one
    // vertical section in the order written.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .debounceClickable(onClick = onCardRowClick)
            .testTag(tag = "schedule_card_container"),
    ) {
        // Bottom padding is zero so the time line directly below sits tight against the header
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Padding.medium,
                    top = Padding.medium,
                    end = Padding.medium,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(Padding.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the date and badge all width left over after the flag icon, keeping
            // the icon pinned to the end even when the date is ellipsized.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1F),
                horizontalArrangement = Arrangement.spacedBy(Padding.tiny),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.eventStartDate,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The live badge is a pill made from text with an orange rounded background and
                // horizontal padding, shown only while isLive is true.
                if (item.isLive) {
                    Text(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .background(
                                color = colorResource(id = R.color.notification_orange),
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = Padding.small),
                        text = stringResource(id = R.string.live),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            // A small ring icon recolored with the event's color by a tint filter, so one drawable
            // serves every event color.
            Image(
                modifier = Modifier.size(10.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_radio_button_unchecked_rounded_24),
                contentDescription = "Event Flag",
                colorFilter = ColorFilter.tint(color = Color(item.eventColor.color))
            )
        }

        // When canceled, the time is replaced by a single red ellipsized canceled label; otherwise
        // the time may wrap onto any number of lines and is clipped rather than ellipsized.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            text = if (item.canceled) stringResource(R.string.canceled) else item.eventTime,
            maxLines = if (item.canceled) 1 else Int.MAX_VALUE,
            overflow = if (item.canceled) TextOverflow.Ellipsis else TextOverflow.Clip,
            style = if (item.canceled)
                MaterialTheme.typography.titleLarge.copy(
                    color = colorResource(R.color.red_700),
                    fontWeight = FontWeight.SemiBold
                )
            else
                MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.SemiBold
                )
        )

        // Title and location name below are each limited to one line and ellipsized, so long
        // values never change the card's height.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            text = item.eventTitle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            text = item.eventLocationName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )

        // Separates the text block from the weather row, or from whichever later section is shown
        // first.
        Spacer(modifier = Modifier.height(Padding.smallMedium))

        // The weather row exists only when weather is non-null; it carries the bottom padding
        // itself, so without weather the next section follows the spacer directly.
        item.weather?.let { weather ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = Padding.medium,
                        end = Padding.medium,
                        bottom = Padding.medium
                    ),
                horizontalArrangement = Arrangement.spacedBy(Padding.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads the icon from weather.icon asynchronously; the 30 dp box is reserved
                // before the image arrives, so the row does not shift.
                AsyncImage(
                    modifier = Modifier.size(30.dp),
                    model = weather.icon,
                    contentDescription = "Weather Icon"
                )

                // roundToInt rounds half up, so a temp of 21.5 shows as "22°" and 21.4 as "21°".
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    text = "${weather.temp.roundToInt()}°",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineSmall
                )

                // The summary takes the remaining width with weight, so the source logo stays at
                // the row's end and long summaries are ellipsized.
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1F),
                    text = weather.summary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium
                )

                // The weather provider's logo, loaded from its image URL the same way as the icon.
                AsyncImage(
                    modifier = Modifier.size(30.dp),
                    model = weather.logo.imageUrl,
                    contentDescription = "Weather Source Logo"
                )
            }
        }

        // Shown only when the value returned by takeIfNotNullOrBlank on assignmentsSummary is
        // non-null; the divider is part of the section, so it disappears with it.
        item.assignmentsSummary.takeIfNotNullOrBlank()?.let { summary ->
            Divider()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.medium),
                horizontalArrangement = Arrangement.spacedBy(Padding.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted with the caption color so the icon matches the muted secondary text
                // beside it.
                Image(
                    modifier = Modifier.size(20.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_assignment_turned_in_rounded_24),
                    contentDescription = "Assignment Icon",
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text_caption))
                )
                Text(
                    text = summary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Normal,
                        color = colorResource(id = R.color.text_secondary),
                    )
                )
            }
        }

        // The whole map block, including its remembered states and the geocoder lookup, exists
        // only while the address value is non-null; if it becomes null, those states leave
        // composition and are rebuilt from scratch when it returns.
        item.eventLocationAddress.takeIfNotNullOrBlank()?.let { address ->
            val scope = rememberCoroutineScope()
            // A second scope for the lookup; the camera animation is started from the other one.
            val geocodeScope = rememberCoroutineScope()
            // The marker starts at the default position of rememberMarkerState and moves only
            // after the address resolves, so until then it sits at that default.
            val markerPosition = rememberMarkerState()
            // The camera state is held inside remembered state; the same instance is passed to
            // GoogleMap and later animated, so the two must stay the same object for the animation
            // to move the visible map.
            val cameraPositionState =
                remember { mutableStateOf(com.google.maps.android.compose.CameraPositionState()) }
            // With every gesture and control turned off the map is a static preview; the only
            // interaction left is the tap handled by onMapClick.
            val mapUiSettings = remember {
                mutableStateOf(
                    MapUiSettings(
                        compassEnabled = false,
                        indoorLevelPickerEnabled = false,
                        mapToolbarEnabled = false,
                        myLocationButtonEnabled = false,
                        rotationGesturesEnabled = false,
                        scrollGesturesEnabled = false,
                        scrollGesturesEnabledDuringRotateOrZoom = false,
                        tiltGesturesEnabled = false,
                        zoomControlsEnabled = false,
                        zoomGesturesEnabled = false
                    )
                )
            }

            // onMapClick applies the same rule as onCardRowClick, so a tap on the map behaves like
            // a tap anywhere else on the card.
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(105.dp),
                cameraPositionState = cameraPositionState.value,
                uiSettings = mapUiSettings.value,
                onMapClick = {
                    item.defaultAction?.takeIfNotNullOrBlank()?.let { onCardClick(item.rowId, it) }
                },
                contentDescription = "Event Location Map",
                content = {
                    Marker(state = markerPosition, title = address)
                }
            )

            // Built from the composition's context and used only inside the coroutine below.
            val geocoder = Geocoder(context)

            // Resolve the address and move the marker and camera to it
            geocodeScope.launch {
                // The synchronous getFromLocationName overload is deprecated on newer Android
                // versions, hence the suppression; it blocks, which is why it runs on
                // Dispatchers.IO.
                @Suppress("DEPRECATION")
                val location = withContext(Dispatchers.IO) {
                    // Asks for at most one match; a null list or an empty one both give null, and
                    // the coroutine then ends, leaving the marker and camera untouched.
                    geocoder.getFromLocationName(address, 1)?.firstOrNull()
                } ?: return@launch
                // Back on the scope's dispatcher after withContext, so the marker and camera
                // states are updated from the main thread.
                val latLng = LatLng(location.latitude, location.longitude)
                // Setting position on the marker state moves the Marker drawn inside GoogleMap's
                // content.
                markerPosition.position = latLng
                scope.launch {
                    // Street-level zoom (16), as the other event maps use.
                    cameraPositionState.value.animate(CameraUpdateFactory.newLatLngZoom(latLng, 16F))
                }
            }

        }

        // For example, a not-yet-started event with showAvailabilityButtons true but a null
        // availabilityId shows no buttons, while the same event with displayAvailabilityUpsell
        // true shows them regardless of the id; a started event never shows them.
        val shouldShowAvailabilityButtons = !item.isEventStarted
                && ((item.showAvailabilityButtons && item.availabilityId != null) || item.displayAvailabilityUpsell)

        if (shouldShowAvailabilityButtons) {
            Divider()
            // Remembered inside the if, so the flag resets to false whenever the buttons leave
            // composition and return.
            val pendingAvailabilityApiResponse = remember { mutableStateOf(false) }
            // Keyed on availabilityStatus, so it also runs once on first composition, which is a
            // no-op, and then clears the pending flag each time the caller delivers a different
            // status.
            LaunchedEffect(key1 = item.availabilityStatus) { pendingAvailabilityApiResponse.value = false }
            // While a request is pending, a spinner of the same 48 dp height replaces the three
            // buttons, so the card does not jump and no second tap can be made.
            if (pendingAvailabilityApiResponse.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(color = colorResource(id = R.color.grey_50))
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.Center),
                    )
                }
            } else {
                // Three equal-weight boxes share the width; each is filled with its status color
                // when selected and grey otherwise.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val goingBoxColor =
                        if (item.availabilityStatus == AvailabilityStatus.GOING) {
                            colorResource(id = R.color.schedule_availability_going)
                        } else {
                            colorResource(id = R.color.grey_50)
                        }
                    // Only inside the connectedAction lambda given to doAfterConnectivityCheck
                    // does the tap act, and then only when GOING is not already selected and
                    // nothing is pending. Trace: status MAYBE, not upsell, canEditAvailability
                    // true; tapping sets pending, the spinner appears, GOING is sent, and the flag
                    // clears once the item comes back with a different status.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1F)
                            .background(color = goingBoxColor)
                            .debounceClickable(onClick = {
                                context.doAfterConnectivityCheck(connectedAction = {
                                    if (item.availabilityStatus != AvailabilityStatus.GOING && !pendingAvailabilityApiResponse.value) {
                                        // In the upsell case, or when editing is not allowed, the
                                        // flag stays false, so the status is still sent but the
                                        // buttons remain visible and tappable.
                                        if (!item.displayAvailabilityUpsell && item.canEditAvailability) {
                                            pendingAvailabilityApiResponse.value = true
                                        }
                                        updateAvailability(AvailabilityStatus.GOING)
                                    }
                                })
                            })
                    ) {
                        // The selected status gets white text on its colored box; the others get
                        // the secondary icon color on grey.
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.going).uppercase(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color =
                                if (item.availabilityStatus == AvailabilityStatus.GOING) {
                                    colorResource(id = R.color.white)
                                } else {
                                    colorResource(id = R.color.icon_secondary)
                                }
                            )
                        )
                    }
                    val maybeBoxColor =
                        if (item.availabilityStatus == AvailabilityStatus.MAYBE) {
                            colorResource(id = R.color.schedule_availability_maybe)
                        } else {
                            colorResource(id = R.color.grey_50)
                        }
                    // Same rules as the GOING box, applied to MAYBE: ignored when MAYBE is already
                    // selected or a request is pending.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1F)
                            .background(color = maybeBoxColor)
                            .debounceClickable(onClick = {
                                context.doAfterConnectivityCheck(connectedAction = {
                                    if (item.availabilityStatus != AvailabilityStatus.MAYBE && !pendingAvailabilityApiResponse.value) {
                                        if (!item.displayAvailabilityUpsell && item.canEditAvailability) {
                                            pendingAvailabilityApiResponse.value = true
                                        }
                                        updateAvailability(AvailabilityStatus.MAYBE)
                                    }
                                })
                            })
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.maybe).uppercase(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color =
                                if (item.availabilityStatus == AvailabilityStatus.MAYBE) {
                                    colorResource(id = R.color.white)
                                } else {
                                    colorResource(id = R.color.icon_secondary)
                                }
                            )
                        )
                    }
                    val noBoxColor =
                        if (item.availabilityStatus == AvailabilityStatus.NOT_GOING) {
                            colorResource(id = R.color.schedule_availability_no)
                        } else {
                            colorResource(id = R.color.grey_50)
                        }
                    // Same rules again for NOT_GOING, whose label uses the "no" string.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1F)
                            .background(color = noBoxColor)
                            .debounceClickable(onClick = {
                                context.doAfterConnectivityCheck(connectedAction = {
                                    if (item.availabilityStatus != AvailabilityStatus.NOT_GOING && !pendingAvailabilityApiResponse.value) {
                                        if (!item.displayAvailabilityUpsell && item.canEditAvailability) {
                                            pendingAvailabilityApiResponse.value = true
                                        }
                                        updateAvailability(AvailabilityStatus.NOT_GOING)
                                    }
                                })
                            })
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.no).uppercase(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color =
                                if (item.availabilityStatus == AvailabilityStatus.NOT_GOING) {
                                    colorResource(id = R.color.white)
                                } else {
                                    colorResource(id = R.color.icon_secondary)
                                }
                            )
                        )
                    }
                }
            }
        }

        // This checks the raw showAvailabilityButtons and upsell flags rather than
        // shouldShowAvailabilityButtons, so whenever either flag is true the CTA row stays hidden,
        // even for a started event where the buttons are not shown either.
        if (item.ctas.isEmpty().not() && !item.showAvailabilityButtons && !item.displayAvailabilityUpsell) {
            Divider()
            // Only the first entry of ctas is used; the isEmpty check above guarantees index 0
            // exists, and its link goes to onCtaClick with the row id.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .debounceClickable(onClick = {
                        onCtaClick(item.rowId, item.ctas[0].link)
                    })
                    .padding(horizontal = Padding.medium)
            ) {
                // The CTA title is drawn in the theme's primary color, aligned to the start and
                // vertically centered in the 48 dp row.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterStart),
                    text = item.ctas[0].title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                    )
                )
            }
        }
    }
}
