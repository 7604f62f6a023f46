package com.cyratia.cyratia.core.advertising.request

/**
 * Sealed, so every ad slot is one of the subclasses below, each with a fixed unit path. When a
 * subclass passes nothing, zone is -1, pos is "A" and correlator is null. Interstitials pass only
 * unitId and zone, so their pos is always "A"; TslInterstitialAdRequest keeps the default unit
 * "/43697218/android/interstitial". The pos-based requests lowercase pos only in the path and keep
 * pos as given: pos "B" gives a unit ending in "/flex/b" with pos "B".
 */
sealed class AdRequest private constructor(
    val unitId: String,
    val zone: Int = -1,
    val pos: String? = "A",
    val correlator: String? = null,
) {

    // region DFP
    // region Interstitial Ads
    sealed class InterstitialAdRequest private constructor(
        unitId: String = "/43697218/android/interstitial",
        zone: Int,
    ): AdRequest(unitId = unitId, zone = zone) {

        // region Alerts Detail Int
        class AlertDetailInterstitialAdRequest: InterstitialAdRequest(
            unitId = "/43697218/app/interstitial/int-alerts/int/a",
            zone = 5,
        )
        // endregion Alerts Detail Int

        // region Assignment Detail Int
        class AssignmentInterstitialAdRequest(
            unitId: String,
        ) : InterstitialAdRequest(
            unitId = unitId,
            zone = 10
        )
        // endregion Assignment Detail Int

        // region Event Detail Int (Schedule, Availability)
        data object EventDetailInterstitialAdRequest: InterstitialAdRequest(
            unitId = "/43697218/app/interstitial/int-schedule/int/a",
            zone = 988,
        )
        // endregion Event Detail Int

        // region Direct Conversation Int
        data object ConversationInterstitialAdRequest: InterstitialAdRequest(
            unitId = "/43697218/app/interstitial/int-chat/int/a",
            zone = 5,
        )
        // endregion Direct Conversation Int

        // region Email Detail Int
        data object EmailDetailInterstitialAdRequest: InterstitialAdRequest(
            unitId = "/43697218/app/interstitial/int-email/int/a",
            zone = 5,
        )
        // endregion Email Detail Int

        // region TSL Detail Int
        data object TslInterstitialAdRequest: InterstitialAdRequest(
            zone = 6,
        )
        // endregion TSL Detail Int
    }
    // endregion Interstitial Ads

    // region Banner Ads
    // region Alerts Detail Banner
    data object AlertDetailAdRequest: AdRequest(
        unitId = "/43697218/app/messages/alert-detail/banner/a",
    )
    // endregion Alerts Detail Banner

    // region DM Conversations Banner
    data object DmConversationBannerAdRequest: AdRequest(
        unitId = "/43697218/app/messages/direct/banner/a",
        zone = 5,
    )
    // endregion DM Conversations Banner

    // region Team Chat Room Conversations Banner
    data object LegacyTeamChatBannerAdRequest: AdRequest(
        unitId = "/43697218/app/messages/chat-room/banner/a",
    )
    // endregion Team Chat Room Conversations Banner

    // region Team Chat Conversation Banner
    data object TeamChatConversationBannerAdRequest: AdRequest(
        unitId = "/43697218/app/messages/team-chat/banner/a",
        zone = 5,
    )
    // endregion Team Chat Conversation Banner

    // region Group Conversation Banner
    data object GmConversationBannerAdRequest: AdRequest(
        unitId = "/43697218/app/messages/group/banner/a",
        zone = 5,
    )
    // endregion Group Conversation Banner

    // region Message List Banner
    data object MessageListAdRequest: AdRequest(
        unitId = "/43697218/app/messages/lander/banner/a",
        zone = 5,
    )
    // endregion Message List Banner

    // region Roster List Banner
    data object RosterListAdRequest: AdRequest(
        unitId = "/43697218/app/roster/roster-list/banner/a",
        zone = 3,
    )
    // endregion Roster List Banner

    // region Team List Banner
    data object TeamListAdRequest: AdRequest(
        unitId = "/43697218/app/dashboard/dashboard/banner/a",
        zone = 2,
    )
    // endregion Team List Banner

    // region Settings Menu Banner
    data object OverflowMenuAdRequest: AdRequest(
        unitId = "/43697218/app/other/preferences/flex/a",
        zone = 7,
    )
    // endregion Settings Menu Banner

    // region Legacy Map Action Sheet
    data object MapActionSheetAdRequest: AdRequest(
        unitId = "/43697218/app/map-action-sheet/map-action-sheet-hold/native/a",
        zone = 16,
    )
    // endregion Legacy Map Action Sheet

    // region Assignment List Native Format
    class AssignmentsAdRequest: AdRequest(
        unitId = "/43697218/app/assignments/assignment-parent/native/a",
        zone = 988
    )
    // endregion Assignment List Native Format

    // region Splash Sponsorship Native Format
    data object SplashAdRequest: AdRequest(
        unitId = "/43697218/app/splash/splash-hold/native/a",
    )
    // endregion Splash Sponsorship Native Format

    // region Home Overview Tab Banner
    class TeamOverviewAdRequest(pos: String): AdRequest(
        unitId = "/43697218/app/homepage/homepage-hold/flex/${pos.lowercase()}",
        zone = 1,
        pos = pos
    )
    // endregion Home Overview Tab Banner

    // region Home Overview Tab Native Format
    class TeamOverviewNativeAdRequest(pos: String): AdRequest(
        unitId = "/43697218/app/homepage/homepage-hold/flex/${pos.lowercase()}",
        zone = 1,
        pos = pos
    )
    // endregion Home Overview Tab Native Format

    // region Schedule List Banner (Schedule, Availability)
    class ScheduleListAdRequest(pos: String = "A"): AdRequest(
        unitId = "/43697218/app/schedule-list/schedule-list-hold/flex/${pos.lowercase()}",
        zone = 4,
        pos = pos
    )
    // endregion Schedule List Banner (Schedule, Availability)

    class PgrVideoAdRequest(
        correlator: String
    ): AdRequest(
        unitId = "/43697218/app/postgame/postgame-companion/flex/a",
        correlator = correlator
    )

    /**
     * Takes a correlator in the same way as PgrVideoAdRequest. The two unit paths differ only in
     * the last segment, "a" or "b". Zone stays -1.
     */
    class PgrBannerAdRequest(
        correlator: String
    ): AdRequest(
        unitId = "/43697218/app/postgame/postgame-companion/flex/b",
        correlator = correlator
    )

    /**
     * eventId is exposed as a property but does not feed unitId, zone, pos or correlator. Zone 988
     * is shared with AssignmentsAdRequest and EventDetailInterstitialAdRequest.
     */
    class EventDetailAdRequest(
        val eventId: String
    ): AdRequest(
        unitId = "/43697218/app/schedule-detail/schedule-detail-hold/flex/a",
        zone = 988
    )

    /**
     * Its unit path is under "/android/" rather than "/app/" and keeps the default zone -1 and pos
     * "A".
     */
    data object TslBannerAdRequest: AdRequest(
        unitId = "/43697218/android/live-game-event"
    )
    // endregion Banner Ads
    // endregion DFP
}
