/*
 * Defines the closed set of ad request kinds, so a `when` over them can be exhaustive. Zone
 * requests carry a number and an optional native ad, two variants carry a single ad unit id, and
 * the interstitial is a stateless singleton. The variants that implement AdUnitIdInfo expose a
 * non-paid id, a paid id and a zone value string through one interface.
 */
package com.cyratia.core.advertising.adrequest

import com.cyratia.api.models.snapi.TsNativeAd

sealed class AdRequest {
    data class ZoneAdRequest(val zone: Int, val nativeAd: TsNativeAd? = null): AdRequest()
    data class AssignedSuggestedAssignmentAdRequest(val adUnitId: String): AdRequest()
    /**
     * Both ids come from the same adUnitId, so picking the paid or non-paid id gives the same
     * result.
     */
    data class PostGameReportFeaturedOfferAdRequest(val adUnitId: String): AdRequest(), AdUnitIdInfo {
        override val nonPaidAdUnitId = adUnitId
        override val paidAdUnitId = adUnitId
        /**
         * Yields "-1", the same default zone value as the legacy team chat and live game requests.
         */
        override val targetingParamsZoneValue = (-1).toString()
    }
    object InterstitialConversationAdRequest : AdRequest()
    /**
     * Each of the three singleton subclasses passes only its two ids, so all of them use the
     * default zone value "5".
     */
    sealed class ConversationBannerAdRequest(
        override val nonPaidAdUnitId: String,
        override val paidAdUnitId: String,
        override val targetingParamsZoneValue: String = 5.toString()
    ): AdRequest(), AdUnitIdInfo {
        object TeamChatConversationBannerAdRequest : ConversationBannerAdRequest(
            "/AD_MANAGER_NETWORK_CODE/android/chat-room",
            "/AD_MANAGER_NETWORK_CODE/android-paid/chat-room"
        )

        object DmConversationBannerAdRequest : ConversationBannerAdRequest(
            "/AD_MANAGER_NETWORK_CODE/android/direct-message",
            "/AD_MANAGER_NETWORK_CODE/android-paid/direct-message"
        )

        object GmConversationBannerAdRequest : ConversationBannerAdRequest(
            "/AD_MANAGER_NETWORK_CODE/android/group-message",
            "/AD_MANAGER_NETWORK_CODE/android-paid/group-message"
        )
    }

    /**
     * As a data class, any default here can be replaced per instance, unlike the fixed
     * conversation banner objects.
     */
    data class LegacyTeamChatBannerAdRequest(
        override val nonPaidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android/team-chat",
        override val paidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android-paid/team-chat",
        override val targetingParamsZoneValue: String = (-1).toString()
    ): AdRequest(), AdUnitIdInfo

    data class TslBannerAdRequest(
        override val nonPaidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android/live-game-event",
        override val paidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android-paid/live-game-event",
        override val targetingParamsZoneValue: String = (-1).toString()
    ): AdRequest(), AdUnitIdInfo
    /**
     * This is the only variant here whose default zone value is "16".
     */
    data class MapActionSheetAdRequest(
        override val nonPaidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android/map-action-sheet",
        override val paidAdUnitId: String = "/AD_MANAGER_NETWORK_CODE/android-paid/map-action-sheet",
        override val targetingParamsZoneValue: String = 16.toString()
    ): AdRequest(), AdUnitIdInfo
}
