/*
 * Turns server card objects into the row models of a team overview list, one subtype per kind of
 * card. Every subtype defaults its rowId and type from the wrapped hoyleObject, so a row's
 * identity follows the server card. ScheduleCard and LastGameCard are built through companion
 * fromHoyle factories. These parse the event's start timestamp, move it into the event's IANA
 * zone, format a display date and time, and add a zone abbreviation when the team or device zone
 * differs. InvoicesCard copies its display fields from the invoice card through constructor
 * defaults.
 */
package com.cyratia.cyratia.features.team.view.cards

import com.google.android.gms.maps.model.LatLng
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.api.models.hoyle.AdHoyleCard
import com.cyratia.cyratia.api.models.hoyle.BasicHoyleCard
import com.cyratia.cyratia.api.models.hoyle.EventUpcomingHoyleCard
import com.cyratia.cyratia.api.models.hoyle.HoyleCta
import com.cyratia.cyratia.api.models.hoyle.HoyleEventWeather
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.api.models.hoyle.LastGameHoyleCard
import com.cyratia.cyratia.api.models.hoyle.NextInvoiceHoyleCard
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.EventColor
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.utils.formatDateForDisplay
import com.cyratia.cyratia.navigation.Destination

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Sealed, so a `when` over OverviewCardItem must handle the five subtypes declared here and no
 * others.
 */
sealed class OverviewCardItem : Row {
    abstract val hoyleObject: HoyleObject

    /**
     * No subtype overrides this, so every overview row reports an empty extras map.
     */
    override val extras: Map<String, String> = emptyMap()

    /**
     * Upcoming-event row whose text fields are already formatted for display; eventTime holds
     * either the built time range or "Time TBD".
     */
    data class ScheduleCard(
        override val hoyleObject: HoyleObject,
        override val rowId: String = hoyleObject.id,
        override val type: String = hoyleObject.type,
        val eventId: String,
        val cardLabel: Int,
        val eventStartDate: String,
        val eventTime: String,
        val eventTitle: String,
        val eventLocationName: String,
        val eventColor: EventColor,
        val coordinates: LatLng? = null,
        val availabilityStatus: AvailabilityStatus? = null,
        val availabilityId: String? = null,
        val eventLocationAddress: String? = null,
        val showAvailabilityButtons: Boolean = false,
        val canEditAvailability: Boolean = false,
        val displayAvailabilityUpsell: Boolean = false,
        val upsellDestination: Destination? = null,
        val assignmentsSummary: String? = null,
        val isGame: Boolean = false,
        val isLive: Boolean = false,
        val ctas: List<HoyleCta> = emptyList(),
        val defaultAction: String?,
        val canceled: Boolean = false,
        val weather: HoyleEventWeather? = null,
        val isEventStarted: Boolean = false,
    ) : OverviewCardItem() {
        companion object {
            /**
             * Combines the hoyle card with the caller's own availability record, role and team. It
             * works out color, edit rights, a zone-aware time string and the started flag.
             */
            fun fromHoyle(
                hoyleCard: EventUpcomingHoyleCard,
                availability: Availability?,
                role: TeamRole?,
                team: Team?,
                upsellDestination: Destination?,
                displayAvailabilityUpsell: Boolean
            ): ScheduleCard {
                val event = hoyleCard.event
                val hoyleAvailability = hoyleCard.availability
                val assignmentsSummary = hoyleCard.assignment?.summary
                val startTimeDateTime = DateTime.parse(event.startDate)
                val weather = hoyleCard.weather
                // The palette depends on game versus event; an iconColor that matches no apiName
                // falls back to the palette's first color.
                val colorsForEvent = EventColor.getColorsForEvent(event.isGame)
                val eventColor =
                    colorsForEvent.firstOrNull { it.apiName == event.iconColor } ?: colorsForEvent[0]
                val availabilityStatus = AvailabilityStatus.fromAvailability(availability)
                // Lock time is the start plus availabilityLockWindow seconds, so a window of 3600
                // on an 18:00 start locks at 19:00. With no availability data or no window, it
                // defaults to one year after the start.
                val availabilityLockWindow =
                    hoyleAvailability?.availabilityLockWindow?.let {
                        startTimeDateTime.plusSeconds(it)
                    }
                        ?: startTimeDateTime.plusYears(1)
                // Managers holding availability data can edit at any time; everyone else can edit
                // only while the lock time is still in the future.
                val canEditAvailability =
                    (hoyleAvailability != null && role != null && role.canManageTeam) || availabilityLockWindow.isAfterNow
                // This is kept apart from startTime's zone because getShortName is needed for the
                // suffix appended below.
                val eventZone = DateTimeZone.forID(event.timeZoneIana)
                val startTime =
                    startTimeDateTime.withZone(
                        DateTimeZone.forID(
                            event.timeZoneIana,
                        ),
                    )
                // A null team never shows the zone. Otherwise the zone shows when the team zone
                // differs from the device default or the event zone differs from the team zone.
                val showZone =
                    team != null &&
                        (
                            team.timeZoneIanaName != TimeZone.getDefault().id ||
                                event.timeZoneIana != team.timeZoneIanaName
                        )

                val mutableTimeText = StringBuilder()
                // Duration is read as minutes, as plusMinutes below shows; zero gives a start-only
                // text such as "6:00 PM".
                val duration = event.duration.toInt()
                if (duration == 0) {
                    mutableTimeText.append(startTime.toString("h:mm a"))
                } else {
                    val endTime = startTime.plusMinutes(duration)
                    // When start and end share a half-day, the start drops AM/PM, as in "6:00 –
                    // 7:30 PM"; crossing it keeps both, as in "11:00 AM – 1:00 PM".
                    if (DateHelper.isSameHalfDay(startTime, endTime)) {
                        mutableTimeText.append(
                            startTime.toString("h:mm"),
                        )
                    } else {
                        mutableTimeText.append(
                            startTime.toString("h:mm a"),
                        )
                    }
                    mutableTimeText.append(" – ")
                    mutableTimeText.append(
                        endTime.toString("h:mm a"),
                    )
                }

                // The abbreviation is looked up at the start instant, so the same zone can read
                // differently in summer and winter.
                if (showZone) {
                    mutableTimeText.append(
                        " ${eventZone.getShortName(startTime.millis)}",
                    )
                }

                val timeText = mutableTimeText.toString()

                // This is an instant comparison, so the zone conversion above does not affect it.
                val isEventStarted = startTimeDateTime.isBeforeNow
                return ScheduleCard(
                    hoyleObject = hoyleCard,
                    eventId = event.id,
                    cardLabel = (if (event.isGame) R.string.next_game else R.string.next_event),
                    eventStartDate = formatDateForDisplay(startDate = startTime),
                    eventTime = if (event.tbd) "Time TBD" else timeText,
                    eventTitle = event.eventTitle,
                    eventLocationName = event.eventLocation,
                    eventColor = eventColor,
                    availabilityStatus = availabilityStatus,
                    availabilityId = availability?.id,
                    eventLocationAddress = event.eventAddress,
                    showAvailabilityButtons = !event.isLive && availability != null,
                    canEditAvailability = canEditAvailability,
                    displayAvailabilityUpsell = displayAvailabilityUpsell,
                    upsellDestination = upsellDestination,
                    assignmentsSummary = assignmentsSummary,
                    isGame = event.isGame,
                    isLive = event.isLive,
                    defaultAction = hoyleCard.defaultAction,
                    ctas = hoyleCard.ctas,
                    canceled = event.canceled,
                    weather = weather,
                    isEventStarted = isEventStarted,
                )
            }
        }
    }

    /**
     * This row only wraps the basic card and adds no display fields of its own.
     */
    data class BasicCard(
        override val hoyleObject: BasicHoyleCard,
        override val rowId: String = hoyleObject.id,
        override val type: String = hoyleObject.type,
    ) : OverviewCardItem()

    /**
     * Ad row whose zone, context, ad info and visibility are all supplied by the caller rather
     * than read from hoyleObject.
     */
    data class AdRow(
        override val hoyleObject: HoyleObject,
        override val rowId: String = hoyleObject.id,
        override val type: String = hoyleObject.type,
        val zone: Int,
        val context: AdContext,
        val adInfo: AdHoyleCard.AdInfo,
        val isVisible: Boolean,
    ) : OverviewCardItem()

    /**
     * Past-game row. Unlike ScheduleCard, eventColor keeps the raw iconColor string, and the time
     * shows only the start.
     */
    data class LastGameCard(
        override val hoyleObject: HoyleObject,
        override val rowId: String = hoyleObject.id,
        override val type: String = hoyleObject.type,
        val eventId: String,
        val teamName: String,
        val opponentName: String,
        val eventStartDate: String,
        val eventStartTime: String,
        val locationName: String,
        val eventColor: String,
        val scoreFor: String,
        val scoreAgainst: String,
        val defaultAction: String,
        val actions: List<HoyleCta>,
    ) : OverviewCardItem() {
        companion object {
            fun fromHoyle(
                lastGameHoyleCard: LastGameHoyleCard,
                team: Team?,
            ): LastGameCard {
                // The timestamp is parsed as given and then shifted to the event's own zone, so
                // the date and time read in event-local terms.
                val startTimeDateTime = lastGameHoyleCard.event.startDate.run(DateTime::parse)
                val eventZone =
                    lastGameHoyleCard.event.timeZoneIana.run {
                        DateTimeZone.forID(this)
                    }
                val startTime = startTimeDateTime.withZone(eventZone)

                // Same rule as ScheduleCard: with a null team there is no zone suffix; otherwise
                // the suffix appears when the team zone differs from the device or the event zone.
                val showZone =
                    team != null &&
                        (
                            team.timeZoneIanaName != TimeZone.getDefault().id ||
                                lastGameHoyleCard.event.timeZoneIana != team.timeZoneIanaName
                        )

                // Only the start time is shown, e.g. "3:00 PM", or "3:00 PM PST" when the zone
                // applies.
                val timeText =
                    if (showZone) {
                        "${startTime.toString("h:mm a")} ${eventZone.getShortName(startTime.millis)}"
                    } else {
                        startTime.toString("h:mm a")
                    }

                // A missing score yields empty strings for both names and both scores, not null,
                // so the view always gets text.
                return LastGameCard(
                    hoyleObject = lastGameHoyleCard,
                    eventId = lastGameHoyleCard.event.id,
                    teamName = lastGameHoyleCard.score?.teamName ?: "",
                    opponentName = lastGameHoyleCard.score?.opponentName ?: "",
                    eventStartDate = formatDateForDisplay(startDate = startTime),
                    eventStartTime = if (lastGameHoyleCard.event.tbd) "Time TBD" else timeText,
                    locationName = lastGameHoyleCard.event.eventLocation,
                    eventColor = lastGameHoyleCard.event.iconColor,
                    scoreFor = lastGameHoyleCard.score?.teamScore ?: "",
                    scoreAgainst = lastGameHoyleCard.score?.opponentScore ?: "",
                    defaultAction = lastGameHoyleCard.defaultAction,
                    actions = lastGameHoyleCard.ctas,
                )
            }
        }
    }

    /**
     * Every display field defaults from the invoice card, so passing only hoyleObject mirrors the
     * server values. An explicit argument overrides a field without changing hoyleObject, and
     * data-class equality compares both.
     */
    data class InvoicesCard(
        override val hoyleObject: NextInvoiceHoyleCard,
        override val rowId: String = hoyleObject.id,
        override val type: String = hoyleObject.type,
        val dueDate: String = hoyleObject.invoice.dueBy,
        val balance: String = hoyleObject.invoice.amountDue,
        val titlePhotoUrl: String? = hoyleObject.titlePhotoUrl,
        val title: String = hoyleObject.title,
        val subtitle: String = hoyleObject.subtitle,
        val invoiceTitle: String = hoyleObject.invoice.memo,
        val defaultAction: String = hoyleObject.defaultAction,
        val ctas: List<HoyleCta> = hoyleObject.ctas,
    ) : OverviewCardItem()
}
