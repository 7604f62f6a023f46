/*
 * Defines a fixed catalog of ad placements, each holding an ad unit path, a servlet label, a
 * numeric zone and a position. Most placements are singletons with constant values, while the
 * classes take a unit id, a position or a native ad from the caller. Because the constructor is
 * private, every placement must be declared inside this class, and callers choose one by type
 * rather than building one.
 */
package com.cyratia.core.advertising.request

import com.cyratia.api.models.snapi.TsNativeAd

/**
 * When a placement passes no zone the value is -1, and when it passes no position the value is
 * "A".
 */
abstract class AdRequest private constructor(val unitId: String, val servlet: String, val zone: Int = -1, val pos: String = "A") {
    object TeamListAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/team-list", servlet = "team-list", zone = 2)
    /**
     * The unit id comes from the caller for each instance, unlike the singletons with fixed paths.
     */
    class TeamOverviewAdRequest(unitId: String) : AdRequest(unitId = unitId, servlet = "team-overview", zone = 1)
    /**
     * This is the only placement whose position can be set by the caller.
     */
    class ScheduleListAdRequest(pos: String = "A") : AdRequest(unitId = "/NETWORK_CODE/android/schedule-list", servlet = "schedule-list", zone = 4, pos = pos)
    object RosterListAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/roster", servlet = "roster-list", zone = 3)
    object MessageListAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-lander", zone = 5)
    object OverflowMenuAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/other", servlet = "preferences", zone = 7)
    /**
     * The unit id is taken from the native ad, which the request also keeps.
     */
    class LocationCardAdRequest(val nativeAd: TsNativeAd.CustomNativeAd) : AdRequest(unitId = nativeAd.adUnitId, servlet = "homepage", zone = 1)
    object EventDetailAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/schedule-detail", servlet = "schedule-detail", zone = 988)
    object MapActionSheetAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/map-action-sheet", servlet = "schedule-directions", zone = 16)
    /**
     * Passes no zone, so it keeps -1, as do the three singletons below.
     */
    class PgrFeaturedOfferAdRequest(unitId: String) : AdRequest(unitId = unitId, servlet = "postgame")
    object DmConversationBannerAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-direct", zone = 5)
    object GmConversationBannerAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-group", zone = 5)
    object TeamChatConversationBannerAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-team-chat", zone = 5)
    object AlertDetailAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-alert-detail")
    object LegacyTeamChatBannerAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/messages", servlet = "messages-chat-room")
    object TslBannerAdRequest : AdRequest(unitId = "/NETWORK_CODE/android/live-game-event", servlet = "live-game-event")

    /**
     * Interstitials share one default unit path unless a subclass overrides it, as
     * AssignmentInterstitialAdRequest does.
     */
    sealed class InterstitialAdRequest private constructor(unitId: String = "/NETWORK_CODE/android/interstitial", servlet: String, zone: Int) : AdRequest(unitId, servlet, zone) {
        object EventDetailInterstitialAdRequest : InterstitialAdRequest(servlet = "int-schedule", zone = 988)
        class AssignmentInterstitialAdRequest(unitId: String) : InterstitialAdRequest(unitId = unitId, servlet = "int-schedule", zone = 10)
        object ConversationInterstitialAdRequest : InterstitialAdRequest(servlet = "int-chat", zone = 5)
        object EmailDetailInterstitialAdRequest : InterstitialAdRequest(servlet = "email-int", zone = 5)
        object TslInterstitialAdRequest : InterstitialAdRequest(servlet = "int-event", zone = 6)
    }
}
