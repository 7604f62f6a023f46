/*
 * Factory functions that turn screen-specific arguments into a Destination by calling
 * buildDeeplinkDestination with a deeplink name, a map of parameters and, where given, a request
 * code. Booleans and ints are converted with toString, so flags travel as the text "true" or
 * "false". The functions keep no state, and their results are the values that Router.navigateTo,
 * replace and newRoot take.
 */
package com.cyratia.navigation

/**
 * selectedMemberId is sent under the contact_id key, and the request code is required here.
 */
fun addFamilyMember(teamId: String, selectedMemberId: String, requestCode: Int): Destination =
    buildDeeplinkDestination(
        deeplink = "rosterAddContact",
        parameters = mapOf(
            "team_id" to teamId,
            "contact_id" to selectedMemberId
        ),
        requestCode = requestCode
    )

/**
 * Unlike most builders here, requestCode may be null and defaults to null, and it is passed on as
 * is; fromPush=false still yields a from_push entry of "false", not a missing key.
 */
fun conversation(
    teamId: String,
    conversationId: String,
    requestCode: Int? = null,
    fromPush: Boolean = false
): Destination = buildDeeplinkDestination(
    deeplink = "conversation",
    parameters = mapOf(
        "conversation_id" to conversationId,
        "team_id" to teamId,
        "from_push" to fromPush.toString()
    ),
    requestCode = requestCode
)

/**
 * Uses the same keys as conversation, minus from_push, and requires a request code.
 */
fun conversationDetail(teamId: String, conversationId: String, requestCode: Int): Destination =
    buildDeeplinkDestination(
        deeplink = "conversation_detail",
        parameters = mapOf(
            "team_id" to teamId,
            "conversation_id" to conversationId
        ),
        requestCode = requestCode
    )

/**
 * room_id repeats teamId, so team_id and room_id always carry the same value; the role goes under
 * team_role.
 */
fun archivedTeamChat(teamId: String, roleId: String, requestCode: Int? = null): Destination =
    buildDeeplinkDestination(
        deeplink = "legacy_team_chat",
        parameters = mapOf(
            "team_id" to teamId,
            "team_role" to roleId,
            "room_id" to teamId
        ),
        requestCode = requestCode
    )

/**
 * from_push is fixed to "true", and no request code is passed, so that is left to
 * buildDeeplinkDestination's default.
 */
fun forumPost(topicId: String, title: String): Destination =
    buildDeeplinkDestination(
        deeplink = "forum_topic_detail",
        parameters = mapOf(
            "title" to title,
            "topic_id" to topicId,
            "from_push" to true.toString()
        )
    )

/**
 * No parameters map is given; only the deeplink name and request code reach the builder.
 */
fun importDeviceContact(requestCode: Int): Destination =
    buildDeeplinkDestination("import_device_contact", requestCode = requestCode)

fun importRosterFromOtherTeam(requestCode: Int): Destination =
    buildDeeplinkDestination("import_roster_other_team", requestCode = requestCode)

fun conversationSelectRecipients(requestCode: Int? = null): Destination =
    buildDeeplinkDestination("conversation_select_recipients", requestCode = requestCode)

/**
 * isTeamChat is the only parameter and is sent as "true" or "false".
 */
fun getMuteConversationOptionsDestination(requestCode: Int, isTeamChat: Boolean): Destination =
    buildDeeplinkDestination(
        deeplink = "conversation_mute",
        parameters = mapOf(
            "is_team_chat" to isTeamChat.toString()
        ),
        requestCode = requestCode
    )

/**
 * This overload has no arguments; the String overload below uses the same "team" deeplink, adds
 * conversation_id and declares the wider Destination return type.
 */
fun team(): DeeplinkDestination = buildDeeplinkDestination("team")

fun team(conversationId: String): Destination =
    buildDeeplinkDestination(
        "team",
        mapOf(
            "conversation_id" to conversationId
        )
    )

/**
 * The health-check builders default requestCode to 0 rather than null.
 */
fun getHealthCheckExplainerDestination(requestCode: Int = 0): DeeplinkDestination =
    buildDeeplinkDestination("health_check_explainer", requestCode = requestCode)

/**
 * The member_id key carries roleId here, as in the health-check, schedule and post-game builders
 * below.
 */
fun getHealthCheckStartDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    requestCode: Int = 0
): DeeplinkDestination = buildDeeplinkDestination(
    "health_check_start",
    mapOf(
        "member_id" to roleId,
        "event_id" to eventId,
        "team_id" to teamId
    ),
    requestCode
)

/**
 * Uses the same "health_check_start" deeplink as getHealthCheckStartDestination and differs only
 * by the extra arg_health_check_member_id entry.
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
 * healthCheckMemberId is nullable and goes into the map as is, so this map's values are String?.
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

fun getTeamHealthCheckDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    requestCode: Int = 0
): DeeplinkDestination = buildDeeplinkDestination(
    "health_check_team",
    mapOf(
        "member_id" to roleId,
        "event_id" to eventId,
        "team_id" to teamId
    ),
    requestCode
)

/**
 * from_push_type and arg_role_member_id may be null; fromSnackBar is sent as text, so the default
 * false becomes "false".
 */
fun getPostGameReportDestination(
    eventId: String,
    roleId: String,
    teamId: String,
    roleMemberId: String? = null,
    fromPushType: String? = null,
    fromSnackBar: Boolean = false,
    requestCode: Int = 0
): DeeplinkDestination =
    buildDeeplinkDestination(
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

/**
 * The request code is sent twice: as the "request_code" string parameter and as the builder's
 * requestCode argument, so 42 yields "42" and 42.
 */
fun getAssignmentCreateDestination(roleId: String, teamId: String, eventId: String, requestCode: Int): DeeplinkDestination =
    buildDeeplinkDestination(
        "schedule_assignment_create",
        mapOf(
            "member_id" to roleId,
            "team_id" to teamId,
            "event_id" to eventId,
            "request_code" to requestCode.toString()
        ),
        requestCode = requestCode
    )

/**
 * assignmentsAdded is flattened with joinToString's default ", " separator, so [Snacks, Drinks]
 * becomes "Snacks, Drinks"; the request code is sent twice, as in the create builder.
 */
fun getInlineAssignments(roleId: String, teamId: String, assignmentsAdded: ArrayList<String>, requestCode: Int): DeeplinkDestination =
    buildDeeplinkDestination(
        "quick_assignments",
        mapOf(
            "member_id" to roleId,
            "team_id" to teamId,
            "arg_assignment_names" to assignmentsAdded.joinToString(),
            "request_code" to requestCode.toString()
        ),
        requestCode = requestCode
    )

/**
 * Has the same shape as the create builder, plus assignment_id.
 */
fun getAssignmentEditDestination(
    roleId: String,
    teamId: String,
    eventId: String,
    assignmentId: String,
    requestCode: Int
): DeeplinkDestination = buildDeeplinkDestination(
    "schedule_assignment_edit",
    mapOf(
        "member_id" to roleId,
        "team_id" to teamId,
        "assignment_id" to assignmentId,
        "event_id" to eventId,
        "request_code" to requestCode.toString()
    ),
    requestCode = requestCode
)

/**
 * requestCode is passed by position, as the builder's third argument after the deeplink and the
 * parameters.
 */
fun getScheduleMemberList(roleId: String, teamId: String, requestCode: Int): Destination =
    buildDeeplinkDestination(
        "schedule_assignment_member_list",
        mapOf(
            "member_id" to roleId,
            "team_id" to teamId
        ),
        requestCode
    )

/**
 * Both booleans become strings and roleMemberId may be null; with the defaults, from_push and
 * arg_start_on_assignments_tab are "false" and requestCode is 0.
 */
fun scheduleDetail(
    roleId: String,
    teamId: String,
    eventId: String,
    requestCode: Int = 0,
    fromPush: Boolean = false,
    roleMemberId: String? = null,
    startOnAssignmentTab: Boolean = false
): DeeplinkDestination = buildDeeplinkDestination(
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

/**
 * Uses different key names from the others: the role goes under role_id and alertId under
 * message_id; no request code is passed.
 */
fun alertDetailDeeplink(teamId: String, roleId: String, alertId: String): DeeplinkDestination =
    buildDeeplinkDestination(
        "alert_detail",
        mapOf(
            "team_id" to teamId,
            "role_id" to roleId,
            "message_id" to alertId
        )
    )
