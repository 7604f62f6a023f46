/*
 * Defines the card rows shown on a team overview screen, each carrying a rankOrder plus the type,
 * rowId and extras fields that every row overrides from Row. Most variants are plain data holders.
 * ScheduleCardRow, LastGameCardRow and InvoicesCardRow have fromHoyle factories that turn server
 * card models into ready-to-display fields such as formatted date and time strings. The two event
 * factories parse the event start, shift it into the event's IANA zone, and add a zone
 * abbreviation when the team zone differs from the device zone or from the event zone. Ad rows are
 * grouped under a nested sealed class that adds a nativeAd to each of them.
 */
package com.cyratia.cyratia.features.team.tabs.views.cards

import com.google.android.gms.ads.AdSize
import com.google.android.gms.maps.model.LatLng
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.api.models.snapi.BasicHoyleCard
import com.cyratia.api.models.snapi.EventUpcomingHoyleCard
import com.cyratia.api.models.snapi.HoyleCta
import com.cyratia.api.models.snapi.HoyleEventWeather
import com.cyratia.api.models.snapi.LastGameHoyleCard
import com.cyratia.api.models.snapi.NextInvoiceHoyleCard
import com.cyratia.api.models.snapi.TsNativeAd
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.core.models.EventColor
import com.cyratia.core.models.Holiday
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.Availability
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.utils.formatDateForDisplay
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.help.Support
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A sealed class containing all unique card types
 */
sealed class OverviewCardRow : Row {
    /**
     * Each variant must supply this value. The basic, schedule, last game and invoice rows copy it
     * from the server card's own rankOrder.
     */
    abstract val rankOrder: Double

    /**
     * Both rankOrder and rowId default to the wrapped card's values, so basic rows built from
     * cards with different ids get different rowIds.
     */
    data class BasicCardRow(
            val card: BasicHoyleCard,
            override val rankOrder: Double = card.rankOrder,
            override val rowId: String = card.id,
            override val type: String = "card_basic",
            override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * rowId is fixed to "card_team", so every team row has the same id. rankOrder has no default
     * and must be passed in.
     */
    data class TeamCardRow(
        val teamName: String,
        val teamRecord: String? = null,
        val hasTeamChat: Boolean = false,
        val lastTeamChatMessage: String? = null,
        val lastTeamChatUsername: String? = null,
        val lastTeamChatDate: String? = null,
        val teamIconUrl: String? = null,
        val teamPhotoUrl: String? = null,
        val shouldDisplayEmpty: Boolean = false,
        val isNonSportGroup: Boolean = false,
        val canAddMembers: Boolean = false,
        val memberCount: Int = 0,
        override val rankOrder: Double,
        override val type: String = "card_team",
        override val rowId: String = "card_team",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * rowId embeds the event id; for example, event "42" gives "card_schedule42", so rows for
     * different events stay distinct. cardLabel holds a string resource id, not text.
     */
    data class ScheduleCardRow(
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
        val ctas: List<HoyleCta> = listOf(),
        val defaultAction: String?,
        val canceled: Boolean = false,
        val weather: HoyleEventWeather? = null,
        val isEventStarted: Boolean = false,
        override val rankOrder: Double,
        override val type: String = "card_schedule",
        override val rowId: String = "card_schedule$eventId",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow() {
        companion object {
            /**
             * Combines the server card with the caller's availability, role and team to work out
             * the colour, the availability edit rights and a localized time range. The upsell
             * values are copied through unchanged.
             */
            fun fromHoyle(hoyleCard: EventUpcomingHoyleCard, availability: Availability?, role: TeamRole?, team: Team?, upsellDestination: Destination?, displayAvailabilityUpsell: Boolean): ScheduleCardRow {
                val event = hoyleCard.event
                val hoyleAvail = hoyleCard.availability
                // The summary is null when the card has no assignment.
                val assignmentSummary = hoyleCard.assignment?.summary ?: null
                // The start date is parsed as an ISO-8601 string by Joda-Time, which throws if the
                // text does not parse.
                val eventDate = DateTime.parse(event.startDate)
                val weather = hoyleCard.weather
                val colors = EventColor.getColorsForEvent(event.isGame)
                // Takes the palette entry whose apiName matches the event's icon colour, and falls
                // back to the palette's first entry when no name matches.
                val color = colors.firstOrNull { it.apiName == event.iconColor } ?: colors[0]
                val status = AvailabilityStatus.fromAvailability(availability)

                // With a lock window, the edit deadline is the start plus that many seconds. For
                // example, a 19:00 start with a window of 3600 gives 20:00. Without a window, the
                // deadline is one year after the start.
                val availLockWindow =  hoyleAvail?.availabilityLockWindow?.let {
                    eventDate.plusSeconds(it)
                } ?: eventDate.plusYears(1)

                // The elvis operator binds tighter than &&, so managers can always edit when the
                // card has availability data. Anyone else can edit only until the deadline passes.
                val canEditAvailability = (hoyleAvail != null && role?.canManageTeam ?: false) || availLockWindow.isAfterNow
                val tz = DateTimeZone.forID(event.timeZoneIana)

                // Rendering in the event's own zone shows the local time at the venue, whatever
                // the device zone is.
                val dtEvent = eventDate.withZone(DateTimeZone.forID(event.timeZoneIana))
                // True when the team zone differs from the device zone, or when the event zone
                // differs from the team zone. It is false when no team is given, so no zone suffix
                // is added.
                val diffTimezones = team?.let { team.timeZoneIanaName != TimeZone.getDefault().id || event.timeZoneIana != team.timeZoneIanaName } ?: false
                // Duration is read as minutes. A zero duration gives only the start, such as "7:00
                // PM". Within one half-day the start drops its AM/PM, as in "7:00 – 9:00 PM".
                // Across noon or midnight both ends keep it, as in "11:00 AM – 1:00 PM".
                val timeString = buildString {
                    if (event.duration.toInt() == 0) {
                        append(dtEvent.toString("h:mm a"))
                    } else {
                        val dtEnd = dtEvent.plusMinutes(event.duration.toInt())
                        if (DateHelper.isSameHalfDay(dtEvent, dtEnd)) {
                            append(dtEvent.toString("h:mm"))
                        } else {
                            append(dtEvent.toString("h:mm a"))
                        }
                        append(" – ")
                        append(dtEnd.toString("h:mm a"))
                    }
                    // Appends the zone's short name at the event instant, such as " EST", so the
                    // reader can tell which zone the times are in.
                    if (diffTimezones) append(" ${tz.getShortName(dtEvent.millis)}")
                }

                // Compares the parsed instant with the current time, so the display zone does not
                // affect it.
                val isEventStarted = eventDate.isBeforeNow
                // TBD events show "Time TBD" in place of the computed range. Availability buttons
                // appear only for events that are not live and when the member has an availability
                // record.
                return ScheduleCardRow(
                    eventId = event.id,
                    cardLabel = if (event.isGame) R.string.next_game else R.string.next_event,
                    eventStartDate = formatDateForDisplay(startDate = dtEvent),
                    eventTime = if (event.tbd) "Time TBD" else timeString,
                    eventTitle = event.eventTitle,
                    eventLocationName = event.eventLocation,
                    eventLocationAddress = event.eventAddress,
                    eventColor = color,
                    availabilityStatus = status,
                    availabilityId = availability?.id,
                    showAvailabilityButtons = !event.isLive && availability != null,
                    canEditAvailability = canEditAvailability,
                    displayAvailabilityUpsell = displayAvailabilityUpsell,
                    upsellDestination = upsellDestination,
                    assignmentsSummary = assignmentSummary,
                    isGame = event.isGame,
                    isLive = event.isLive,
                    canceled = event.canceled,
                    defaultAction = hoyleCard.defaultAction,
                    ctas = hoyleCard.ctas,
                    weather = weather,
                    isEventStarted = isEventStarted,
                    rankOrder = hoyleCard.rankOrder)
            }
        }
    }

    /**
     * Like the schedule row, rowId includes the event id, so each live event keeps its own row
     * identity.
     */
    data class LiveEventCardRow(
        val eventId: String,
        val eventStartDate: String,
        val eventStartTime: String,
        val eventTitle: String,
        val eventLocationName: String,
        val eventColor: EventColor,
        val cardLabel: Int,
        override val rankOrder: Double,
        override val type: String = "card_live",
        override val rowId: String = "card_live$eventId",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * Unlike the schedule row, eventColor stays as the raw colour string from the event. The
     * scores are strings, so they can be empty when no score exists.
     */
    data class LastGameCardRow(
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
        override val rankOrder: Double,
        override val type: String = "card_last_game",
        override val rowId: String = "card_last_game$eventId",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow() {
        companion object {
            /**
             * Formats only the start time, with no range, using the same zone rule as the schedule
             * factory. A missing score object leaves the team, opponent and score fields as empty
             * strings.
             */
            fun fromHoyle(lastGameHoyleCard: LastGameHoyleCard, team: Team?): LastGameCardRow {
                val event = lastGameHoyleCard.event
                val eventDate = DateTime.parse(event.startDate)
                val tz = DateTimeZone.forID(event.timeZoneIana)
                val dtEvent = eventDate.withZone(tz)
                val diffTimezones = team?.let { team.timeZoneIanaName != TimeZone.getDefault().id || event.timeZoneIana != team.timeZoneIanaName } ?: false
                // For example, an event in a zone other than the device's might show "6:30 PM
                // CST". Otherwise it shows just "6:30 PM".
                val timeString = if (diffTimezones) {
                    val timeString = dtEvent.toString("h:mm a")
                    val tzName = tz.getShortName(dtEvent.millis)
                    "$timeString $tzName"
                } else {
                    dtEvent.toString("h:mm a")
                }

                return LastGameCardRow(
                    eventId = lastGameHoyleCard.event.id,
                    teamName = lastGameHoyleCard.score?.teamName ?: "",
                    opponentName = lastGameHoyleCard.score?.opponentName ?: "",
                    eventStartDate = formatDateForDisplay(startDate = dtEvent),
                    eventStartTime = if (lastGameHoyleCard.event.tbd) "Time TBD" else timeString,
                    locationName = lastGameHoyleCard.event.eventLocation,
                    eventColor = lastGameHoyleCard.event.iconColor,
                    scoreFor = lastGameHoyleCard.score?.teamScore ?: "",
                    scoreAgainst = lastGameHoyleCard.score?.opponentScore ?: "",
                    defaultAction = lastGameHoyleCard.defaultAction,
                    actions = lastGameHoyleCard.ctas,
                    rankOrder = lastGameHoyleCard.rankOrder
                )
            }
        }
    }

    /**
     * icon is a nullable resource id. The row's id is fixed, so one weather row is identified per
     * list.
     */
    data class WeatherCardRow(
            val temperature: String,
            val conditions: String,
            val icon: Int?,
            val accuweatherUrl: String,
            override val rankOrder: Double,
            override val type: String = "card_weather",
            override val rowId: String = "card_weather",
            override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * card defaults to a fixed English label, and only rankOrder must be given.
     */
    data class FullScheduleLinkRow(
        val card: String = "Full Schedule",
        override val rankOrder: Double,
        override val type: String = "card_full_schedule",
        override val rowId: String = "card_full_schedule",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * memberName and isBirthday can mark the card as a member's birthday alongside the holiday
     * value. The rowId is fixed.
     */
    data class HolidayCardRow(
        val memberName: String? = null,
        val isBirthday: Boolean = false,
        val holiday: Holiday,
        override val rankOrder: Double,
        override val type: String = "card_holiday",
        override val rowId: String = "card_holiday",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * cardTitle and cardText are string resource ids. teamIconUrl may be null.
     */
    data class StoreCardRow(
        val teamIconUrl: String? = null,
        val cardTitle: Int,
        val cardText: Int,
        override val rankOrder: Double,
        override val type: String = "card_store",
        override val rowId: String = "card_store",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * All three text fields are string resource ids. numberOfDaysLeft is passed as a plain count
     * for display.
     */
    data class TrialCardRow(
            val titleRes: Int,
            val bodyRes: Int,
            val actionRes: Int,
            val numberOfDaysLeft: Int,
            override val rankOrder: Double,
            override val type: String = "card_trial",
            override val rowId: String = "card_trial",
            override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow()

    /**
     * The three identity fields are nullable and are passed straight into the feedback intent
     * builder.
     */
    data class RatingsCardRow(
        val card: String = "Ratings Card",
        val roleName: String?,
        val fromMemberId: String?,
        val teamId: String?,
        override val rankOrder: Double,
        override val type: String = "card_ratings",
        override val rowId: String = "card_ratings",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow() {
        // A new IntentDestination named "feedback" is built on every read. It wraps an email
        // intent from Support.Builder, filled with the sender fields, a fixed recipient and a
        // fixed survey subject.
        val feedbackDestination: IntentDestination
            get() = IntentDestination("feedback", Support.Builder()
                .fromFullName(roleName)
                .fromMemberId(fromMemberId)
                .fromUserId(teamId)
                .toEmailAddress("androidfeedback@mail.example")
                .withSubject("Android Feedback (Survey)")
                .intent)
    }

    /**
     * The type "invoices" has no "card_" prefix, unlike the other variants, while the rowId keeps
     * the prefix.
     */
    data class InvoicesCardRow(
        val dueDate: String,
        val balance: String,
        val titlePhotoUrl: String?,
        val title: String,
        val subtitle: String,
        val invoiceTitle: String,
        val defaultAction: String,
        val ctas: List<HoyleCta>,
        override val rankOrder: Double,
        override val type: String = "invoices",
        override val rowId: String = "card_invoices",
        override val extras: Map<String, String> = mapOf()
    ) : OverviewCardRow() {
        companion object {
            /**
             * A direct field copy. The due date and amount due are passed through as the server's
             * strings, with no formatting here.
             */
            fun fromHoyle(invoiceHoyleCard: NextInvoiceHoyleCard): InvoicesCardRow {
                return InvoicesCardRow(
                    dueDate = invoiceHoyleCard.invoice.dueBy,
                    balance = invoiceHoyleCard.invoice.amountDue,
                    titlePhotoUrl = invoiceHoyleCard.titlePhotoUrl,
                    title =  invoiceHoyleCard.title,
                    subtitle =  invoiceHoyleCard.subtitle,
                    invoiceTitle =  invoiceHoyleCard.invoice.memo,
                    ctas =  invoiceHoyleCard.ctas,
                    defaultAction = invoiceHoyleCard.defaultAction,
                    rankOrder = invoiceHoyleCard.rankOrder
                )
            }
        }
    }

    /**
     * Groups the ad variants so callers can reach nativeAd on any of them through this one type.
     */
    sealed class NativeAdRow : OverviewCardRow() {
        abstract val nativeAd: TsNativeAd

        /**
         * Both rowId and type are fixed, so every basic ad row shares one id whatever its zone.
         */
        data class NativeBasicAdCardRow(
            val zone: Int,
            val context: AdContext,
            override val rankOrder: Double,
            override val nativeAd: TsNativeAd,
            override val type: String = "card_ad",
            override val rowId: String = "card_ad",
            override val extras: Map<String, String> = mapOf()
        ) : NativeAdRow()

        /**
         * adSize defaults to AdSize.FLUID, the Google Mobile Ads size that lets the ad's height
         * follow its content. The targeting map is carried for the ad request.
         */
        data class NativeVideoAdCardRow(
            val adRequestTargetingParams: Map<String, String>,
            override val rankOrder: Double,
            override val nativeAd: TsNativeAd,
            override val type: String = "video_ad",
            override val rowId: String = "video_ad",
            override val extras: Map<String, String> = mapOf(),
            val adSize: AdSize = AdSize.FLUID
        ) : NativeAdRow()

        /**
         * Narrows nativeAd to the CustomNativeAd subtype, so only custom native ads can fill a
         * location ad row.
         */
        data class NativeLocationAdCardRow(
            val zone: Int,
            val context: AdContext,
            override val rankOrder: Double,
            override val nativeAd: TsNativeAd.CustomNativeAd,
            override val type: String = "card_location_ad",
            override val rowId: String = "card_location_ad",
            override val extras: Map<String, String> = mapOf()
        ) : NativeAdRow()
    }
}
