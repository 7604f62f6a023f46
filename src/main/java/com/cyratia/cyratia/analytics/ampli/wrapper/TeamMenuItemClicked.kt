/*
 * Builds a Team Menu Item Clicked event for the Amplitude Android SDK. Its only property,
 * item_name, is the display text of the chosen ItemName constant; for example, INVOICING becomes
 * "Invoicing".
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

class TeamMenuItemClicked(
    itemName: ItemName, 
): BaseEvent() {
    @Suppress("unused")
    enum class ItemName(val value: String) {
        AVAILABILITY("Availability"),
        PHOTOS("Photos"),
        STATISTICS("Statistics"),
        FILES("Files"),
        TEAM_STORE("Team Store"),
        INVOICING("Invoicing"),
        TRACKING("Tracking"),
        FUNDRAISING("Fundraising"),
        NOTIFICATION_PREFERENCES("Notification Preferences"),
        REGISTRATION_INSURANCE("Registration Insurance"),
        RECRUITING("Recruiting"),
    }

    init {
        eventType = "Team Menu Item Clicked"
        // Constant names are never sent; only value is.
        eventProperties = mutableMapOf(
            "item_name" to itemName.value,
        )

    }
}
