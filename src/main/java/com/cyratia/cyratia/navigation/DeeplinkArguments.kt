/*
 * Declares shared string names for navigation arguments, so the code that writes a value and the
 * code that reads it refer to one constant instead of repeating the literal.
 */
package com.cyratia.cyratia.navigation

/** Common keys to be used in deep links */

const val ARG_TEAM = "team_id"
const val ARG_ROLE = "team_role"
const val ARG_ROLE_ID = "role_id"

const val ARG_MEMBER_ID = "member_id"
const val ARG_ASSIGNMENT_ID = "assignment_id"
const val ARG_EVENT_ID = "event_id"

const val ARG_ROOM = "room_id"
const val ARG_TOPIC_ID = "topic_id"
const val ARG_MESSAGE_ID = "message_id"

/**
 * This is only a name; nothing here ties it to the requestCode fields of the destination builders.
 */
const val ARG_REQUEST_CODE = "request_code"
const val ARG_CAMERA_URI = "camera_uri"

const val ARG_CONVERSATION_ID = "conversation_id"
const val ARG_CONVERSATION_GROUP_NAME = "conversation_group_name"
const val ARG_CONVERSATION_IS_TEAM_CHAT = "is_team_chat"
const val ARG_CONVERSATION_GROUP_MEMBERS = "conversation_group_members"

const val ARG_INITIAL_TEAM_NAV_ITEM = "initial_team_nav_item"

const val ARG_FROM_SNACK_BAR = "from_snack_bar"
const val ARG_FROM_PUSH = "from_push"
const val ARG_FROM_PUSH_TYPE = "from_push_type"

const val ARG_TITLE = "title"
/**
 * These three values carry an arg_ prefix that the other keys lack, so renaming them changes the
 * stored key.
 */
const val ARG_ASSIGNMENT_NAMES = "arg_assignment_names"
const val ARG_START_ON_ASSIGNMENTS_TAB = "arg_start_on_assignments_tab"
const val ARG_ROLE_MEMBER_ID = "arg_role_member_id"

const val ARG_ANALYTICS_CAMPAIGN_URL = "analytics_campaign_url"
