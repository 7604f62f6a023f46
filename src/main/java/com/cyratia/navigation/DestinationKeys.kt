/*
 * String constants used as destination keys; the quoted value, not the constant name, is the key,
 * and the values do not follow one naming style.
 */
package com.cyratia.navigation

const val STARTUP = "startup"
const val LOGIN = "login"
const val ROLE_RESOLVER = "role_resolver"
const val TEAMS = "teams"
const val MY_INVOICES = "my_invoices"
const val PLANS = "plans"
const val UPSELL = "upsell"
const val VIEW_WEB_VIEW = "view_web_view"

/**
 * Its value ends in a colon, unlike every other key here.
 */
const val TEAM_LIST_DIVISIONS = "team_list_divisions:"

const val TEAM_HOME = "team_home"
const val TEAM_INVOICING = "team_invoicing"
const val TEAM_LIST = "team_list"
const val TEAM_MEDIA_GROUPS = "team_media_groups"
const val TEAM_OPPONENTS = "team_opponents"
const val TEAM_SETTINGS = "team_settings"
/**
 * HoyleKeys.TEAM_STORE has the same name but the value teamStore, so the two are not
 * interchangeable.
 */
const val TEAM_STORE = "team_store"
const val TEAM_LOCATIONS = "team_locations"

/**
 * The value is camelCase, while most keys here are snake_case.
 */
const val REGISTRATION_INSURANCE = "registrationInsurance"

const val IMPORT_DEVICE_CONTACT = "import_device_contact"

/**
 * Shares its name with HoyleKeys.EDIT_SCORE, whose value is editScore; the same is true of
 * CREATE_EVENT below and HoyleKeys.CREATE_EVENT.
 */
const val EDIT_SCORE = "edit_score"
const val SCHEDULE_DETAIL = "schedule_detail"
const val EDIT_EVENT = "edit_event"
const val CREATE_EVENT = "create_event"
const val SCHEDULE_EVENT_DETAIL = "schedule_event_detail"
const val HELP = "help"
const val DONATE_FOR_PREMIUM = "donate_for_premium"
/**
 * The value postgameReport is camelCase and does not match the constant name.
 */
const val POST_GAME_REPORT = "postgameReport"
const val INVOICING_LIST_TABS = "invoicing_list_tabs"
const val PAYMENTS_LIST = "payments_list"
const val PAYMENTS_BY_MEMBER = "payments_by_member"
const val TRACKING_LIST = "tracking_list"
const val TRACKING_BY_MEMBER = "tracking_by_member"
const val SCHEDULE_ASSIGNMENT_MEMBER_LIST = "schedule_assignment_member_list"
const val SCHEDULE_ASSIGNMENT_CREATE = "schedule_assignment_create"
const val SCHEDULE_ASSIGNMENT_EDIT = "schedule_assignment_edit"
const val ROSTER_LIMIT_UPSELL = "roster_limit_upsell"
const val UPCOMING_SCHEDULE = "upcoming_schedule"
const val NEXT_EVENT_ASSIGNMENTS = "next_event_assignments"
const val HEALTH_CHECK_START = "health_check_start"
const val HEALTH_CHECK_FORM = "health_check_form"
const val HEALTH_CHECK_EXPLAINER = "health_check_explainer"
const val HEALTH_CHECK_TEAM = "health_check_team"
const val CONVERSATION = "conversation"
const val CYRATIA_LIVE = "cyratia_live"
const val CONVERSATION_DETAIL = "conversation_detail"
const val CONVERSATION_SELECT_RECIPIENTS = "conversation_select_recipients"
const val ABOUT = "about"
const val STATISTICS = "statistics"
const val LINEUP_MANAGER = "lineup_manager"
const val CREATE_EMAIL = "create_email"
const val EMAIL_DETAIL = "email_detail"
const val QUICK_ASSIGNMENTS = "quick_assignments"
const val TRIAL_CONVERSION = "trial_conversion"

const val ALERT_DETAIL = "alert_detail"
const val CREATE_ALERT = "create_alert"

const val CYRATIA_PLUS = "cyratia_plus"

const val CREATE_FORUM_TOPIC = "create_forum_topic"
const val FORUM_TOPIC_DETAIL = "forum_topic_detail"
const val OPPONENT_DETAIL = "opponent_detail"
const val LOCATION_DETAIL = "location_detail"
const val TEAM = "team"
const val CHAT = "chat"
/**
 * TEAM_CHAT has the same value as CHAT, so a comparison by key cannot tell these two apart.
 */
const val TEAM_CHAT = "chat"
/**
 * LEGACY_TEAM_CHAT has its own value, separate from the shared chat key.
 */
const val LEGACY_TEAM_CHAT = "legacy_team_chat"
const val IMPORT_MEMBER = "import_member"
const val IMPORT_ROSTER_OTHER_TEAM = "import_roster_other_team"

const val CREATE_MEMBER = "create_member"
const val CREATE_INVOICE = "create_invoice"

const val MANAGER_MESSAGE = "manager_message"
const val MEMBER_DETAIL = "member_detail"

/**
 * Apart from the CHAT pair, every value in this file is unique, so MEMBER and EVENT do not collide
 * with MEMBER_DETAIL or the event keys.
 */
const val MEMBER = "member"
const val EVENT = "event"
const val NOTIFICATION_PREFERENCES = "notification_preferences"
const val CONVERSATION_MUTE = "conversation_mute"
const val CREATE_TEAM = "create_team"
