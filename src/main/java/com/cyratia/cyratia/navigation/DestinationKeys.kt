/*
 * Declares the string keys that identify destinations, one top-level constant per screen or
 * action. The values are plain strings, so nothing at compile time stops two constants from
 * sharing a value. The Destination contract asks for unique keys, so a new entry has to be checked
 * against this list by hand.
 */
package com.cyratia.cyratia.navigation

/** Keys should be unique across cyratia. */

const val TEAM_MENU = "team_menu"

const val HELP = "help"

const val LOGIN = "login"

const val ABOUT = "about"

const val SQUADLOCKER = "squadlocker"

const val CYRATIA_LIVE = "cyratia_live"

const val ACCELERIST = "accelerist"

const val RECRUITING = "recruiting"

const val COMPUTER_SETUP = "computer_setup"

const val PAYWALL = "paywall"

const val CREATE_ALERT = "create_alert"

const val ALERT_DETAIL = "alert_detail"

const val MEMBER_DETAIL = "member_detail"

const val IMPORT_DEVICE_CONTACT = "import_device_contact"

const val CONTENT_LIBRARY_ITEM = "content_library_item"

const val CONTENT_LIBRARY_LIST = "content_library_list"

const val CREATE_INVOICE = "create_invoice"

const val TEAM_INVOICING = "team_invoicing"

const val CREATE_MEMBER = "create_member"

const val CREATE_TEAM = "create_team"

const val TEAM_LIST = "team_list"

/**
 * Its value ends in a colon, unlike the other keys, so it does not equal the text
 * team_list_divisions.
 */
const val TEAM_LIST_DIVISIONS = "team_list_divisions:"

const val ARCHIVED_CONVERSATIONS = "archived_conversations"

const val VIEW_WEB_VIEW = "view_web_view"

/**
 * Same name as HoyleKeys.EDIT_SCORE, but the values differ (edit_score against editScore), so the
 * two cannot be swapped.
 */
const val EDIT_SCORE = "edit_score"

const val SCHEDULE_EVENT_DETAIL = "schedule_event_detail"

const val UPCOMING_SCHEDULE = "upcoming_schedule"

const val COPY_EVENT = "copy_event"

const val DELETE_CONFIRMATION = "delete_confirmation"

const val EDIT_EVENT = "edit_event"

/**
 * HoyleKeys.CREATE_EVENT shares this name with the value createEvent, so which import is in scope
 * decides which string is used.
 */
const val CREATE_EVENT = "create_event"

const val CONVERSATION_DETAIL = "conversation_detail"

const val CONVERSATION = "conversation"

/**
 * The value is chat, not team_chat, so the constant name and the stored key differ.
 */
const val TEAM_CHAT = "chat"

const val LEGACY_TEAM_CHAT = "legacy_team_chat"

const val CREATE_EMAIL = "create_email"

const val EMAIL_DETAIL = "email_detail"

const val CONVERSATION_MUTE = "conversation_mute"

const val CONVERSATION_SELECT_RECIPIENTS = "conversation_select_recipients"

const val STATISTICS = "statistics"

const val TEAM_HOME = "team_home"

const val TEAM_OPPONENTS = "team_opponents"

const val TEAM_LOCATIONS = "team_locations"

const val MY_INVOICES = "my_invoices"

const val MY_ACCOUNT = "my_account"

const val SUBSCRIPTIONS = "subscriptions"

const val BROWSER = "browser"

const val DONATE_FOR_PREMIUM = "donate_for_premium"

const val RATE_APP = "rate_app"

const val ROLE_RESOLVER = "role_resolver"

const val TEAM_SETTINGS = "team_settings"

const val TEAM_OWNERSHIP = "team_ownership"

const val ROSTER_LIMIT_UPSELL = "roster_limit_upsell"

const val IMPORT_ROSTER_OTHER_TEAM = "import_roster_other_team"

const val DELETE_ACCOUNT = "delete_account"

const val NOTIFICATION_PREFERENCES = "notification_preferences"

/**
 * This value is camelCase, unlike the snake_case keys around it; any code that matches on the
 * literal must use that exact spelling.
 */
const val REGISTRATION_INSURANCE = "registrationInsurance"

const val CREATE_FORUM_TOPIC = "create_forum_topic"

const val FORUM_TOPIC_DETAIL = "forum_topic_detail"

const val POST_ATTACHMENT = "post_attachment"

const val LINEUP_MANAGER = "lineup_manager"

const val NEXT_EVENT_ASSIGNMENTS = "next_event_assignments"

const val TRACKING_LIST = "tracking_list"

const val TRACKING_BY_MEMBER = "tracking_by_member"

const val LOCATION_DETAIL = "location_detail"

const val OPPONENT_DETAIL = "opponent_detail"

const val SCHEDULE_ASSIGNMENT_CREATE = "schedule_assignment_create"

const val SCHEDULE_ASSIGNMENT_EDIT = "schedule_assignment_edit"

const val SCHEDULE_ASSIGNMENT_MEMBER_LIST = "schedule_assignment_member_list"

const val PAYMENTS_LIST = "payments_list"

const val PAYMENTS_BY_MEMBER = "payments_by_member"

const val ROKT = "rokt"

const val NPS_SURVEY = "nps_survey"

/**
 * Also camelCase, written postgameReport with a lower-case g.
 */
const val POST_GAME_REPORT = "postgameReport"
