/*
 * Draws one schedule entry as a row with a date tile on the left and, on the right, either the
 * event details with a trailing action icon or a three-way availability bar shown in their place.
 * The row keeps no state of its own. Every branch is chosen from flags on the ScheduleItem.Content
 * it is given. Every user action goes back through the single callback as a ScheduleRowClickEvents
 * value, except the availability cut-off dialog, which is opened directly. The caller is expected
 * to flip displayAvailabilityButtons in response to ShowAvailabilityButtons and
 * HideAvailabilityButtons and then pass in the updated item, which swaps the two right-hand views.
 * ScheduleTime and AvailabilityButtons are private helpers used only by ScheduleRow.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.theme.appBarTextStyle
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.EventColor
import com.cyratia.cyratia.features.schedule.eventdetail.EventUtility
import com.cyratia.cyratia.features.team.model.ScheduleItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

/**
 * Renders a single content item. It does not change the item; it only reports intents through
 * onScheduleRowClickEvents, so whatever the caller does with those events decides what the next
 * render shows.
 */
@Composable
fun ScheduleRow(
    item: ScheduleItem.Content,
    onScheduleRowClickEvents: (ScheduleRowClickEvents) -> Unit,
) {
    // The context is read here, in composable scope, because the click lambdas below are not
    // composable and cannot read LocalContext themselves. The trailing icon's fallback branch
    // needs it to show the cut-off dialog.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 90.dp)
            .debounceClickable {
                // The first matching case wins. While the availability bar is open, a tap anywhere
                // on the row only closes it, so navigation and the row dialog cannot fire at the
                // same time. If destination and rowDialog are both set, only Navigate is sent. If
                // no case matches, the tap does nothing.
                when {
                    item.displayAvailabilityButtons -> {
                        onScheduleRowClickEvents(ScheduleRowClickEvents.HideAvailabilityButtons)
                    }

                    item.destination != null -> {
                        onScheduleRowClickEvents(ScheduleRowClickEvents.Navigate(item.destination))
                    }

                    item.rowDialog != null -> {
                        onScheduleRowClickEvents(ScheduleRowClickEvents.ShowRowDialog)
                    }
                }
            }
            .padding(horizontal = Padding.medium)
            .testTag("schedule_row_container"),
        horizontalArrangement = Arrangement.spacedBy(Padding.smallMedium),
        verticalAlignment = Alignment.Top
    ) {
        // The 64dp date tile is a fixed size and centres itself vertically, overriding the parent
        // Row's Top alignment. It therefore stays in the middle when the details grow taller than
        // the 90dp minimum.
        Column(
            modifier = Modifier
                .size(64.dp)
                .background(
                    color = colorResource(R.color.light_grey),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(vertical = Padding.small)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = item.date,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = colorResource(R.color.text_dark),
                    fontWeight = FontWeight.Medium
                )
            )

            // Kotlin's uppercase() with no argument uses the invariant locale, so the day label is
            // upper-cased the same way whatever the device language.
            Text(
                text = item.day.uppercase(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.medium_grey)
                )
            )
        }

        // This Box layers the detail row and the availability bar in the same space, both centred.
        // Its 90dp minimum height matches the outer row, so the bar sits mid-row even when the
        // details are hidden.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 90.dp),
            contentAlignment = Alignment.Center,
        ) {

            // The details and trailing icon are removed completely while the bar is shown, rather
            // than drawn under it. This is why the outer row's click handler checks
            // displayAvailabilityButtons first.
            if (!item.displayAvailabilityButtons) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(Padding.smallMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width left after the 35dp trailing
                    // icon and spacing. Long team names and titles are then cut with an ellipsis
                    // instead of pushing the icon off screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The time line, with its optional colour flag, appears only when the item
                        // has a time.
                        item.time?.let { time ->
                            ScheduleTime(
                                flagColor = item.flagColor,
                                time = time,
                                isGame = item.isGame,
                                isCanceled = item.isCanceled
                            )
                        }

                        item.teamName?.let {
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = colorResource(R.color.slate_text_color)
                                )
                            )
                        }

                        // A canceled event's title is dimmed to 60% opacity, the same amount
                        // ScheduleTime applies to the time. The canceled label below is shown at
                        // full opacity so it stands out.
                        Text(
                            text = item.title,
                            modifier = Modifier.alpha(if (item.isCanceled) 0.6f else 1.0f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = colorResource(R.color.slate_text_color)
                            )
                        )

                        // The canceled label replaces the location line, which is skipped further
                        // down for canceled events.
                        if (item.isCanceled) {
                            Text(
                                text = stringResource(R.string.canceled),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = colorResource(R.color.live_orange),
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }

                        // The results badge is drawn only when results is non-null and non-empty.
                        // An empty string yields no badge at all rather than an empty coloured
                        // box.
                        item.results?.let { results ->
                            if (results.isNotEmpty()) {
                                Text(
                                    text = results,
                                    modifier = Modifier
                                        .background(
                                            color = colorResource(
                                                when {
                                                    // When points are not tracked, the neutral colour is
                                                    // used whatever the text says. Otherwise the first
                                                    // character picks the colour, and the check is
                                                    // case-sensitive. For example, "W 3-1" gives the win
                                                    // colour and "L 0-2" gives the loss colour. "T 2-2",
                                                    // "w 3-1" and "Final" all fall to the neutral
                                                    // colour.
                                                    !item.tracksPoints -> {
                                                        R.color.event_detail_results_raw
                                                    }

                                                    results.startsWith("W") -> {
                                                        R.color.event_detail_results_win
                                                    }

                                                    results.startsWith("T") -> {
                                                        R.color.event_detail_results_raw
                                                    }

                                                    results.startsWith("L") -> {
                                                        R.color.event_detail_results_loss
                                                    }

                                                    else -> {
                                                        R.color.event_detail_results_raw
                                                    }
                                                }
                                            ),
                                            shape = RoundedCornerShape(3.dp)
                                        )
                                        .padding(horizontal = Padding.tiny),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        color = colorResource(R.color.white)
                                    )
                                )
                            }
                        }

                        // The location is shown only for events that are not canceled. Unlike the
                        // other text lines it has no maxLines, so a long location wraps onto more
                        // lines.
                        if (!item.isCanceled) {
                            Text(
                                text = item.locationName,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = colorResource(R.color.slate_text_color)
                                )
                            )
                        }
                    }
                    // The trailing slot follows a fixed priority. A spinner is shown while an
                    // availability request is in progress, then the team icon if a URL exists,
                    // then the tappable status icon. Only that last branch reacts to taps.
                    if (item.displayRightButton) {
                        if (item.availabilityInProgress) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(35.dp),
                                color = colorResource(R.color.blue_500),
                                strokeWidth = 3.dp,
                            )
                        } else if (item.teamIconUrl != null) {
                            // The team icon is loaded asynchronously with a crossfade. It has no
                            // click handler and no content description.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(item.teamIconUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                            )
                        } else {
                            Image(
                                painter = if (item.displayScoreEdit && item.editScoreDestination != null) {
                                    painterResource(R.drawable.results)
                                } else when (item.availabilityStatus) {
                                    AvailabilityStatus.GOING -> {
                                        painterResource(R.drawable.icon_availability_going)
                                    }

                                    AvailabilityStatus.MAYBE -> {
                                        painterResource(R.drawable.icon_availability_maybe)
                                    }

                                    AvailabilityStatus.NOT_GOING -> {
                                        painterResource(R.drawable.icon_availability_no)
                                    }

                                    AvailabilityStatus.UNKNOWN -> {
                                        painterResource(R.drawable.availability_unknown)
                                    }

                                    else -> {
                                        painterResource(R.drawable.icon_checkbox_notselected)
                                    }
                                },
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .testTag("schedule_row_trailing_icon")
                                    .debounceClickable {
                                        // When enableRightButtonClicks is false the icon still
                                        // shows but taps are ignored, with no feedback.
                                        if (item.enableRightButtonClicks) {
                                            // The checks run in priority order: score edit, then
                                            // upsell, then opening the availability bar, and
                                            // otherwise the cut-off dialog. For example, an item
                                            // with an upsellDestination and canSetAvailability
                                            // true navigates to the upsell and never opens the
                                            // bar.
                                            when {
                                                item.displayScoreEdit && item.editScoreDestination != null -> {
                                                    onScheduleRowClickEvents(
                                                        ScheduleRowClickEvents.Navigate(
                                                            item.editScoreDestination
                                                        )
                                                    )
                                                }

                                                item.upsellDestination != null -> {
                                                    onScheduleRowClickEvents(
                                                        ScheduleRowClickEvents.Navigate(
                                                            item.upsellDestination
                                                        )
                                                    )
                                                }

                                                item.canSetAvailability -> {
                                                    onScheduleRowClickEvents(ScheduleRowClickEvents.ShowAvailabilityButtons)
                                                }

                                                else -> {
                                                    // This is the only action not routed through the
                                                    // callback. It uses the context captured at the top
                                                    // of ScheduleRow.
                                                    EventUtility.showAvailabilityCutOffDialog(context)
                                                }
                                            }
                                        }
                                    }
                            )
                        }
                    }
                }
            }

            // The bar enters with a fade plus a low-stiffness, bouncy scale. Its exit is None, so
            // when the flag clears it vanishes at once as the details reappear, and the two never
            // animate over each other.
            androidx.compose.animation.AnimatedVisibility(
                visible = item.displayAvailabilityButtons,
                enter = fadeIn().plus(
                    scaleIn(
                        spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessLow
                        )
                    )
                ),
                exit = ExitTransition.None,
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(Padding.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // availabilityId is force-unwrapped when a choice is made, so any item shown
                    // with displayAvailabilityButtons true must carry a non-null availabilityId.
                    // Otherwise tapping a segment throws. The chosen status is passed through
                    // unchanged alongside that id.
                    AvailabilityButtons(
                        onAvailabilitySelected = {
                            onScheduleRowClickEvents(
                                ScheduleRowClickEvents.SetAvailability(
                                    item.availabilityId!!, it
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws three equal-width segments for going, maybe and not going. Each segment reports its own
 * status through onAvailabilitySelected. Only the outer corners are rounded, so the three segments
 * read as a single bar 42dp tall.
 */
@Composable
private fun AvailabilityButtons(
    onAvailabilitySelected: (AvailabilityStatus) -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(42.dp)
            .testTag("schedule_row_availability_bar"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first segment rounds only its left corners. Its right edge stays square where it
        // meets the middle segment.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(
                    color = colorResource(R.color.schedule_availability_going),
                    shape = RoundedCornerShape(
                        topStart = 3.dp,
                        topEnd = 0.dp,
                        bottomStart = 3.dp,
                        bottomEnd = 0.dp
                    )
                )
                .debounceClickable {
                    onAvailabilitySelected(AvailabilityStatus.GOING)
                }
                .testTag("schedule_row_availability_going"),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.going).uppercase(),
                color = colorResource(R.color.white)
            )
        }
        // The middle segment has no shape, so all its corners are square and it joins both
        // neighbours seamlessly.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = colorResource(R.color.schedule_availability_maybe)
                )
                .debounceClickable {
                    onAvailabilitySelected(AvailabilityStatus.MAYBE)
                }
                .testTag("schedule_row_availability_maybe"),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.maybe).uppercase(),
                color = colorResource(R.color.white)
            )
        }
        // The last segment rounds only its right corners, mirroring the first.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(
                    color = colorResource(R.color.schedule_availability_no),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 3.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 3.dp
                    )
                )
                .debounceClickable {
                    onAvailabilitySelected(AvailabilityStatus.NOT_GOING)
                }
                .testTag("schedule_row_availability_no"),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.no).uppercase(),
                color = colorResource(R.color.white)
            )
        }
    }
}

/**
 * Looks up the event colour list for games or non-games and takes the first entry whose apiName
 * equals flagColor. If nothing matches, event is null and only the time text is drawn.
 */
@Composable
private fun ScheduleTime(flagColor: String, time: String, isGame: Boolean, isCanceled: Boolean) {
    // The isGame flag selects which colour list is searched. The same flagColor can therefore
    // match in one list and not in the other.
    val event = EventColor.getColorsForEvent(isGame).firstOrNull { it.apiName == flagColor }
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Padding.small),
        verticalAlignment = Alignment.Top
    ) {
        event?.flagDrawable?.let {
            // A flagDrawable of 0 is skipped because 0 is never a valid resource id, and
            // painterResource cannot load it.
            if (it != 0) {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(10.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // The time reuses the app bar text style recoloured to text_primary. It is dimmed to 60%
        // for canceled events to match the title.
        Text(
            text = time,
            modifier = Modifier.alpha(if (isCanceled) 0.6f else 1.0f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appBarTextStyle()
                .copy(color = colorResource(R.color.text_primary))
        )
    }
}
