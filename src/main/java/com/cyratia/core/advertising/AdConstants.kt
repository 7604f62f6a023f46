/*
 * Collects the fixed strings and integers used for ad requests: ad unit paths, targeting keys and
 * values, zone ids, user roles, servlet names and position codes. The `MutableMap<String, String>`
 * extension functions in TargetingParams read these constants. Each function writes one key and
 * returns the same map, so calls can be chained to build the targeting parameters. Zone ids are
 * kept as `Int` and are turned into strings only when a zone is written to the map.
 */
package com.cyratia.core.advertising

object AdConstants {
  const val TRIAL_PLAN_ID = "17"

  // DFP Hierarchy Constants
  private const val DFP_BASE_PATH = "/YOUR_DFP_NETWORK_CODE"
  /**
   * Each unit id below is built from this base by a compile-time string template, so
   * `UNIT_ID_ROSTER` resolves to `DFP_BASE_PATH` followed by "/android/roster". Changing the base
   * changes every such unit id.
   */
  private const val DFP_ANDROID_BASE = "$DFP_BASE_PATH/android"

  const val UNIT_ID_SCHEDULE_LIST = "$DFP_ANDROID_BASE/schedule-list"
  const val UNIT_ID_SCHEDULE_DETAIL = "$DFP_ANDROID_BASE/schedule-detail"
  const val UNIT_ID_TSL = "$DFP_ANDROID_BASE/live-game-event"
  const val UNIT_ID_TEAM_LIST = "$DFP_ANDROID_BASE/team-list"

  const val UNIT_ID_MAP_ACTION_SHEET = "$DFP_ANDROID_BASE/map-action-sheet"
  const val UNIT_ID_MESSAGES = "$DFP_ANDROID_BASE/messages"
  const val UNIT_ID_OTHER = "$DFP_ANDROID_BASE/other"
  const val UNIT_ID_ROSTER = "$DFP_ANDROID_BASE/roster"
  const val UNIT_ID_INTERSTITIAL = "$DFP_ANDROID_BASE/interstitial"

  // amazon
  const val AMAZON_INTERSTITIAL_SLOT_UUID = "YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"
  const val AMAZON_BANNER_SLOT_UUID = "YOUR_AMAZON_BANNER_SLOT_UUID"

  /**
   * These debug unit ids are complete literal paths and do not use `DFP_BASE_PATH`, so changing
   * the base leaves them unchanged.
   */
  const val UNIT_ID_DEBUG_BANNER = "/6499/example/banner"
  const val UNIT_ID_DEBUG_NATIVE_AND_BANNER = "/6499/example/nativeandbanner"
  const val UNIT_ID_DEBUG_INTERSTITIAL = "/6499/example/interstitial"

  // Targeting Keys
  const val TARGETING_KEY_ZONE = "Zone"
  const val TARGETING_KEY_SERVLET = "Servlet"
  const val TARGETING_KEY_POS = "Pos"
  /**
   * `withAdvertisingId` stores the advertising id under this key.
   */
  const val TARGETING_KEY_KUID = "KUID" // DFP Keyword
  /**
   * `withAppVersion` prefixes the version name with `TARGETING_VALUE_ANDROID_PREFIX`, so a
   * versionName "abc" is stored as "android_abc".
   */
  const val TARGETING_KEY_APP_VERSION = "app_version" // DFP Keyword
  const val TARGETING_KEY_SCHEDULE_TEST = "scheduletest"

  // Targeting Keys - app_version specifics
  const val TARGETING_VALUE_ANDROID_PREFIX = "android_"

  // Targeting Keys - scheduletest specifics
  const val TARGETING_VALUE_SCHEDULE_TEST_NATIVE: String = "native"
  const val TARGETING_VALUE_SCHEDULE_TEST_BOTH: String = "both"

  // --- Zone IDs ---
  // These ids are more procedural in nature, not "pretty" like strings
  const val ZONE_TEAM_OVERVIEW = 1
  const val ZONE_TEAM_LIST = 2
  const val ZONE_ROSTER = 3

  const val ZONE_SCHEDULE_DETAIL = 988

  const val ZONE_SCHEDULE = 4
  const val ZONE_MESSAGES = 5
  const val ZONE_TSL = 6
  const val ZONE_OVERFLOW_MENU = 7

  const val ZONE_NOT_APPLICABLE = -1

  const val ZONE_ASSIGNED_SUGGESTION = 10
  const val ZONE_MAP_ACTION_SHEET = 16

  // --- USER ROLES ---
  const val ROLE_PLAYER = "player"
  const val ROLE_MANAGER = "team_manager"
  const val ROLE_OWNER = "team_owner"
  const val ROLE_LEAGUE_OWNER = "league_owner"
  const val ROLE_COMMISSIONER = "commissioner"
  const val ROLE_NON_PLAYER = "non-player"

  // --- SERVLETS ---
  const val SERVLET_TEAM_OVERVIEW = "team-overview"
  const val SERVLET_TEAM_LIST = "team-list"
  const val SERVLET_ROSTER_LIST = "roster-list"
  const val SERVLET_ROSTER_PLAYER = "roster-player"
  const val SERVLET_POSTGAME = "postgame"
  const val SERVLET_LIVE_GAME_EVENT = "live-game-event"
  const val SERVLET_SCHEDULE_DETAIL = "schedule-detail"
  const val SERVLET_SCHEDULE_LIST = "schedule-list"
  const val SERVLET_SCHEDULE_DIRECTIONS = "schedule-directions"
  const val SERVLET_HOMEPAGE = "homepage"
  const val SERVLET_INT_SCHEDULE = "int-schedule"
  const val SERVLET_INT_CHAT = "int-chat"
  const val SERVLET_INT_ALERTS = "int-alerts"
  const val SERVLET_INT_EMAIL = "email-int"
  const val SERVLET_INT_EVENT = "int-event"
  const val SERVLET_MESSAGES_LANDER = "messages-lander"
  const val SERVLET_MESSAGES_TEAM_CHAT = "messages-team-chat"
  const val SERVLET_MESSAGES_CHAT_ROOM = "messages-chat-room"
  const val SERVLET_MESSAGES_DIRECT = "messages-direct"
  const val SERVLET_MESSAGES_GROUP = "messages-group"
  const val SERVLET_MESSAGES_ALERT_DETAIL = "messages-alert-detail"
  const val SERVLET_PREFERENCES = "preferences"

  // --- POSITION CODES ---
  const val POS_A = "A"
  const val POS_B = "B"
  const val POS_C = "C"
  const val POS_D = "D"
  const val POS_E = "E"
  const val POS_F = "F"
}
