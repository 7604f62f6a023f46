/*
 * String keys under which navigation arguments are stored; code refers to the constant names, but
 * the quoted value is the real key, so the writer and the reader of an argument must use the same
 * constant.
 */
package com.cyratia.navigation

const val ARG_TITLE = "title"

// generic ids
const val ARG_ASSIGNMENT_ID = "assignment_id"
const val ARG_TEAM = "team_id"
const val ARG_MEMBER_ID = "member_id"
const val ARG_ROLE_ID = "role_id"
const val ARG_EVENT_ID = "event_id"
const val ARG_ROOM = "room_id"
/**
 * Its value has an arg_ prefix, unlike the other generic ids.
 */
const val ARG_ROLE_MEMBER_ID = "arg_role_member_id"

// push
const val ARG_FROM_PUSH = "from_push"
const val ARG_FROM_PUSH_TYPE = "from_push_type"

const val ARG_TOPIC_ID = "topic_id"

const val ARG_REQUEST_CODE = "request_code"

const val ARG_FROM_SNACK_BAR = "from_snack_bar"

// health check
const val ARG_HEALTH_CHECK_ID = "arg_health_check_id"

const val ARG_HEALTH_CHECK_MEMBER_ID = "arg_health_check_member_id"

// conversation
const val ARG_CONVERSATION_ID = "conversation_id"

const val ARG_CONVERSATION_GROUP_MEMBERS = "conversation_group_members"
const val ARG_MESSAGE_ID = "message_id"

/**
 * The value drops the conversation_ prefix that the constant name has.
 */
const val ARG_CONVERSATION_IS_TEAM_CHAT = "is_team_chat"

const val ARG_CONVERSATION_GROUP_NAME = "conversation_group_name"
// role
const val ARG_ROLE = "team_role"

const val ARG_CAMERA_URI = "camera_uri"
const val ARG_START_ON_ASSIGNMENTS_TAB = "arg_start_on_assignments_tab"
const val ARG_ASSIGNMENT_NAMES = "arg_assignment_names"
