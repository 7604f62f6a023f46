/*
 * Shared constants for the team tabs: string keys for row types, integer request codes, one string
 * request key, and filter labels grouped by typealias. Each typealias is plain String, so the
 * compiler accepts any string where a filter is expected and cannot tell one filter kind from
 * another. Internal constants are visible only inside this module, while those with no modifier
 * are public.
 */
package com.cyratia.cyratia.features.team.tabs

/**
 * Row-type keys are plain strings, so any match against them must use the exact case and spelling.
 */
internal const val ROW_TYPE_TEAM_SUMMARY = "summary"
internal const val ROW_TYPE_INVOICING = "invoicing"
internal const val ROW_TYPE_TEAM_CHAT = "team_chat"
internal const val ROW_TYPE_EVENT = "event"
internal const val ROW_TYPE_LIVE_EVENT = "live_event"
internal const val ROW_TYPE_CONVERSATION = "conversation"
internal const val ROW_TYPE_ALERT = "alert"
internal const val ROW_TYPE_EMAIL = "email"
internal const val ROW_TYPE_MEMBER = "member"
internal const val ROW_TYPE_STATS = "statistics"
internal const val ROW_TYPE_LOCATIONS = "locations"
internal const val ROW_TYPE_OPPONENTS = "opponents"
internal const val ROW_TYPE_FILES = "files"
internal const val ROW_TYPE_PHOTOS = "photos"
internal const val ROW_TYPE_FEATURE = "feature"
internal const val ROW_TYPE_STORE = "team_store"
internal const val ROW_TYPE_ROLE = "role"
internal const val ROW_TYPE_PLANS = "plans"
internal const val ROW_TYPE_NOTIFICATION_PREFERENCES = "notification_preferences"
internal const val ROW_TYPE_TRACKING = "tracking"
internal const val ROW_TYPE_RECRUITING = "recruiting"
internal const val ROW_TYPE_REGISTRATION_INSURANCE = "registration_insurance"
internal const val ROW_TYPE_REFER_CYRATIA = "refer_cyratia"
internal const val ROW_TYPE_TEAM_SETTINGS = "team_settings"
internal const val ROW_TYPE_HELP = "help"
internal const val ROW_TYPE_PAYMENTS = "payments"
internal const val ROW_TYPE_ABOUT_CYRATIA = "about_cyratia"
internal const val ROW_TYPE_FORUM = "forum"
internal const val ROW_TYPE_ROKT = "rokt"
internal const val ROW_TYPE_LOG_OUT = "log_out"

/**
 * Every request code in this file is a distinct integer, so a result can be traced back to the
 * request that started it; a new code must not reuse one of them.
 */
const val REQUEST_CODE_MESSAGE = 201
const val REQUEST_CODE_CHAT = 198

/**
 * This code, like the message and chat codes, is public, unlike the internal codes below.
 */
const val REQUEST_CODE_CONVERSATION = 205

internal const val REQUEST_CODE_MEMBER = 146

internal const val REQUEST_CODE_INVOICE = 147

internal const val REQUEST_CODE_TEAM_SETTINGS = 145

/**
 * This is a string key rather than an integer code, so it cannot collide with the request codes.
 */
const val REQUEST_KEY_EDIT_SCORE = "deeplink_edit_score"

/**
 * These six codes run consecutively from 404 to 409.
 */
internal const val REQUEST_CODE_EVENT = 404
internal const val REQUEST_CODE_OPPONENT = 405
internal const val REQUEST_CODE_LOCATION = 406
internal const val REQUEST_CODE_LINEUP = 407
internal const val REQUEST_CODE_HEALTH_CHECK = 408
internal const val REQUEST_CODE_TSL = 409

typealias MessageFilter = String
typealias MemberFilter = String
typealias ScheduleFilter = String

/**
 * Filter values are case-sensitive strings; for example "Upcoming" and "Upcoming Games" are
 * separate schedule filters.
 */
const val MESSAGE_FILTER_EMAILS: MessageFilter = "Emails"
const val MESSAGE_FILTER_CHATS: MessageFilter = "Chats"
const val MESSAGE_FILTER_POSTS: MessageFilter = "Posts"
const val MESSAGE_FILTER_ALERTS: MessageFilter = "Alerts"

const val SCHEDULE_FILTER_PAST: ScheduleFilter = "Past"
const val SCHEDULE_FILTER_UPCOMING: ScheduleFilter = "Upcoming"
const val SCHEDULE_FILTER_UPCOMING_GAMES: ScheduleFilter = "Upcoming Games"

const val MEMBER_FILTER_EVERYONE: MemberFilter = "Everyone"
const val MEMBER_FILTER_MEMBERS: MemberFilter = "Members"
const val MEMBER_FILTER_NON_MEMBERS: MemberFilter = "Non-Members"
const val MEMBER_FILTER_PLAYERS : MemberFilter = "Players"
const val MEMBER_FILTER_NON_PLAYERS: MemberFilter = "Non-Players"
