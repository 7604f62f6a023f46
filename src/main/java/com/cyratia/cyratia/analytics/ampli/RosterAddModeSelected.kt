/*
 * Builds the Amplitude event that records which roster add mode was picked, carrying that mode's
 * label as its one property.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class RosterAddModeSelected(
    rosterAddMode: RosterAddMode,
) : BaseEvent() {
    init {
        eventType = "Roster Add Mode Selected"
        eventProperties = mutableMapOf(
            "roster_add_mode" to rosterAddMode.value,
        )
    }

    /**
     * Some labels repeat ScreenName strings, such as Add Roster Profile and Send Invitations. They
     * are sent under roster_add_mode, so the key is what tells them apart.
     */
    enum class RosterAddMode(
        val value: String,
    ) {
        IMPORT_FROM_PHONE_CONTACTS("Import from Phone Contacts"),
        ROSTER_QUICK_ADD("Roster Quick Add"),
        ADD_ROSTER_PROFILE("Add Roster Profile"),
        SEND_INVITATIONS("Send Invitations"),
        IMPORT_FROM_ANOTHER_TEAM("Import from Another Team"),
        ADD_ROSTER_FROM_COMPUTER("Add Roster from Computer"),
        IMPORT_FROM_FILE("Import from File"),
    }
}
