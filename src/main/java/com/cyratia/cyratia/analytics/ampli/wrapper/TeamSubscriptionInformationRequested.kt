/*
 * Builds a Team Subscription Information Requested event for the Amplitude Android SDK, recording
 * which screen it came from and which team it concerns. The constructor takes a ScreenName
 * constant and a team id string. The init block sends the constant's display text under
 * screen_name and the id unchanged under team_id.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
 * Example: passing ScreenName.EXPLORE_PLANS_PROMPT and a team id t yields the properties
 * {"screen_name" to "Explore Plans Prompt", "team_id" to t}. teamId is a non-null String and is
 * passed through without any check or formatting.
 */
class TeamSubscriptionInformationRequested(
    screenName: ScreenName, 
    teamId: String, 
): BaseEvent() {
    /**
     * This is a separate copy of the screen list in ScreenViewed, with the same constants and
     * strings. The two enums are not linked, so an edit to one must be repeated in the other for
     * both events to report the same screen names. Code holding a ScreenViewed.ScreenName has to
     * convert it before using it here, for example with valueOf(other.name), which works because
     * the constant names match.
     */
    @Suppress("unused")
    enum class ScreenName(val value: String) {
        HOME("Home"),
        SCHEDULE("Schedule"),
        ROSTER("Roster"),
        TEAM_STORE("Team Store"),
        FUNDRAISING("Fundraising"),
        SUBSCRIPTIONS("Subscriptions"),
        MESSAGES("Messages"),
        CONTENT("Content"),
        WELCOME("Welcome"),
        ONBOARDING_ROLE_SELECTION("Onboarding: Role Selection"),
        ONBOARDING_CREATE_PASSWORD("Onboarding: Create Password"),
        ONBOARDING_CREATE_TEAM("Onboarding: Create Team"),
        ONBOARDING_ADD_YOUR_ROSTER("Onboarding: Add Your Roster"),
        QUICK_ADD_ROSTER("Quick Add Roster"),
        IMPORT_ROSTER_FROM_TEAM("Import Roster from Team"),
        ROSTER_FROM_COMPUTER("Roster from Computer"),
        SEND_INVITATIONS("Send Invitations"),
        SCHEDULE_TEAM_SETUP_WIZARD("Schedule Team Setup Wizard"),
        ADD_ROSTER_PROFILE("Add Roster Profile"),
        AVAILABILITY_UPSELL("Availability Upsell"),
        PHOTOS_AND_FILES_UPSELL("Photos and Files Upsell"),
        STATS_AND_MORE_UPSELL("Stats and More Upsell"),
        ONBOARDING_TEAM_MEMBER("Onboarding: Team Member"),
        ONBOARDING_LOOKING_FOR_TEAM("Onboarding: Looking for Team"),
        ENTER_EMAIL_LOG_IN("Enter Email Log In"),
        ENTER_PASSWORD_LOG_IN("Enter Password Log In"),
        TRACKING_UPSELL("Tracking Upsell"),
        WEB_LOG_IN("Web Log In"),
        ONBOARDING_ENTER_BILLING_INFO("Onboarding: Enter Billing Info"),
        TEAM_SETUP_TEAM_SETTINGS("Team Setup Team Settings"),
        ONBOARDING_ENTER_EMAIL_SIGN_UP("Onboarding: Enter Email Sign Up"),
        ONBOARDING_MANAGER_TEAM_SETUP_WIZARD("Onboarding: Manager Team Setup Wizard"),
        ADD_TEAM_MANAGER("Add Team Manager"),
        ONBOARDING_CREATE_ACCOUNT("Onboarding: Create Account"),
        EXPLORE_PLANS_PROMPT("Explore Plans Prompt"),
        ONBOARDING_ENTER_EMAIL("Onboarding: Enter Email"),
        ONBOARDING_ENTER_PASSWORD("Onboarding: Enter Password"),
        SCHEDULE_TEAM_SETUP_PARTNERS("Schedule Team Setup Partners"),
        IMPORT_ROSTER_FROM_CONTACTS("Import Roster from Contacts"),
        TEAM_SELECTION("Team Selection"),
        ONBOARDING_ADD_EVENT("Onboarding: Add Event"),
        UNKNOWN("Unknown"),
        ONBOARDING_PARENT_OR_FAN("Onboarding: Parent or Fan"),
        USER_ACTIVATION_CREATE_PASSWORD("User Activation: Create Password"),
        USER_ACTIVATION_LOGIN("User Activation: Login"),
        INVITE_ACCEPT_PARENT_PLAYER_SELECTION("Invite Accept: Parent Player Selection"),
        INVITE_ACCEPT_PLAYER_PROFILE_DETAILS("Invite Accept: Player Profile Details"),
        INVITE_ACCEPT_PARENT_PROFILE_DETAILS("Invite Accept: Parent Profile Details"),
        INVITE_ACCEPT_ADD_CONTACT("Invite Accept: Add Contact"),
        INVITE_ACCEPT_NCSA("Invite Accept: NCSA"),
        INVITE_ACCEPT_SETUP_COMPLETE("Invite Accept: Setup Complete"),
        DASHBOARD("Dashboard"),
    }

    init {
        // Amplitude identifies the event by this exact string, so changing it reports the event
        // under a new name.
        eventType = "Team Subscription Information Requested"
        eventProperties = mutableMapOf(
            "screen_name" to screenName.value,
            "team_id" to teamId,
        )

    }
}
