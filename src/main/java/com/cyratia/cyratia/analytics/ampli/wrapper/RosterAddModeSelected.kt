package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
An event to track when a user has chosen to add a roster some way

### Details
 * The following fields are required: roster_add_mode

### Properties
 * **roster_add_mode** :How the roster is added to a team. *string* _(required)_ _(Allowed values: Import from Phone Contacts, Roster Quick Add, Add Roster Profile, Send Invitations, Import from Another Team, Add Roster from Computer, Import from File)_
 */
public class RosterAddModeSelected(
    /**
    How the roster is added to a team.

    Allowed values: Import from Phone Contacts, Roster Quick Add, Add Roster Profile, Send Invitations, Import from Another Team, Add Roster from Computer, Import from File
     */
    rosterAddMode: RosterAddMode,
    ) : BaseEvent() {
        /**
         * These strings differ from similar ScreenName strings. ROSTER_QUICK_ADD sends "Roster
         * Quick Add", while OnboardingButtonClicked.ScreenName.QUICK_ADD_ROSTER sends "Quick Add
         * Roster", so the two enums cannot be mapped onto each other by name or value.
         */
        public enum class RosterAddMode(public val `value`: String) {
            /**
            Import from Phone Contacts
             */
            IMPORT_FROM_PHONE_CONTACTS("Import from Phone Contacts"),

            /**
            Roster Quick Add
             */
            ROSTER_QUICK_ADD("Roster Quick Add"),

            /**
            Add Roster Profile
             */
            ADD_ROSTER_PROFILE("Add Roster Profile"),

            /**
            Send Invitations
             */
            SEND_INVITATIONS("Send Invitations"),

            /**
            Import from Another Team
             */
            IMPORT_FROM_ANOTHER_TEAM("Import from Another Team"),

            /**
            Add Roster from Computer
             */
            ADD_ROSTER_FROM_COMPUTER("Add Roster from Computer"),

            /**
            Import from File
             */
            IMPORT_FROM_FILE("Import from File")
        }

        init {
            // The single required property is always set, and there are no optional ones.
            this.eventType = "Roster Add Mode Selected"
            val props = mutableMapOf<String, Any?>()
            props["roster_add_mode"] = rosterAddMode.value
            this.eventProperties = props
        }
    }
