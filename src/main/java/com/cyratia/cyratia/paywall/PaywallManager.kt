/*
 * Declares the contract for a paywall service. An implementation is initialized, given a user uuid
 * and typed user attributes, told about app events, and cleared of its user. Each event is a small
 * class that supplies an event name and a parameter map built fresh on every read. registerEvent
 * takes one event along with optional entitlement ids, a RevenueCat cache policy, a presentation
 * listener and a feature callback.
 */
package com.cyratia.cyratia.paywall

import com.revenuecat.purchases.CacheFetchPolicy
import com.dornetia.sdk.paywall.presentation.PaywallInfo
import com.dornetia.sdk.paywall.presentation.internal.state.PaywallSkippedReason

interface PaywallManager {
    /**
     * Each constant carries its snake_case key string separately from the enum name. Renaming a
     * constant therefore leaves the key that is sent unchanged.
     */
    enum class UserAttributeKey(val keyName: String) {
        SelectedTeamIsOwnerManager("selected_team_is_owner_manager"),
        SelectedTeamSportId("selected_team_sport_id"),
        SelectedTeamCanViewPremiumContent("selected_team_can_view_premium_content"),
        SelectedTeamDivisionRootId("selected_team_division_root_id"),
        SelectedTeamOrgId("selected_team_org_id"),
    }

    fun initialize()

    fun setUserUuid(uuid: String)

    fun setUserAttribute(userAttributeKey: UserAttributeKey, value: Any?)

    fun setUserAttributes(userAttributes: Map<UserAttributeKey, Any?>)

    /**
     * Only event is required. The other parameters default to no entitlement ids,
     * CACHED_OR_FETCHED, no listener and no feature callback.
     */
    fun registerEvent(
        event: Events.Event,
        activeEntitlementIds: Set<String>? = null,
        cacheFetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
        presentationListener: PresentationListener? = null,
        feature: (() -> Unit)? = null
    )

    fun clearUser()

    /**
     * Callbacks for the outcome of a paywall presentation: it was shown, it was dismissed, it
     * failed with a Throwable, or it was skipped with a reason from the paywall SDK.
     */
    interface PresentationListener {
        fun onPresent(paywallInfo: PaywallInfo)

        fun onDismiss(paywallInfo: PaywallInfo)

        fun onError(throwable: Throwable)

        fun onSkip(paywallSkippedReason: PaywallSkippedReason)
    }

    object Events {
        class DebugTest: Event {
            override val eventName: String get() = EVENT_NAME_DEBUG_TEST
            override val eventParameters: Map<String, Any> get() = emptyMap()
        }

        /**
         * This event uses the fixed name deep_link_opened and passes the paywall name as a
         * parameter. When the name is null, the parameter map is empty.
         */
        @Deprecated(message = "Use DeepLinkDornetia instead")
        class DeepLinkOpened(private val paywallName: String?): Event {
            override val eventName: String get() = EVENT_NAME_DEEP_LINK_OPENED
            override val eventParameters: Map<String, Any>
                get() = buildMap {
                    paywallName?.let { put(PARAM_NAME_PAYWALL_NAME, it) }
                }
        }

        /**
         * The paywall name itself becomes the event name. optionalParams are put after the three
         * fixed entries, so a repeated key replaces the fixed value. For example, passing
         * mapOf("sport_id" to "9") with sportId "3" sends sport_id = "9".
         */
        class DeepLinkDornetia(
            private val paywallName: String,
            private val sportId: String,
            private val shouldShowAds: Boolean,
            private val canViewPremiumContent: Boolean,
            private val optionalParams: Map<String, Any> = mapOf()
        ): Event {
            override val eventName: String get() = paywallName
            override val eventParameters: Map<String, Any>
                get() = buildMap {
                    put(PARAM_NAME_SPORT_ID, sportId)
                    put(PARAM_NAME_SHOULD_SHOW_ADS, shouldShowAds)
                    put(PARAM_NAME_CAN_VIEW_PREMIUM_CONTENT, canViewPremiumContent)
                    optionalParams.forEach { (key, value) ->
                        put(key, value)
                    }
                }
        }

        /**
         * The sport id and both flags are always sent. The division root id and org id are omitted
         * when null, because the parameter map cannot hold null values.
         */
        class TeamSelected(
            private val sportId: String,
            private val shouldShowAds: Boolean,
            private val canViewPremiumContent: Boolean,
            private val divisionRootId: String?,
            private val orgId: String?
        ): Event {
            override val eventName: String get() = EVENT_NAME_TEAM_SELECTED
            override val eventParameters: Map<String, Any>
                get() = buildMap {
                    put(PARAM_NAME_SPORT_ID, sportId)
                    put(PARAM_NAME_SHOULD_SHOW_ADS, shouldShowAds)
                    put(PARAM_NAME_CAN_VIEW_PREMIUM_CONTENT, canViewPremiumContent)
                    if (divisionRootId != null) put(PARAM_NAME_DIVISION_ROOT_ID, divisionRootId)
                    if (orgId != null) put(PARAM_NAME_ORG_ID, orgId)
                }
        }

        class PremiumContentAccessed(): Event {
            override val eventName: String get() = EVENT_NAME_PREMIUM_CONTENT_ACCESSED
            override val eventParameters: Map<String, Any> get() = emptyMap()
        }

        class SubscriptionsGetCyraTiaPlusClicked(): Event {
            override val eventName: String get() = EVENT_NAME_SUBSCRIPTIONS_GET_CYRATIA_PLUS_CLICKED
            override val eventParameters: Map<String, Any> get() = emptyMap()
        }

        /**
         * Every event provides a name and a parameter map with non-null values. This is why
         * optional values are left out rather than stored as null.
         */
        interface Event {
            val eventName: String
            val eventParameters: Map<String, Any>
        }

        const val EVENT_NAME_DEBUG_TEST = "DEBUG_TEST"
        const val EVENT_NAME_DEEP_LINK_OPENED = "deep_link_opened"
        const val EVENT_NAME_PREMIUM_CONTENT_ACCESSED = "premium_content_accessed"
        const val EVENT_NAME_SUBSCRIPTIONS_GET_CYRATIA_PLUS_CLICKED = "subscriptions_get_cyratia_plus_clicked"
        const val EVENT_NAME_TEAM_SELECTED = "team_selected"

        const val PARAM_NAME_CAN_VIEW_PREMIUM_CONTENT = "can_view_premium_content"
        const val PARAM_NAME_DIVISION_ROOT_ID = "division_root_id"
        const val PARAM_NAME_ORG_ID = "org_id"
        const val PARAM_NAME_PAYWALL_NAME = "paywall_name"
        const val PARAM_NAME_SPORT_ID = "sport_id"
        const val PARAM_NAME_SPORT_NAME = "sport_name"
        const val PARAM_NAME_SHOULD_SHOW_ADS = "should_show_ads"
        const val PARAM_NAME_TEAM_NAME = "team_name"
    }
}
