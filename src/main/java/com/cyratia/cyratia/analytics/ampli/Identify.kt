package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Custom Identifier Event
 */
public class Identify(
    /**
     * Marketing attribution source
     */
    accountAttributionSource: AccountAttributionSource? = null,
    /**
     * Light or Dark Mode
     */
    appDisplayMode: AppDisplayMode? = null,
    /**
     * Is DuckDuckGo Installed on user's device?
     */
    duckDuckGoIsInstalled: Boolean? = null,
    /**
     * email to identify the user by
     */
    email: String? = null,
    /**
     * User Property is 'True' if the user is in the Age Gating experiment audience
     */
    experimentAudienceAgeGating: Boolean? = null,
    /**
     * GIF animation type user is in by experiment
     */
    experimentAudienceContentGif: ExperimentAudienceContentGif? = null,
    /**
     * User is in the New Thumbnail Play Button Overlay experiment
     */
    experimentAudienceContentThumbnailPlayOverlay: Boolean? = null,
    /**
     * User is in the content title character count experiment
     */
    experimentAudienceContentTitleCharacterCount: Boolean? = null,
    /**
     * Dedicated user traits for the members in the fall 2024 Onboarding.
     */
    experimentAudienceFall2024Onboarding: Boolean? = null,
    /**
     * User Property is 'True' if the user is in the In App Team Subscription experiment audience
     */
    experimentAudienceInAppTeamSub: Boolean? = null,
    /**
     * User Property is 'True' if the user is in the live location removal experiment audience
     */
    experimentAudienceRemoveLiveLocationPrompt: Boolean? = null,
    /**
     * User in roster wizard experiment group
     */
    experimentAudienceRosterWizard: Boolean? = null,
    /**
     * User is in the schedule onboarding wizard experiment
     */
    experimentAudienceScheduleOnboardingWizard: Boolean? = null,
    /**
     * User Property is 'True' if the user is in the experiment audience
     */
    experimentAudienceStripeCreditCardRequired: Boolean? = null,
    /**
     * Stripe-enabled experiment
     */
    experimentAudienceStripeTeamCreate: Boolean? = null,
    /**
     * User in Swipe to Create Team experiment group
     */
    experimentAudienceSwipeCreateTeam: Boolean? = null,
    isTs1OrgConnected: Boolean? = null,
    /**
     * Marketing opt-in
     */
    marketingOptIn: String? = null,
    /**
     * TS app permissions indicating whether user has enabled push notifications on their device
     */
    notificationsEnabled: Boolean? = null,
    /**
     * User in onboarding invite content experiment group
     */
    onboardingInviteTsplusContentAvailable: Boolean? = null,
    onboardingInviteTsplusRolloutGroup: Boolean? = null,
    /**
     * Status of the user's RC subscription
     */
    rcSubscriptionStatus: String? = null,
    /**
     * User's current role for the last selected team
     */
    selectedTeamActiveRole: String? = null,
    /**
     * organization age classification
     */
    selectedTeamAgeGroup: String? = null,
    /**
     * The current teams root-division id
     */
    selectedTeamDivisionRootId: String? = null,
    /**
     * User's highest role for the last selected team
     */
    selectedTeamHighestRole: String? = null,
    /**
     * Team Id
     */
    selectedTeamId: Int? = null,
    /**
     * Inferred content age of the selected team
     */
    selectedTeamInferredContentAge: String? = null,
    /**
     * Whether the selected team is eligible for ads
     */
    selectedTeamIsAdEligible: Boolean? = null,
    /**
     * Boolean indicating whether team is paid
     */
    selectedTeamIsPaid: Boolean? = null,
    /**
     * Org ID
     */
    selectedTeamOrgId: String? = null,
    /**
     * Team Sport
     */
    selectedTeamSport: String? = null,
    /**
     * Number of TS1 teams for the user
     */
    ts1TeamCount: Int? = null,
    /**
     * TS1 TS Plus subscription entitlements
     */
    ts1TsPlusSubscriptionEntitlements: Array<String>? = null,
    /**
     * TS Plus subscription tier
     */
    tsplusSubscriptionTier: String? = null,
    /**
     * UTM Campaign
     */
    utmCampaign: String? = null,
    /**
     * UTM Content
     */
    utmContent: String? = null,
    /**
     * UTM Medium
     */
    utmMedium: String? = null,
    /**
     * UTM Source
     */
    utmSource: String? = null,
    /**
     * UTM Term
     */
    utmTerm: String? = null,
    vpnInUse: Boolean? = null,
) : BaseEvent() {
    // Runs once at construction, so the property map reflects only the values passed then.
    init {
        // The event type comes from the shared EventType entry, unlike the other events here,
        // which set a string literal.
        eventType = EventType.Identify.value
        eventProperties = mutableMapOf(
            *listOfNotNull(
                accountAttributionSource?.let { "account_attribution_source" to it.value },
                appDisplayMode?.let { "app_display_mode" to it.value },
                duckDuckGoIsInstalled?.let { "duck_duck_go_is_installed" to it },
                email?.let { "email" to it },
                experimentAudienceAgeGating?.let { "experiment_audience_age_gating" to it },
                experimentAudienceContentGif?.let { "experiment_audience_content_gif" to it.value },
                experimentAudienceContentThumbnailPlayOverlay?.let { "experiment_audience_content_thumbnail_play_overlay" to it },
                experimentAudienceContentTitleCharacterCount?.let { "experiment_audience_content_title_character_count" to it },
                experimentAudienceFall2024Onboarding?.let { "experiment_audience_fall_2024_onboarding" to it },
                experimentAudienceInAppTeamSub?.let { "experiment_audience_in_app_team_sub" to it },
                experimentAudienceRemoveLiveLocationPrompt?.let { "experiment_audience_remove_live_location_prompt" to it },
                experimentAudienceRosterWizard?.let { "experiment_audience_roster_wizard" to it },
                experimentAudienceScheduleOnboardingWizard?.let { "experiment_audience_schedule_onboarding_wizard" to it },
                experimentAudienceStripeCreditCardRequired?.let { "experiment_audience_stripe_credit_card_required" to it },
                experimentAudienceStripeTeamCreate?.let { "experiment_audience_stripe_team_create" to it },
                experimentAudienceSwipeCreateTeam?.let { "experiment_audience_swipe_create_team" to it },
                isTs1OrgConnected?.let { "is_ts1_org_connected" to it },
                marketingOptIn?.let { "marketing_opt_in" to it },
                notificationsEnabled?.let { "notifications_enabled" to it },
                onboardingInviteTsplusContentAvailable?.let { "onboarding_invite_tsplus_content_available" to it },
                onboardingInviteTsplusRolloutGroup?.let { "onboarding_invite_tsplus_rollout_group" to it },
                rcSubscriptionStatus?.let { "rc_subscription_status" to it },
                selectedTeamActiveRole?.let { "selected_team_active_role" to it },
                selectedTeamAgeGroup?.let { "selected_team_age_group" to it },
                selectedTeamDivisionRootId?.let { "selected_team_division_root_id" to it },
                selectedTeamHighestRole?.let { "selected_team_highest_role" to it },
                selectedTeamId?.let { "selected_team_id" to it },
                selectedTeamInferredContentAge?.let { "selected_team_inferred_content_age" to it },
                selectedTeamIsAdEligible?.let { "selected_team_is_ad_eligible" to it },
                selectedTeamIsPaid?.let { "selected_team_is_paid" to it },
                selectedTeamOrgId?.let { "selected_team_org_id" to it },
                selectedTeamSport?.let { "selected_team_sport" to it },
                ts1TeamCount?.let { "ts1_team_count" to it },
                ts1TsPlusSubscriptionEntitlements?.let { "ts1_ts_plus_subscription_entitlements" to it },
                tsplusSubscriptionTier?.let { "tsplus_subscription_tier" to it },
                utmCampaign?.let { "utm_campaign" to it },
                utmContent?.let { "utm_content" to it },
                utmMedium?.let { "utm_medium" to it },
                utmSource?.let { "utm_source" to it },
                utmTerm?.let { "utm_term" to it },
                vpnInUse?.let { "vpn_in_use" to it },
            ).toTypedArray()
        )
    }

    // The value string, not the constant name, is what gets sent, so renaming a constant leaves
    // the payload unchanged but editing a value changes it. PAID_MARKETING sends "paid marketing"
    // with a space, not an underscore.
    public enum class AccountAttributionSource(val value: String) {
        ORGANIC("organic"),

        PAID_MARKETING("paid marketing"),
    }

    // Sent as the lowercase value string through appDisplayMode.value. Renaming a constant does
    // not change what is recorded.
    public enum class AppDisplayMode(val value: String) {
        LIGHT("light"),

        DARK("dark"),
    }

    // Each value repeats its constant name in lowercase. Only the value reaches the map, as the
    // experiment_audience_content_gif trait.
    public enum class ExperimentAudienceContentGif(val value: String) {
        ANIMATION_VARIANT_1("animation_variant_1"),

        ANIMATION_VARIANT_2("animation_variant_2"),

        NO_ANIMATION("no_animation"),
    }
}
