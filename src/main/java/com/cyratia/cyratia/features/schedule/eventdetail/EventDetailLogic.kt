/*
 * Turns event, team, plan, role, preference and roster models into display states for the three
 * tabs of an event detail screen: details, availability and assignments. Each public builder takes
 * all of its inputs as arguments and returns a state object, so the screen can rebuild any tab
 * independently. Private helpers near the end, such as the availability cutoff check, the time
 * zone decision and the comparator choice, are shared by several builders. The class keeps no
 * fields of its own, so calls may come in any order. Results can still change between identical
 * calls, because several checks compare against the current clock and the device's default time
 * zone.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.EventColor
import com.cyratia.cyratia.core.models.extensions.canEditResults
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.rules.LiveRulesEngine
import com.cyratia.cyratia.features.schedule.eventdetail.states.CalendarIntentState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentListItemState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityComparator
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityCreatedDateComparator
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityFilter
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityFilterState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityFirstNameComparator
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityJerseyComparator
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityListItemState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityOptionSelectedComparator
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFabState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.UserCount
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityNoteState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilitySelectorState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventTimeAndColor
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.GameEventResults
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.LineupState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.LocationState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.MapState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.MyAssignmentsState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.ResultState

import java.util.TimeZone

import org.joda.time.format.DateTimeFormat

/**
 * Stateless. The companion supplies the exact gender strings used for coed counts and a swipe
 * refresh distance that callers can read.
 */
class EventDetailLogic {

    // Detail tab logic

    fun getCalendarIntentState(
        event: Event,
        assignmentDescription: String?,
        location: Location?
    ): CalendarIntentState {
        // endDateMillis stays null when the event has no end date. location is null when no
        // Location was passed.
        return CalendarIntentState(
            title = getCalendarTitle(event),
            description = getCalendarDescription(event, assignmentDescription),
            startDateMillis = event.startDate.millis,
            endDateMillis = event.endDate?.millis,
            location = getCalendarLocation(location)
        )
    }

    /**
     * A home or unspecified game with an opponent gives "vs. <opponent>", and an away game with an
     * opponent gives "at <opponent>". Otherwise a named
     * non-game event gives its name, and everything else gives an empty title.
     */
    private fun getCalendarTitle(event: Event): String {
        // Home and unspecified games are checked first. An unspecified game with an opponent
        // therefore gets "vs." even though it is not marked home.
        if (event.isGame && (event.isHomeGame || event.isUnspecifiedGame) && !event.opponentName.isNullOrBlank()) {
            return String.format("vs. %s", event.opponentName)
        }

        // Reached only when the first check failed. isGameTypeKnown is also required, so a game
        // whose type is unknown and is not home gets no "at" title.
        if (event.isGame && !event.isHomeGame && event.isGameTypeKnown && !event.opponentName.isNullOrBlank()) {
            return String.format("at %s", event.opponentName)
        }

        // A game without an opponent lands here and gets an empty title rather than its name,
        // because this branch requires a non-game.
        return if (!event.isGame && event.name.isNotBlank()) {
            event.name
        } else {
            ""
        }
    }

    /**
     * Appends one "Label: value" line for each present field, each ending in a space and a
     * newline. The fixed order is assignment, arrival, home/away, location details, uniform,
     * notes. An event with none of these yields an empty string.
     */
    private fun getCalendarDescription(event: Event, assignmentDescription: String?): String {
        val calendarDescription = StringBuilder()

        assignmentDescription?.takeIf { it.isNotBlank() }?.let {
            calendarDescription.append(
                String.format("Assignment: %s \n", it)
            )
        }

        // The arrival line is added only when arrival differs from start. The pattern "h:mm aa"
        // gives text such as "6:30 PM". It prints in whatever zone arrivalDate carries and adds no
        // zone suffix.
        if (event.isTbd.not() && event.arrivalDate != event.startDate) {
            calendarDescription.append(
                String.format(
                    "Arrival Time: %s \n",
                    DateTimeFormat.forPattern("h:mm aa").print(event.arrivalDate)
                )
            )
        }

        // A game whose type is not known is also labelled "Home Game" here.
        if (event.isGame && (event.isHomeGame || event.isGameTypeKnown.not())) {
            calendarDescription.append("Home Game \n")
        }

        if (event.isGame && event.isAwayGame) {
            calendarDescription.append("Away Game \n")
        }

        // TextUtils.isEmpty treats null and "" as empty but lets whitespace-only text through. The
        // assignment line above instead drops blank text.
        if (!TextUtils.isEmpty(event.additionalLocationDetails)) {
            calendarDescription.append(
                String.format("Location Details: %s \n", event.additionalLocationDetails)
            )
        }

        if (!TextUtils.isEmpty(event.uniform)) {
            calendarDescription.append(
                String.format("Uniform: %s \n", event.uniform)
            )
        }

        if (!TextUtils.isEmpty(event.notes)) {
            calendarDescription.append(String.format("Notes: %s \n", event.notes))
        }

        return calendarDescription.toString()
    }

    /**
     * Gives the name alone when the address is null or blank, and "name, address" otherwise.
     * Returns null when no location was given.
     */
    private fun getCalendarLocation(location: Location?): String? {
        return if (location != null) {
            if (location.address.isNullOrBlank()) {
                location.name
            } else {
                location.name + ", " + location.address
            }
        } else {
            null
        }
    }

    /**
     * Coordinates take priority: with both latitude and longitude present, the map shows that
     * point. With only a non-blank address, the map drawable stands in as a placeholder.
     * Otherwise, and for a null location, the map is hidden.
     */
    fun getMapState(location: Location?): MapState {
        return location?.let {
            when {
                it.latitude != null && it.longitude != null -> MapState.ShowAddressLatLng(
                    LatLng(it.latitude, it.longitude),
                    it
                )
                it.address.isNullOrBlank().not() -> MapState.ShowAddressPlaceholderWhileLoadingAddress(
                    R.drawable.map,
                    it
                )
                else -> MapState.Hidden
            }
        } ?: MapState.Hidden
    }

    /**
     * TBD events show a fixed string resource. Other events show Event's start-end text, with a
     * zone suffix only when shouldDisplayTimeZone allows it. Both branches use the primary text
     * color.
     */
    fun getEventTimeAndColor(event: Event, team: Team): EventTimeAndColor {
        return if (event.isTbd) {
            EventTimeAndColor(
                DisplayResIdText(R.string.event_tbd),
                R.color.text_primary
            )
        } else {
            EventTimeAndColor(
                DisplayStringText(
                    event.getStartEndDisplayTimeString(
                        shouldDisplayTimeZone(
                            event,
                            team
                        )
                    )
                ),
                R.color.text_primary
            )
        }
    }

    /**
     * Looks up the viewer's own availability by role.parentId and event id. The when branches are
     * tried in order, and none of them can pass for a canceled event. Before the cutoff, a future
     * event shows the selector. After the cutoff, a future event still shows it, and so does any
     * event for a viewer who is both manager/owner and commissioner. The last branch lets managers
     * and owners through whenever isAvailabilityEnabled holds. Example: a game two hours away,
     * with a 24 hour cutoff, is past its cutoff but still in the future, so the second branch
     * shows the selector.
     */
    fun getAvailabilitySelectorState(
        availabilities: List<Availability>,
        role: TeamRole,
        plan: Plan,
        teamsPreference: TeamsPreference,
        event: Event
    ): AvailabilitySelectorState {
        val availability = findMemberAvailability(availabilities, role.parentId, event.id)
        val showAvailabilitySelector = when {
            isAvailabilityCutoff(teamsPreference, event).not() && event.isInFuture && event.isCanceled.not() -> true
            isAvailabilityCutoff(teamsPreference, event) && ((role.isManagerOrOwner && role.isCommissioner) || event.isInFuture) && event.isCanceled.not() -> true
            isAvailabilityEnabled(plan, role, teamsPreference, event) && role.isManagerOrOwner && event.isCanceled.not() -> true
            else -> false
        }
        return if (showAvailabilitySelector) {
            // With no stored availability, the selector opens on NOT_SELECTED and carries a null
            // availability.
            AvailabilitySelectorState.ShowAvailabilitySelector(
                availability?.toAvailabilityOption() ?: AvailabilityOption.NOT_SELECTED,
                availability
            )
        } else {
            AvailabilitySelectorState.HideAvailabilitySelector
        }
    }

    /**
     * Branch order decides the state. Canceled beats everything. Next comes any entered game score
     * or non-blank results URL, then live, then past, then future. A results URL alone gives a
     * post-game report even for a non-game, because the URL test sits outside the isGame
     * condition.
     */
    fun getResultState(
        prefs: TeamsPreference,
        event: Event,
        plan: Plan,
        role: TeamRole
    ): ResultState {
        return when {
            event.isCanceled -> ResultState.Cancelled
            (event.isGame && event.formattedResults.isNullOrBlank().not()) || event.resultsUrl.isNullOrBlank()
                .not() -> ResultState.PostGameReport(
                scoreEntered = true,
                gameEventResults = getGameEventResults(
                    tracksPoints = prefs.isTracksPoints,
                    formattedResults = event.formattedResults,
                    resultsURL = event.resultsUrl
                ),
                canEditResults = event.canEditResults(role)
            )

            // Reached only when no score or URL exists. Whether the event counts as live also
            // depends on the plan and preference gate in isEventLive.
            isEventLive(event, plan, prefs) -> ResultState.Live(
                canEditResults = event.canEditResults(role),
                isGame = event.isGame
            )

            // A past game reaching this point has a blank score and URL. getGameEventResults
            // therefore returns RawGameResults with the plain header and a null URL, and
            // scoreEntered is false. Past non-games become InThePast instead.
            event.startDate.isBeforeNow -> {
                if (event.isGame) {
                    ResultState.PostGameReport(
                        scoreEntered = false,
                        gameEventResults = getGameEventResults(
                            tracksPoints = prefs.isTracksPoints,
                            formattedResults = event.formattedResults,
                            resultsURL = event.resultsUrl
                        ),
                        canEditResults = event.canEditResults(role)
                    )
                } else {
                    ResultState.InThePast(
                        canEditResults = event.canEditResults(role),
                        isGame = event.isGame
                    )
                }
            }

            else -> ResultState.InTheFuture(
                canEditResults = event.canEditResults(role),
                isGame = event.isGame
            )
        }
    }

    /**
     * Shows the viewer's own note only when it is non-blank. A missing availability, a null note
     * or a whitespace-only note all give Hidden.
     */
    fun getAvailabilityNoteState(
        role: TeamRole,
        availabilities: List<Availability>,
        eventId: String
    ): AvailabilityNoteState {
        val availability = findMemberAvailability(availabilities, role.parentId, eventId)
        return availability?.notes?.let {
            if (it.isNotBlank()) AvailabilityNoteState.UserNote(DisplayStringText(it)) else AvailabilityNoteState.Hidden
        } ?: AvailabilityNoteState.Hidden
    }

    /**
     * Returns null for TBD events, when arrival equals start, or when arrivalDate is null. The
     * time is converted to the event's zone before formatting. When shouldDisplayTimeZone is true,
     * the zone's short name for that instant is appended, as in "6:30 PM (EST)". Passing the
     * instant lets the abbreviation follow daylight saving.
     */
    fun getFormattedArrivalTime(event: Event, team: Team): String? {
        return if (event.isTbd.not() && event.arrivalDate != event.startDate) {
            event.arrivalDate?.let {
                val arrivalTime = it.withZone(event.dateTimeZone).toString("h:mm aa")
                if (shouldDisplayTimeZone(event, team)) {
                    arrivalTime + " (" + event.dateTimeZone.getShortName(it.millis) + ")"
                } else {
                    arrivalTime
                }
            }
        } else {
            null
        }
    }

    /**
     * Non-blank extra details are appended after " - ". For example, name "Field 3" and details
     * "north lot" give "Field 3 - north lot". The color is matched by apiName within the palette
     * for games or for non-games, and no match leaves eventColor null.
     */
    fun getLocationState(event: Event, location: Location): LocationState {
        var locationDisplayName = location.name
        event.additionalLocationDetails?.takeIf { it.isNotBlank() }?.let {
            locationDisplayName = "$locationDisplayName - $it"
        }
        val colorForEvent = EventColor.getColorsForEvent(event.isGame)
            .firstOrNull { it.apiName == event.iconColor }
        return LocationState.Shown(
            location = location,
            title = locationDisplayName,
            subtitle = location.address,
            eventColor = colorForEvent?.color
        )
    }

    /**
     * Assignments show only when the team enables them overall and also for this kind of event.
     * The claimed list keeps assignments with the viewer's member id and drops null descriptions.
     * The unclaimed count covers every assignment with a null memberId. Example: two of mine (one
     * with no description), one of someone else's and two unclaimed give one claimed entry and a
     * count of 2.
     */
    fun getMyAssignmentsState(
        event: Event,
        role: TeamRole,
        teamsPreference: TeamsPreference,
        assignments: List<Assignment>
    ): MyAssignmentsState {
        return if (teamsPreference.isAssignmentsEnabled &&
            (shouldDisplayAssignmentsForEvent(event, teamsPreference) || shouldDisplayAssignmentsForGame(
                event,
                teamsPreference
            ))
        ) {
            val myAssignments =
                assignments.filter { it.memberId == role.parentId }.mapNotNull { it.description }
            val totalUnfilledAssignments = assignments.filter { it.memberId == null }.size
            MyAssignmentsState.AssignmentsEnabled(
                claimedAssignments = myAssignments,
                numberOfUnclaimedAssignments = totalUnfilledAssignments
            )
        } else MyAssignmentsState.AssignmentsDisabled
    }

    /**
     * A plan without lineups hides the lineup for everyone. A published lineup is shown to every
     * role. An unpublished one is shown only to managers and owners: as Unpublished when it has
     * entries, or as NotCreated when it has none.
     */
    fun getLineupState(
        sport: Sport,
        plan: Plan,
        role: TeamRole,
        lineup: EventLineup
    ): LineupState {
        return if (plan.hasEventLineup) {
            if (lineup.isPublished) {
                LineupState.PublishedLineupState(
                    isNonSportsTeam = sport.isNonSportGroup,
                    count = lineup.entriesCount,
                    isManagerOrOwner = role.isManagerOrOwner
                )
            } else if (role.isManagerOrOwner) {
                if (lineup.entriesCount > 0) {
                    LineupState.UnpublishedLineupState
                } else {
                    LineupState.NotCreatedLineupState
                }
            } else {
                LineupState.HideLineupState
            }
        } else {
            LineupState.HideLineupState
        }
    }

    // Availability tab logic

    fun getAvailabilityFilterState(
        sport: Sport,
        members: List<Member>,
        filterChosen: AvailabilityFilter?
    ): AvailabilityFilterState {
        // Only the members and non-members filters that match at least one member are offered.
        // When neither matches, the filter is hidden with no selection.
        val filterOptions = listOf(
            AvailabilityFilter.FilterMembers(sport.isNonSportGroup),
            AvailabilityFilter.FilterNonMembers(sport.isNonSportGroup),
        ).filter { it.getFilteredMembers(members).isNotEmpty() }

        if (filterOptions.isEmpty()) {
            return AvailabilityFilterState.HideMemberFilter(null)
        }

        // FilterAll is appended last, so first() below falls back to a specific filter whenever
        // one exists.
        val filterOptionsWithFilterAll =
            filterOptions.plus(AvailabilityFilter.FilterAll(sport.isNonSportGroup))

        val chosenFilterWithFallback =
            if (filterChosen?.let { chosenFilter -> filterOptionsWithFilterAll.any { chosenFilter::class.java == it::class.java } } == true) {
                filterChosen
            } else {
                filterOptionsWithFilterAll.first()
            }

        // The chooser appears only when both specific filters have matches. With just one, the
        // chooser is hidden, but a selection is still carried: that filter, or a previous choice
        // that is still offered, such as FilterAll.
        return if (filterOptions.size > 1) {
            AvailabilityFilterState.ShowMemberFilter(
                selectedFilter = chosenFilterWithFallback,
                filterOptions = filterOptionsWithFilterAll
            )
        } else {
            AvailabilityFilterState.HideMemberFilter(
                selectedFilter = chosenFilterWithFallback
            )
        }
    }

    /**
     * Members passing the filter are paired with the first availability whose memberId equals
     * theirs, and members without one are dropped. The items are then sorted, grouped by option,
     * and a header is placed before each group. sortedWith is stable, so sorting by the team's
     * preferred comparator and then by AvailabilityOptionSelectedComparator keeps the preferred
     * order inside each option. groupBy keeps groups in first-seen order, so the option comparator
     * also fixes the order of the groups.
     */
    fun getAvailabilityListItemStates(
        availabilities: List<Availability>,
        members: List<Member>,
        role: TeamRole,
        prefs: TeamsPreference,
        filter: AvailabilityFilter
    ): List<AvailabilityListItemState> {
        return filter.getFilteredMembers(members).asSequence().mapNotNull { member ->
            availabilities.firstOrNull { it.memberId == member.id }?.let {
                AvailabilityListItemState.Item(
                    showAvailOptions = role.isManagerOrOwner,
                    canEditUserNote = role.isManagerOrOwner,
                    availOptionChosen = when {
                        // Flags are checked in order, so the first matching flag wins. An
                        // availability with none of them set counts as NOT_SELECTED.
                        it.isAvailable -> AvailabilityOption.GOING
                        it.isMaybeAvailable -> AvailabilityOption.MAYBE
                        it.isNotAvailable -> AvailabilityOption.NOT_GOING
                        else -> AvailabilityOption.NOT_SELECTED
                    },
                    memberName = member.fullName,
                    memberFirstName = member.firstName,
                    imageUrl = member.memberPhotoLink,
                    availNote = it.notes?.takeIf { notes -> notes.isNotBlank() },
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                    jerseyNumberAsLong = member.jerseyNumberAsLong(),
                    jerseyNumberDisplayString = member.jerseyNumber,
                    member = member,
                    isCurrentUser = member.id == role.parentId,
                    availability = it
                )
            }
        }.sortedWith(getAvailabilityComparator(prefs))
            .sortedWith(AvailabilityOptionSelectedComparator())
            .groupBy { it.availOptionChosen }.map { mapEntry ->
                return@map listOf<AvailabilityListItemState>(
                    when (mapEntry.key) {
                        // Each header carries the group's count, split by gender on coed teams,
                        // and the number of emailable members in the group.
                        // getAvailabilityTabFabState reads that number.
                        AvailabilityOption.GOING -> AvailabilityListItemState.Header.Going(
                            count = getUserCount(prefs.isCoed, mapEntry.value),
                            emailableMembers = mapEntry.value.count { item -> item.member.isEmailable }
                        )
                        AvailabilityOption.NOT_GOING -> AvailabilityListItemState.Header.NotGoing(
                            count = getUserCount(prefs.isCoed, mapEntry.value),
                            emailableMembers = mapEntry.value.count { item -> item.member.isEmailable }
                        )
                        AvailabilityOption.MAYBE -> AvailabilityListItemState.Header.Maybe(
                            count = getUserCount(prefs.isCoed, mapEntry.value),
                            emailableMembers = mapEntry.value.count { item -> item.member.isEmailable }
                        )
                        AvailabilityOption.NOT_SELECTED -> AvailabilityListItemState.Header.NoReply(
                            count = getUserCount(prefs.isCoed, mapEntry.value),
                            emailableMembers = mapEntry.value.count { item -> item.member.isEmailable }
                        )
                    }
                ).plus(mapEntry.value)
            }.flatten().toList()
    }

    /**
     * Only headers with at least one emailable member are considered. A FAB therefore appears only
     * for a group that is present in the list and has someone who can be emailed.
     */
    fun getAvailabilityTabFabState(listItemStates: List<AvailabilityListItemState>): AvailabilityTabFabState {
        val headers = listItemStates.filterIsInstance<AvailabilityListItemState.Header>()
            .filter { it.emailableMembers > 0 }

        return AvailabilityTabFabState(
            showGoingFab = headers.any { it is AvailabilityListItemState.Header.Going },
            showMaybeFab = headers.any { it is AvailabilityListItemState.Header.Maybe },
            showNotGoing = headers.any { it is AvailabilityListItemState.Header.NotGoing },
            showNotSelected = headers.any { it is AvailabilityListItemState.Header.NoReply }
        )
    }

    /**
     * Returns the member ids of availabilities whose member is emailable and whose statusCode
     * equals the given code exactly. The ids come in the order of availabilities, and a member
     * with several matching availabilities appears once per match.
     */
    fun getEmailableMemberIdsWithAvailability(
        members: List<Member>,
        availabilities: List<Availability>,
        statusCode: String
    ): List<String> {
        val emailableIds = members.filter { it.isEmailable }.map { it.id }
        return availabilities.filter { emailableIds.contains(it.memberId) }
            .filter { it.statusCode == statusCode }.map { it.memberId }
    }

    // Assignment tab logic

    fun getAssignmentListItemStates(
        assignments: List<Assignment>,
        members: List<Member>,
        role: TeamRole,
        adContext: AdContext?
    ): List<AssignmentListItemState> {
        // Each assignment's member is looked up by id. canManage is true for managers, owners,
        // commissioners and the assignee. Grouping depends on whether a member was found, so an
        // assignment whose memberId matches no listed member goes into the unassigned group.
        val assignedMap = assignments.map { assignment ->
            AssignmentListItemState.Item(
                assignment = assignment,
                memberAssigned = members.firstOrNull { it.id == assignment.memberId },
                canManage = role.isManagerOrOwner || role.isCommissioner || assignment.memberId == role.parentId
            )
        }.groupBy { it.memberAssigned != null }

        // A missing group key gives null, which getGroupedRowsWithHeader turns into no rows. Both
        // groups are sorted by description.
        val unassignedGroupedItems =
            assignedMap[false]?.sortedBy { it.assignment.description }

        val assignedGroupedItems = assignedMap[true]?.sortedBy { it.assignment.description }

        // The list is built in this order: an optional ad, the unassigned group, the assigned
        // group, then an EmptySlate if needed.
        return mutableListOf<AssignmentListItemState>().apply {
            // The ad row is added only when a context exists and its canDisplayAds accepts the
            // value passed here.
            if (adContext != null && adContext.canDisplayAds(988)) {
                add(
                    AssignmentListItemState.Ad(
                        adContext = adContext,
                        adRequest = AdRequest.AssignmentsAdRequest()
                    )
                )
            }
            addAll(
                getGroupedRowsWithHeader(
                    groupedRowItems = unassignedGroupedItems,
                    displayText = DisplayResIdText(R.string.event_detail_assignments_tab_unassigned_group_header_title)
                )
            )

            addAll(
                getGroupedRowsWithHeader(
                    groupedRowItems = assignedGroupedItems,
                    displayText = DisplayResIdText(R.string.event_detail_assignments_tab_assigned_group_header_title)
                )
            )

            // EmptySlate is added when neither group produced rows, whether the list is empty or
            // holds only the ad.
            if (isEmpty() || last() is AssignmentListItemState.Ad) {
                add(AssignmentListItemState.EmptySlate)
            }
        }
    }

    /**
     * Requires a manager or owner and at least one assignment to notify about.
     */
    fun shouldShowAssignmentNotifyCta(
        role: TeamRole,
        assignments: List<Assignment>
    ) = role.isManagerOrOwner && assignments.isNotEmpty()

    /**
     * Puts a header carrying the group size in front of the group. For example, three items give
     * Header(count = 3) followed by those three. A null or empty group gives no rows at all, so no
     * empty header appears, and the !! is reached only after that check.
     */
    private fun getGroupedRowsWithHeader(
        groupedRowItems: List<AssignmentListItemState.Item>?,
        displayText: DisplayText
    ): List<AssignmentListItemState> {
        return if (groupedRowItems.isNullOrEmpty().not()) {
            listOf<AssignmentListItemState>(
                AssignmentListItemState.Header(
                    title = displayText,
                    count = groupedRowItems!!.size
                )
            ).plus(groupedRowItems)
        } else {
            emptyList()
        }
    }

    // Shared logic

    fun canEditResults(role: TeamRole, event: Event) =
        event.isGame && event.canEditResults(role)

    fun shouldShowCopyButton(role: TeamRole) =
        role.isManagerOrOwner

    /**
     * True once the event has started, or once the cutoff has passed for a team that set one for
     * this kind of event. cutoffHours comes from the game setting or the event setting. Example: a
     * game at 18:00 with a 24 hour game cutoff is cut off from 18:00 the day before. Without a
     * game cutoff, the same game is cut off only at 18:00.
     */
    private fun isAvailabilityCutoff(prefs: TeamsPreference, event: Event) =
        (prefs.isGameAvailabilityCutoffSet && event.isGame).or((prefs.isEventAvailabilityCutoffSet && event.isGame.not()))
            .let {
                val cutoffHours = if (event.isGame) {
                    prefs.availabilityGameCutoff
                } else {
                    prefs.availabilityEventCutoff
                }
                (it && event.startDate.minusHours(cutoffHours).isBeforeNow).or(
                    event.startDate.isBeforeNow
                )
            }

    /**
     * Every condition must hold: the plan and the team allow availabilities, the event tracks
     * them, and the viewer is not a commissioner.
     */
    fun isAvailabilityEnabled(
        plan: Plan,
        role: TeamRole,
        prefs: TeamsPreference,
        event: Event
    ): Boolean {
        return plan.hasAvailabilities
            .and(prefs.isAvailabilitiesEnabled)
            .and(event.tracksAvailability)
            .and(role.isCommissioner.not())
            // Only managers and owners can set availability once the cutoff is met
            .and(role.isManagerOrOwner.or(isAvailabilityCutoff(prefs, event).not()))
    }

    private fun shouldDisplayAssignmentsForGame(
        event: Event,
        teamsPreference: TeamsPreference
    ) = event.isGame && teamsPreference.isAssignmentsEnabledForGames

    /**
     * This helper and shouldDisplayAssignmentsForGame split on isGame, so at most one of them is
     * true for a given event.
     */
    private fun shouldDisplayAssignmentsForEvent(event: Event, teamsPreference: TeamsPreference) =
        event.isGame.not() && teamsPreference.isAssignmentsEnabledForEvents

    /**
     * TBD events never get a zone suffix. Otherwise the suffix is shown when any of three
     * comparisons differ, each comparing IANA ids ignoring case. Example: team and device both on
     * "America/Chicago", and the event on "America/Denver" matching its source. The first two
     * checks pass, and the last branch returns true.
     */
    private fun shouldDisplayTimeZone(event: Event, team: Team): Boolean {
        return when {
            event.isTbd -> false
            event.timeZoneIanaName.equals(
                event.sourceTimeZoneIanaName,
                ignoreCase = true
            ).not() -> true // When the event zone differs from its source zone
            team.timeZoneIanaName.equals(
                TimeZone.getDefault().id,
                ignoreCase = true
            ).not() -> true // When device is not in the same zone as the team
            else -> !event.timeZoneIanaName.equals(team.timeZoneIanaName, ignoreCase = true)
        }
    }

    /**
     * Matches on both member id and event id, and returns the first hit or null.
     */
    fun findMemberAvailability(
        availabilities: List<Availability>,
        memberId: String,
        eventId: String
    ): Availability? {
        return availabilities.firstOrNull { it.memberId == memberId && it.eventId == eventId }
    }

    /**
     * Jersey order wins when both sort flags are set. First-name order is the default.
     */
    private fun getAvailabilityComparator(teamsPreference: TeamsPreference): AvailabilityComparator {
        return when {
            teamsPreference.isAvailabilitySortOrderJersey -> AvailabilityJerseyComparator()
            teamsPreference.isAvailabilitySortOrderDate -> AvailabilityCreatedDateComparator()
            else -> AvailabilityFirstNameComparator()
        }
    }

    /**
     * Gender is compared case-sensitively against the exact companion strings. Any other value,
     * including null, counts as unknown. Example: "Male", "Female", "male" give a total of 3, with
     * 1 male, 1 female and 1 unknown.
     */
    private fun getUserCount(isCoed: Boolean, availabilityListItems: List<AvailabilityListItemState.Item>): UserCount {
        return if (isCoed) {
            val totalCount = availabilityListItems.size
            val malePlayers = availabilityListItems.count { it.member.gender == GENDER_MALE }
            val femalePlayers = availabilityListItems.count { it.member.gender == GENDER_FEMALE }
            val unknownPlayers =
                availabilityListItems.count { it.member.gender != GENDER_FEMALE && it.member.gender != GENDER_MALE }
            UserCount.CoEdUserCount(totalCount, malePlayers, femalePlayers, unknownPlayers)
        } else {
            UserCount.TotalUserCount(availabilityListItems.size)
        }
    }

    /**
     * Same mapping and precedence as the list items built in getAvailabilityListItemStates.
     */
    private fun Availability.toAvailabilityOption(): AvailabilityOption {
        return when {
            this.isAvailable -> AvailabilityOption.GOING
            this.isMaybeAvailable -> AvailabilityOption.MAYBE
            this.isNotAvailable -> AvailabilityOption.NOT_GOING
            else -> AvailabilityOption.NOT_SELECTED
        }
    }

    /**
     * An event can be live only when the plan lacks hasTsl or the team enabled it. LiveRulesEngine
     * then makes the final decision.
     */
    private fun isEventLive(event: Event, plan: Plan, prefs: TeamsPreference): Boolean {
        return plan.hasTsl.not().or(prefs.isTslEnabled) && LiveRulesEngine.isEventLive(
            event
        )
    }

    private fun getGameEventResults(
        tracksPoints: Boolean,
        formattedResults: String?,
        resultsURL: String?
    ): GameEventResults {
        val resultsUrl = resultsURL?.let {
            if (it.isNotBlank()) {
                val urlPattern = "^https?://.*$"
                if (it.matches(urlPattern.toRegex()).not()) "http://$it" else resultsURL
            } else null
        }

        // On teams that track points, a score starting with "W", "T" or "L" selects the won, tie
        // or lost variant, with the score in the header. For example, "W 5-3" gives GameWon. Other
        // prefixes, and teams that do not track points, fall through to RawGameResults.
        if (tracksPoints && formattedResults.isNullOrBlank().not()) {
            val headerString =
                DisplayResIdWithOneArg(R.string.event_detail_tab_pgr_header_with_score, formattedResults!!)
            when {
                formattedResults.startsWith("W") -> return GameEventResults.GameWon(
                    title = headerString,
                    resultsUrl = resultsUrl
                )
                formattedResults.startsWith("T") -> return GameEventResults.GameTie(
                    title = headerString,
                    resultsUrl = resultsUrl
                )
                formattedResults.startsWith("L") -> return GameEventResults.GameLost(
                    title = headerString,
                    resultsUrl = resultsUrl
                )
                else -> Unit
            }
        }
        return GameEventResults.RawGameResults(
            title = if (formattedResults.isNullOrBlank()) {
                DisplayResIdText(R.string.event_detail_tab_pgr_header)
            } else {
                DisplayResIdWithOneArg(
                    R.string.event_detail_tab_pgr_header_with_score,
                    formattedResults
                )
            },
            resultsUrl = resultsUrl
        )
    }

    companion object {
        private const val GENDER_FEMALE = "Female"
        private const val GENDER_MALE = "Male"
        /**
         * Public, unlike the gender strings, so code outside this class can read it.
         */
        const val SWIPE_REFRESH_DISTANCE = 250
    }
}
