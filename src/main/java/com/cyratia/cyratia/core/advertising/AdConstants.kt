/*
 * Holds the fixed values the advertising code sends with ad requests: content URLs, Ad Manager
 * unit paths, zone and position values, targeting keys and APS slot UUIDs. They are const vals, so
 * their values are inlined into each caller at compile time. The targeting keys are written by the
 * map extensions in TargetingParams.kt.
 */
package com.cyratia.cyratia.core.advertising

object AdConstants {
    // Google Ad Manager content url
    const val CONTENT_URL_HOME = "https://go.sportsclub.example/%s/home"
    /**
     * Each %s is a String.format placeholder. The team-scoped URLs take one argument, the schedule
     * detail URL takes two in order, and the team list URL takes none.
     */
    const val CONTENT_URL_SCHEDULE = "https://go.sportsclub.example/%s/schedule"
    const val CONTENT_URL_ROSTER = "https://go.sportsclub.example/%s/roster"
    const val CONTENT_URL_MESSAGES = "https://go.sportsclub.example/%s/messages"
    const val CONTENT_URL_SCHEDULE_DETAIL = "https://go.sportsclub.example/%s/schedule/view_event/%s"
    const val CONTENT_URL_TEAM_LIST = "https://go.sportsclub.example/team/dashboard"

    // GAM advertising unit ids
    const val UNIT_ID_SCHEDULE_LIST = "/NETWORK_CODE/app/schedule-list/schedule-list-hold/flex"
    /**
     * Unit paths are used exactly as written, and a trailing slash, as on UNIT_ID_TEAM_HOME_LIST,
     * is part of the string.
     */
    const val UNIT_ID_INTERSTITIAL_SCHEDULE = "/NETWORK_CODE/app/interstitial/int-schedule/int/a"
    const val UNIT_ID_INTERSTITIAL_CHAT = "/NETWORK_CODE/app/interstitial/int-chat/int/a"
    const val UNIT_ID_INTERSTITIAL_EMAIL = "/NETWORK_CODE/app/interstitial/int-email/int/a"
    const val UNIT_ID_INTERSTITIAL_ALERT = "/NETWORK_CODE/app/interstitial/int-alerts/int/a"
    const val UNIT_ID_INTERSTITIAL = "/NETWORK_CODE/android/interstitial"
    const val UNIT_ID_ASSIGNMENTS = "/NETWORK_CODE/app/assignments/assignment-parent/native/a"
    /**
     * These debug units start with a different leading path segment from the NETWORK_CODE units
     * around them.
     */
    const val UNIT_ID_DEBUG_NATIVE_AND_BANNER = "/6499/example/nativeandbanner"
    const val UNIT_ID_DEBUG_BANNER = "/6499/example/banner"
    const val UNIT_ID_DEBUG_INTERSTITIAL = "/6499/example/interstitial"
    const val UNIT_ID_TEAM_LIST = "/NETWORK_CODE/app/dashboard/dashboard/banner/a"
    const val UNIT_ID_TEAM_HOME_LIST = "/NETWORK_CODE/app/homepage/homepage-hold/flex/"
    const val UNIT_ID_TSL = "/NETWORK_CODE/android/live-game-event"
    const val UNIT_ID_ROSTER = "/NETWORK_CODE/app/roster/roster-list/banner/a"
    const val UNIT_ID_MESSAGES_TEAM_CHAT = "/NETWORK_CODE/app/messages/team-chat/banner/a"
    const val UNIT_ID_MESSAGES_CHAT_ROOM = "/NETWORK_CODE/app/messages/chat-room/banner/a"
    const val UNIT_ID_MESSAGES_ALERT_DETAIL = "/NETWORK_CODE/app/messages/alert-detail/banner/a"
    const val UNIT_ID_MESSAGES_DIRECT = "/NETWORK_CODE/app/messages/direct/banner/a"
    const val UNIT_ID_MESSAGES_LANDER = "/NETWORK_CODE/app/messages/lander/banner/a"
    const val UNIT_ID_MESSAGES_GROUP = "/NETWORK_CODE/app/messages/group/banner/a"
    const val UNIT_ID_POSTGAME_VIDEO = "/NETWORK_CODE/app/postgame/postgame-companion/flex/a"
    const val UNIT_ID_POSTGAME_BANNER = "/NETWORK_CODE/app/postgame/postgame-companion/flex/b"
    const val UNIT_ID_OTHER = "/NETWORK_CODE/app/other/preferences/flex/a"
    const val UNIT_ID_MAP_ACTION_SHEET = "/NETWORK_CODE/app/map-action-sheet/map-action-sheet-hold/native/a"
    const val UNIT_ID_SCHEDULE_DETAIL = "/NETWORK_CODE/app/schedule-detail/schedule-detail-hold/flex/a"

    // Zone targeting values
    const val ZONE_NOT_APPLICABLE = -1
    /**
     * Zones are Ints because withZone turns them into strings with toString. ZONE_NOT_APPLICABLE
     * is therefore sent as the string "-1" and is not dropped.
     */
    const val ZONE_TEAM_OVERVIEW = 1
    const val ZONE_TEAM_LIST = 2
    const val ZONE_ROSTER = 3
    const val ZONE_SCHEDULE = 4
    const val ZONE_MESSAGES = 5
    const val ZONE_TSL = 6
    const val ZONE_TEAM_MENU = 7
    const val ZONE_ASSIGNED_SUGGESTION = 10
    /**
     * The values are neither contiguous nor in order, so match zones by their named constants.
     */
    const val ZONE_SCHEDULE_DETAIL = 988
    const val ZONE_MAP_ACTION_SHEET = 16

    // Ad positions
    const val POS_A = "A"
    /**
     * Positions are single uppercase letters. withPos writes one under TARGETING_KEY_POS, and a
     * null position leaves that key out.
     */
    const val POS_B = "B"
    const val POS_C = "C"
    const val POS_D = "D"
    const val POS_E = "E"
    const val POS_F = "F"

    // Ad targeting keys
    const val TARGETING_KEY_APP_VERSION = "app_version"
    /**
     * Map keys are case-sensitive, so Zone, Pos and KUID must keep this exact casing to reach the
     * same entries.
     */
    const val TARGETING_KEY_ZONE = "Zone"
    const val TARGETING_KEY_POS = "Pos"
    const val TARGETING_KEY_KUID = "KUID"
    /**
     * withAppVersion puts this prefix before the version name, so version 5.2 is sent as
     * app_version=android_5.2.
     */
    const val TARGETING_VALUE_ANDROID_PREFIX = "android_"
    const val GAM_CORRELATOR = "correlator"

    // Used on Amazon bidder requests
    const val AMAZON_STANDARD_BANNER_SLOT_UUID = "YOUR_APS_BANNER_SLOT_UUID"
    /**
     * This MREC slot is used by mrecBidders. The banner and interstitial UUIDs feed the matching
     * builders in AdBidderExtensions.kt.
     */
    const val AMAZON_AD_MANAGER_AD_SLOT_UUID = "YOUR_APS_MREC_SLOT_UUID"
    const val AMAZON_INTERSTITIAL_SLOT_UUID = "YOUR_APS_INTERSTITIAL_SLOT_UUID"
}
