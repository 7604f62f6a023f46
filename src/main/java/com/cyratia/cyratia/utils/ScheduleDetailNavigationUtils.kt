/*
 * Builds schedule-detail destinations and the intents that open UserActivity on them. Every public
 * function funnels into appScheduleDetail, which forwards its arguments to scheduleDetail and
 * supplies the default request code. The intent builders add the destination's link as a
 * one-element string list under the deep-link extra. The destination builders return the
 * destination itself for callers that navigate directly.
 */
package com.cyratia.cyratia.utils

import android.content.Context
import android.content.Intent
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.scheduleDetail

fun getNewScheduleDetailIntent(
    context: Context,
    teamId: String,
    roleId: String,
    eventId: String,
    fromPush: Boolean
): Intent = Intent(context, UserActivity::class.java).apply {
    val deepLinks = arrayListOf<String>()
    val destination = appScheduleDetail(
        roleId = roleId,
        teamId = teamId,
        eventId = eventId,
        fromPush = fromPush
    ) as? DeeplinkDestination
    // The deep link extra is only set when the destination is a deep link.
    if (destination != null) {
        deepLinks.add(destination.link.toString())
        putStringArrayListExtra("deep_links", deepLinks)
    }
}

/**
 * Unlike the other intent builder, this one also puts the team, role and member ids as extras. It
 * always sets the deep-link list, which is left empty when the destination is not a deep link.
 */
fun getNewScheduleDetailIntent(
    context: Context,
    teamId: String,
    roleId: String,
    memberId: String,
    eventId: String,
    fromPush: Boolean
): Intent = Intent(context, UserActivity::class.java).apply {
    putExtra("team_id", teamId)
    putExtra("role_id", roleId)
    putExtra("arg_role_member_id", memberId)
    val deepLinks = arrayListOf<String>()
    val destination = appScheduleDetail(
        roleId = roleId,
        teamId = teamId,
        eventId = eventId,
        roleMemberId = memberId,
        fromPush = fromPush
    ) as? DeeplinkDestination
    if (destination != null) {
        deepLinks.add(destination.link.toString())
    }
    putStringArrayListExtra("deep_links", deepLinks)
}

fun getNewScheduleDetailDestination(
    teamId: String,
    roleId: String,
    eventId: String,
    roleMemberId: String
): Destination = appScheduleDetail(
    teamId = teamId,
    roleId = roleId,
    eventId = eventId,
    roleMemberId = roleMemberId
)

/**
 * Returns null unless both roleId and teamId are non-null. For example, roleId "r1" with a null
 * teamId gives null and never reaches appScheduleDetail.
 */
fun getNewScheduleDetailDestination(
    roleId: String?,
    teamId: String?,
    eventId: String,
    fromPush: Boolean = false,
    startOnAssignmentTab: Boolean = false
): Destination? = roleId?.let { role ->
    teamId?.let { team ->
        appScheduleDetail(
            roleId = role,
            teamId = team,
            eventId = eventId,
            fromPush = fromPush,
            startOnAssignmentTab = startOnAssignmentTab
        )
    }
}

/**
 * No caller here passes requestCode, so the default value is always used.
 */
private fun appScheduleDetail(
    roleId: String,
    teamId: String,
    eventId: String,
    requestCode: Int = 404,
    fromPush: Boolean = false,
    roleMemberId: String? = null,
    startOnAssignmentTab: Boolean = false,
): Destination = scheduleDetail(
    roleId = roleId,
    teamId = teamId,
    eventId = eventId,
    requestCode = requestCode,
    fromPush = fromPush,
    roleMemberId = roleMemberId,
    startOnAssignmentTab = startOnAssignmentTab,
)
