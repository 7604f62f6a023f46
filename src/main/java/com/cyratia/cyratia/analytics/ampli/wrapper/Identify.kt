/*
 * Builds an identify event carrying user and selected-team attributes. Its type comes from
 * EventType.Identify. Each constructor argument becomes one snake_case property only when it is
 * non-null, so callers pass just the attributes they want to set and omit the rest. Enum arguments
 * are stored as their string value, not as the enum itself.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class Identify(
    accountAttributionSource: Identify.AccountAttributionSource? = null,
    email: String? = null,
    marketingOptIn: String? = null,
    notificationsEnabled: Boolean? = null,
    rcSubscriptionStatus: String? = null,
    selectedTeamActiveRole: String? = null,
    selectedTeamAgeGroup: String? = null,
    selectedTeamHighestRole: String? = null,
    selectedTeamId: Int? = null,
    selectedTeamInferredContentAge: String? = null,
    selectedTeamIsAdEligible: Boolean? = null,
    selectedTeamIsPaid: Boolean? = null,
    selectedTeamOrgId: String? = null,
    selectedTeamSport: String? = null,
    tsplusSubscriptionTier: String? = null,
) : BaseEvent() {
  
    init {
        
        // Takes the name from the shared EventType enum instead of a free-text type.
        this.eventType = EventType.Identify.value
        this.eventProperties = mutableMapOf<String, Any?>().apply {

            // Stores the enum's string, so PAID_MARKETING is written as "paid marketing".
            if (accountAttributionSource != null) {
              put("account_attribution_source", accountAttributionSource.value)
            }

            if (email != null) {
              put("email", email)
            }

            if (marketingOptIn != null) {
              put("marketing_opt_in", marketingOptIn)
            }

            // Booleans and the Int team id are stored with their own types, not turned into
            // strings.
            if (notificationsEnabled != null) {
              put("notifications_enabled", notificationsEnabled)
            }

            if (rcSubscriptionStatus != null) {
              put("rc_subscription_status", rcSubscriptionStatus)
            }

            if (selectedTeamActiveRole != null) {
              put("selected_team_active_role", selectedTeamActiveRole)
            }

            if (selectedTeamAgeGroup != null) {
              put("selected_team_age_group", selectedTeamAgeGroup)
            }

            if (selectedTeamHighestRole != null) {
              put("selected_team_highest_role", selectedTeamHighestRole)
            }

            if (selectedTeamId != null) {
              put("selected_team_id", selectedTeamId)
            }

            if (selectedTeamInferredContentAge != null) {
              put("selected_team_inferred_content_age", selectedTeamInferredContentAge)
            }

            if (selectedTeamIsAdEligible != null) {
              put("selected_team_is_ad_eligible", selectedTeamIsAdEligible)
            }

            if (selectedTeamIsPaid != null) {
              put("selected_team_is_paid", selectedTeamIsPaid)
            }

            if (selectedTeamOrgId != null) {
              put("selected_team_org_id", selectedTeamOrgId)
            }

            if (selectedTeamSport != null) {
              put("selected_team_sport", selectedTeamSport)
            }

            if (tsplusSubscriptionTier != null) {
              put("tsplus_subscription_tier", tsplusSubscriptionTier)
            }
            
        }
    }

    /**
     * These are the allowed attribution sources. value holds the string written to the event,
     * which uses a space where the constant name has an underscore.
     */
    public enum class AccountAttributionSource(val value: String) {
        ORGANIC("organic"),
        PAID_MARKETING("paid marketing"),
    }
}
