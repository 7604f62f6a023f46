/*
 * Builds the Amplitude event for a paid team subscription view. It always carries a cadence label
 * and adds a plan type only when one is passed.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class PaidTeamSubscriptionViewed(
    teamSubscriptionCadence: TeamSubscriptionCadence,
    teamSubscriptionPlanType: String? = null,
) : BaseEvent() {
    /**
     * A null plan type leaves the key out entirely. An empty string is not null, so it is sent as
     * given.
     */
    init {
        eventType = "Paid Team Subscription Viewed"
        // optional properties are only included when set
        eventProperties = mutableMapOf(
            "team_subscription_cadence" to teamSubscriptionCadence.value,
            *(if (teamSubscriptionPlanType != null) arrayOf("team_subscription_plan_type" to teamSubscriptionPlanType) else arrayOf()),
        )
    }

    enum class TeamSubscriptionCadence(
        val value: String,
    ) {
        MONTHLY("Monthly"),
        ANNUAL("Annual"),
    }
}
