/*
 * Builds navigation targets. Each function maps its arguments to string parameters under fixed key
 * names. It passes them, with a destination name and an optional request code, to
 * buildDeeplinkDestination, and returns the result as a Destination or a DeeplinkDestination.
 * Booleans and request codes are turned into text with toString, so true becomes "true" and 7
 * becomes "7". Argument names and keys often differ (roleId is sent as member_id), so the key
 * strings, not the Kotlin names, define each link's parameters.
 */
package com.cyratia.cyratia.navigation

/**
 * selectedMemberId goes out under contact_id, and the request code is required here, unlike in
 * conversation, where it may be null.
 */
fun addFamilyMember(teamId: String, selectedMemberId: String, requestCode: Int): Destination {
    return buildDeeplinkDestination(
        "rosterAddContact",
        mapOf("team_id" to teamId, "contact_id" to selectedMemberId),
        requestCode
    )
}

/**
 * Navigates to a conversation specified by conversationId and teamId.
 */
fun conversation(teamId: String, conversationId: String, requestCode: Int? = null): Destination {
    return buildDeeplinkDestination("conversation", mapOf("conversation_id" to conversationId, "team_id" to teamId), requestCode)
}

fun conversationDetail(teamId: String, conversationId: String, requestCode: Int): Destination {
    return buildDeeplinkDestination(
        "conversation_detail",
        mapOf("team_id" to teamId, "conversation_id" to conversationId),
        requestCode
    )
}

/**
 * teamId fills both team_id and room_id, and roleId fills team_role.
 */
fun archivedTeamChat(teamId: String, roleId: String, requestCode: Int? = null): Destination {
    return buildDeeplinkDestination(
        "legacy_team_chat",
        mapOf("team_id" to teamId, "team_role" to roleId, "room_id" to teamId),
        requestCode
    )
}

/**
 * Passes null for the request code and true as the fourth argument, as acceleristDeeplink does; no
 * other builder here passes that argument.
 */
fun forumPost(topicId: String, title: String): Destination {
    return buildDeeplinkDestination(
        "forum_topic_detail",
        mapOf("title" to title, "topic_id" to topicId),
        null,
        true
    )
}

/**
 * This builder and the next two pass no parameter map, only the name and a request code given by
 * name.
 */
fun importDeviceContact(requestCode: Int): Destination {
    return buildDeeplinkDestination("import_device_contact", requestCode = requestCode)
}

fun importRosterFromOtherTeam(requestCode: Int): Destination {
    return buildDeeplinkDestination("import_roster_other_team", requestCode = requestCode)
}

fun conversationSelectRecipients(requestCode: Int? = null): Destination {
    return buildDeeplinkDestination("conversation_select_recipients", requestCode = requestCode)
}

fun getMuteConversationOptionsDestination(requestCode: Int, isTeamChat: Boolean, conversationId: String?): Destination {
    // is_team_chat is always set and conversation_id only when one is given, so isTeamChat = true
    // with a null id yields just {is_team_chat=true}.
    val params = mutableMapOf("is_team_chat" to isTeamChat.toString())
    conversationId?.let { params["conversation_id"] = it }
    return buildDeeplinkDestination("conversation_mute", params, requestCode)
}

fun getPostGameReportDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    roleMemberId: String? = null,
    fromPushType: String? = null,
    fromSnackBar: Boolean = false,
    requestCode: Int = 0
): DeeplinkDestination {
    // fromPushType and roleMemberId may be null and go into the map as null values, and
    // requestCode is 0 when not given.
    return buildDeeplinkDestination(
        "postgameReport",
        mapOf(
            "member_id" to roleId,
            "event_id" to eventId,
            "team_id" to teamId,
            "from_push_type" to fromPushType,
            "from_snack_bar" to fromSnackBar.toString(),
            "arg_role_member_id" to roleMemberId
        ),
        requestCode
    )
}

fun getAssignmentCreateDestination(
    roleId: String,
    teamId: String,
    eventId: String,
    requestCode: Int
): DeeplinkDestination {
    // The request code is sent twice: as the request_code parameter (5 becomes "5") and as the
    // separate requestCode argument.
    return buildDeeplinkDestination(
        "schedule_assignment_create",
        mapOf("member_id" to roleId, "team_id" to teamId, "event_id" to eventId, "request_code" to requestCode.toString()),
        requestCode
    )
}

fun getAssignmentEditDestination(
    roleId: String,
    teamId: String,
    eventId: String,
    assignmentId: String,
    requestCode: Int
): DeeplinkDestination {
    // As in the create builder, request_code repeats requestCode, and assignment_id is the only
    // extra key.
    return buildDeeplinkDestination(
        "schedule_assignment_edit",
        mapOf(
            "member_id" to roleId,
            "team_id" to teamId,
            "assignment_id" to assignmentId,
            "event_id" to eventId,
            "request_code" to requestCode.toString()
        ),
        requestCode
    )
}

fun getScheduleMemberList(roleId: String, teamId: String, requestCode: Int): Destination {
    return buildDeeplinkDestination("schedule_assignment_member_list", mapOf("member_id" to roleId, "team_id" to teamId), requestCode)
}

fun acceleristDeeplink(url: String, whitelist: List<String>, clientId: String = ""): DeeplinkDestination {
    // whitelist is joined with joinToString's default separator, so listOf("a", "b") becomes "a,
    // b"; auth_client_id is always present, even when clientId keeps its default.
    return buildDeeplinkDestination(
        "accelerist",
        mapOf("url" to url, "whitelist" to whitelist.joinToString(), "auth_client_id" to clientId),
        null,
        true
    )
}

@Deprecated(
    "Use new pattern",
    ReplaceWith("AppDestinations.createEvent")
)
fun scheduleDetail(
    roleId: String,
    teamId: String,
    eventId: String,
    requestCode: Int = 0,
    fromPush: Boolean = false,
    roleMemberId: String? = null,
    startOnAssignmentTab: Boolean = false
): DeeplinkDestination {
    // Both flags are sent as "true" or "false", roleMemberId may be null, and requestCode and the
    // flags default to 0 and false.
    return buildDeeplinkDestination(
        "schedule_event_detail",
        mapOf(
            "team_id" to teamId,
            "member_id" to roleId,
            "event_id" to eventId,
            "from_push" to fromPush.toString(),
            "arg_role_member_id" to roleMemberId,
            "arg_start_on_assignments_tab" to startOnAssignmentTab.toString()
        ),
        requestCode
    )
}

fun alertDetailDeeplink(teamId: String, roleId: String, alertId: String): DeeplinkDestination {
    // alertId is sent as message_id, and no request code is passed.
    return buildDeeplinkDestination(
        "alert_detail",
        mapOf("team_id" to teamId, "role_id" to roleId, "message_id" to alertId)
    )
}

fun squadlockerDeeplink(): DeeplinkDestination {
    return buildDeeplinkDestination("teamstore")
}

/**
 * healthCheckMemberId is non-null here, while the form builder below accepts null for the same
 * key.
 */
fun getHealthCheckStatusDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    healthCheckMemberId: String,
    requestCode: Int = 0
): DeeplinkDestination = buildDeeplinkDestination(
    "health_check_start",
    mapOf(
        "member_id" to roleId,
        "event_id" to eventId,
        "team_id" to teamId,
        "arg_health_check_member_id" to healthCheckMemberId
    ),
    requestCode
)

/**
 * healthCheckMemberId may be null; a null value is left out of the link.
 */
fun getHealthCheckFormDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    healthCheckId: String,
    healthCheckMemberId: String?,
    requestCode: Int = 0
): DeeplinkDestination = buildDeeplinkDestination(
    "health_check_form",
    mapOf(
        "member_id" to roleId,
        "event_id" to eventId,
        "team_id" to teamId,
        "arg_health_check_id" to healthCheckId,
        "arg_health_check_member_id" to healthCheckMemberId
    ),
    requestCode
)
