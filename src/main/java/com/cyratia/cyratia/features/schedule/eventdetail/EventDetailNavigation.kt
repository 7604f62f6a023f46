/*
 * Turns event-detail actions into destinations built by the navigation helper functions and hands
 * each one to the injected Router, keeping no state of its own. Every method except navigateBack
 * builds exactly one destination from its arguments and calls router.navigateTo once. The
 * repeating-event variants differ only in the scope string they pass: the single copy and single
 * edit pass "none", and editing all passes "future".
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.base.navigation.copyEvent
import com.cyratia.cyratia.base.navigation.copyRepeatingEvent
import com.cyratia.cyratia.base.navigation.createMembersEmail
import com.cyratia.cyratia.base.navigation.editEvent
import com.cyratia.cyratia.base.navigation.editRepeatingEvent
import com.cyratia.cyratia.base.navigation.editScore
import com.cyratia.cyratia.base.navigation.postGameReport
import com.cyratia.cyratia.base.navigation.cyraTiaLive
import com.cyratia.cyratia.base.navigation.locationDetail
import com.cyratia.cyratia.base.navigation.opponentDetail
import com.cyratia.cyratia.base.navigation.memberDetail
import com.cyratia.cyratia.base.navigation.lineupManager
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.getAssignmentCreateDestination
import com.cyratia.cyratia.navigation.getAssignmentEditDestination
import javax.inject.Inject

class EventDetailNavigation @Inject constructor(private val router: Router) {

    /**
     * Defaults to null so callers with nothing to report can call it bare; the value reaches
     * router.back unchanged.
     */
    fun navigateBack(result: NavigationResult? = null) {
        router.back(result)
    }

    fun navigateToCopyEvent(
        teamId: String,
        roleId: String,
        eventId: String,
        isGame: Boolean
    ) {
        val destination = copyEvent(teamId, roleId, eventId, isGame)
        router.navigateTo(destination)
    }

    fun navigateToCopySingleRepeatingEvent(
        teamId: String,
        roleId: String,
        eventId: String,
        isGame: Boolean
    ) {
        // Takes the same inputs as navigateToCopyEvent plus the fixed scope "none", the same scope
        // the single-edit path below uses.
        val destination = copyRepeatingEvent(teamId, roleId, eventId, isGame, "none")
        router.navigateTo(destination)
    }

    fun navigateToEditEvent(
        teamId: String,
        roleId: String,
        eventId: String,
        isGame: Boolean
    ) {
        val destination = editEvent(teamId, roleId, eventId, isGame)
        router.navigateTo(destination)
    }

    fun navigateToEditSingleRepeatingEvent(
        teamId: String,
        roleId: String,
        eventId: String,
        isGame: Boolean
    ) {
        val destination = editRepeatingEvent(teamId, roleId, eventId, isGame, "none")
        router.navigateTo(destination)
    }

    fun navigateToEditAllRepeatingEvents(
        teamId: String,
        roleId: String,
        eventId: String,
        isGame: Boolean
    ) {
        // Differs from navigateToEditSingleRepeatingEvent only in the scope, "future" instead of
        // "none".
        val destination = editRepeatingEvent(teamId, roleId, eventId, isGame, "future")
        router.navigateTo(destination)
    }

    fun navigateToEditResults(
        teamId: String,
        roleId: String,
        eventId: String,
        requestKey: String
    ) {
        // Results and the post-game report take the same four arguments, including a String
        // requestKey, and differ only in the helper they call.
        val destination = editScore(teamId, roleId, eventId, requestKey)
        router.navigateTo(destination)
    }

    fun navigateToPostGameReport(
        teamId: String,
        roleId: String,
        eventId: String,
        requestKey: String
    ) {
        val destination = postGameReport(teamId, roleId, eventId, requestKey)
        router.navigateTo(destination)
    }

    fun navigateToCyraTiaLive(
        teamId: String,
        roleId: String,
        eventId: String
    ) {

        // Takes only the three ids, with no isGame flag or request key.
        val destination = cyraTiaLive(teamId, roleId, eventId)
        router.navigateTo(destination)
    }

    fun navigateToLocationDetail(
        teamId: String,
        roleId: String,
        locationId: String
    ) {
        // The location, opponent and member screens are keyed by their own entity id in place of
        // an eventId.
        val destination = locationDetail(teamId, roleId, locationId)
        router.navigateTo(destination)
    }

    fun navigateToOpponentDetail(
        teamId: String,
        roleId: String,
        opponentId: String
    ) {
        val destination = opponentDetail(teamId, roleId, opponentId)
        router.navigateTo(destination)
    }

    fun navigateToMemberDetail(
        teamId: String,
        roleId: String,
        memberId: String
    ) {
        val destination = memberDetail(teamId, roleId, memberId)
        router.navigateTo(destination)
    }

    fun navigateToLineupManager(
        teamId: String,
        roleId: String,
        eventId: String
    ) {
        val destination = lineupManager(teamId, roleId, eventId)
        router.navigateTo(destination)
    }

    fun navigateToCreateEmail(
        teamId: String,
        roleId: String,
        memberIds: List<String>
    ) {
        // The memberIds list is forwarded as given, so an empty list still navigates.
        val destination = createMembersEmail(teamId, roleId, memberIds)
        router.navigateTo(destination)
    }

    fun navigateToCreateAssignment(
        teamId: String,
        roleId: String,
        eventId: String,
        requestCode: Int
    ) {
        // The argument order flips here: getAssignmentCreateDestination takes roleId before
        // teamId, unlike the helpers above. Reordering this call to match the method's parameters
        // would put each id in the other's slot. The request is also identified by an Int
        // requestCode rather than a String key.
        val destination = getAssignmentCreateDestination(roleId, teamId, eventId, requestCode)
        router.navigateTo(destination)
    }

    fun navigateToEditAssignment(
        teamId: String,
        roleId: String,
        eventId: String,
        assignmentId: String,
        requestCode: Int
    ) {
        // Uses the same roleId-first order as the create destination, with assignmentId placed
        // before requestCode.
        val destination =
            getAssignmentEditDestination(roleId, teamId, eventId, assignmentId, requestCode)
        router.navigateTo(destination)
    }
}
