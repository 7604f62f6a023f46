package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * A user has clicked an item in the team menu
 *
 * Tool: Amplitude
 */
class TeamMenuItemClicked private constructor() : BaseEvent() {
    /**
     * Only value is sent as item_name, so these strings must stay exactly as listed in the
     * itemName docs; the constant names are free to change.
     */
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
        RECRUITING("Recruiting")
    }

    /**
     * @param itemName (required) The name of the item that was clicked. Values: [Availability, Photos, Statistics, Files, Team Store, Invoicing, Tracking, Fundraising, Notification Preferences, Registration Insurance, Recruiting]
     */
    constructor(itemName: ItemName) : this() {
        this.eventType = "Team Menu Item Clicked"
        // There is a single required property, so this map always holds exactly one key.
        this.eventProperties = mutableMapOf(
            "item_name" to itemName.value,
        )
    }
}
