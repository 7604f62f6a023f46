package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User viewed the paid team subscription page.

### Details
 * The following fields are required: team_subscription_cadence, team_subscription_page_skipped, team_subscription_plan_type

### Properties
 * **team_subscription_cadence** :Frequency of when the user pays (monthly or yearly installments) *string* _(required)_ _(Allowed values: Monthly, Annual)_
 * **team_subscription_page_skipped** :Used to record when someone goes straight from async to the manage team subscriptions page. *boolean* _(required)_ 
 * **team_subscription_plan_type** :The type of plan the business user is currently on depending on the set of features and ability to accept payments *string* _(required)_ 
 */
public class PaidTeamSubscriptionViewed(
    /**
    Frequency of when the user pays (monthly or yearly installments)

    Allowed values: Monthly, Annual
     */
    teamSubscriptionCadence: TeamSubscriptionCadence,

    /**
    Used to record when someone goes straight from async to the manage team subscriptions page.
     */
    teamSubscriptionPageSkipped: Boolean,

    /**
    The type of plan the business user is currently on depending on the set of features and ability to accept payments
     */
    teamSubscriptionPlanType: String,
    ) : BaseEvent() {
        /**
         * Only two cadences exist, and the string is sent, so ANNUAL is recorded as "Annual".
         * Adding a cadence means adding a constant here, since the parameter accepts nothing else.
         */
        public enum class TeamSubscriptionCadence(public val `value`: String) {
            /**
            Monthly
             */
            MONTHLY("Monthly"),

            /**
            Annual
             */
            ANNUAL("Annual")
        }

        /**
         * Unlike cadence, teamSubscriptionPlanType is a plain String. Any text, including an empty
         * one, passes through unchecked.
         */
        init {
            this.eventType = "Paid Team Subscription Viewed"
            val props = mutableMapOf<String, Any?>()
            props["team_subscription_cadence"] = teamSubscriptionCadence.value
            // The Boolean is sent as-is. Per the property description, true marks a user who went
            // straight to the manage team subscriptions page.
            props["team_subscription_page_skipped"] = teamSubscriptionPageSkipped
            props["team_subscription_plan_type"] = teamSubscriptionPlanType
            this.eventProperties = props
        }
    }
