/*
 * Holds shared string keys and integer codes for the team feature: filter labels for messages,
 * members and schedule, request codes, and row ids and row types.
 */
package com.cyratia.cyratia.features.team

const val MESSAGE_FILTER_CHATS = "Chats"
const val MESSAGE_FILTER_POSTS = "Posts"
const val MESSAGE_FILTER_EMAILS = "Emails"
const val MESSAGE_FILTER_ALERTS = "Alerts"

const val MEMBER_FILTER_EVERYONE = "Everyone"
const val MEMBER_FILTER_MEMBERS = "Members"
const val MEMBER_FILTER_PLAYERS = "Players"
const val MEMBER_FILTER_NON_MEMBERS = "Non-Members"
const val MEMBER_FILTER_NON_PLAYERS = "Non-Players"

const val SCHEDULE_FILTER_UPCOMING = "Upcoming"
const val SCHEDULE_FILTER_PAST = "Past"
const val SCHEDULE_FILTER_UPCOMING_GAMES = "Upcoming Games"

/**
 * Request codes are distinct integers, and a result handler can only tell these screens apart
 * while no two share a value, so any new code must avoid every number listed here.
 */
const val REQUEST_CODE_TEAM_SETTINGS = 145
const val REQUEST_CODE_MEMBER = 146
const val REQUEST_CODE_INVOICE = 147
const val REQUEST_CODE_CHAT = 198

const val REQUEST_CODE_MESSAGE = 201
const val REQUEST_CODE_ACCELERIST = 206
const val REQUEST_CODE_SQUADLOCKER = 207
const val REQUEST_CODE_CONVERSATION = 205

const val REQUEST_CODE_EVENT = 404
const val REQUEST_CODE_OPPONENT = 405
const val REQUEST_CODE_LOCATION = 406
const val REQUEST_CODE_LINEUP = 407
const val REQUEST_CODE_TSL = 409

/**
 * Row ids name single rows, while row types name kinds of row.
 */
const val ROW_ID_MANAGE_TS_PLUS = "manage_ts_plus"
const val ROW_ID_EMAIL = "email"
const val ROW_ID_LEAVE_TEAM = "leave_team"
const val ROW_ID_DELETE_ACCOUNT = "delete_account"
const val ROW_ID_LOG_OUT = "log_out"
const val ROW_TYPE_FEATURE = "feature"
const val ROW_TYPE_TITLE_CONTENT = "title_content"
const val ROW_TYPE_TEAM_CHAT = "team_chat"
const val ROW_TYPE_SQUADLOCKER = "squadlocker"
const val ROW_TYPE_CONVERSATION = "conversation"

const val REQUEST_KEY_EDIT_SCORE = "deeplink_edit_score"
