/*
 * Builds an Amplitude analytics event for a button click, tagged with the screen it happened on.
 * The constructor takes one ScreenName. The init block then sets a fixed event type and puts that
 * screen's display string into the event properties. Because screens come from a closed enum,
 * callers can only report screens listed here, and a new screen needs a new constant with its
 * exact string.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Extends the library's BaseEvent, so an instance can be handed to the Amplitude client like any
 * other event; screenName is a plain constructor parameter, not a property, and is read only
 * during init.
 */
class Ts1AppButtonClicked(
    screenName: ScreenName,
): BaseEvent() {

    /**
     * Each constant maps to the exact string sent to analytics, and the Kotlin name itself is
     * never sent. Renaming a constant therefore changes nothing downstream, while editing its
     * string changes the reported value; for example, ONBOARDING_ROLE_SELECTION sends "Onboarding:
     * Role Selection".
     */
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
        /**
         * UNKNOWN is an ordinary entry sent as the plain string "Unknown"; nothing in this class
         * picks it by default.
         */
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
        ENTER_BILLING_INFO("Enter Billing Info"),
        ONBOARDING_ENTER_BILLING_INFO("Onboarding: Enter Billing Info"),
        ONBOARDING_RESEND_INVITE("Onboarding: Resend Invite"),
        ONBOARDING_CREATE_ACCOUNT_FALL_2024("Onboarding: Create Account FALL 2024"),
        ONBOARDING_CREATE_OR_JOIN_TEAM_FALL_2024("Onboarding: Create or Join Team FALL 2024"),
        ONBOARDING_CREATE_TEAM_FALL_2024("Onboarding: Create Team FALL 2024"),
        ONBOARDING_SELECT_PLAN_FALL_2024("Onboarding: Select Plan FALL 2024"),
        ONBOARDING_CREATE_PLAN_SUCCESS_FALL_2024("Onboarding: Create Plan Success FALL 2024"),
        MY_ACCOUNT_BILLING_SUMMARY("My Account: Billing Summary"),
        MY_ACCOUNT_MANAGE_MY_TEAMS("My Account: Manage My Teams"),
        ALERT_LIST("Alert List"),
        ARCHIVED_CHAT_LIST("Archived Chat List"),
        CHAT_LIST("Chat List"),
        EMAIL_LIST("Email List"),
        PHOTOS("Photos"),
        POST_GAME_REPORT("Post Game Report"),
        POST_LIST("Post List"),
        STATISTICS("Statistics"),
        ROSTER_LIMIT_UPSELL("Roster Limit Upsell"),
        NEW_EMAIL("New Email"),
        INVITE_ACCEPT_TS_OFFER("Invite Accept: TS+ Offer"),
        ONBOARDING_SELECT_PLAN_APRIL_2025("Onboarding: Select Plan April 2025"),
        INVITE_ACCEPT_TS_OFFER_MAY_2025("Invite Accept: TS+ Offer May 2025"),
        TS_1_INTERSTITIAL("TS1 Interstitial"),
        ONBOARDING_TEAM_SUBSCRIPTION_OFFER("Onboarding: Team Subscription Offer"),
        ACCOUNT_SETTINGS("Account Settings"),
        TS_1_PASSWORD_RESET_INTERSTITIAL("TS1 Password Reset Interstitial"),
        NPS_QUESTION("NPS Question"),
        NPS_THANK_YOU("NPS Thank You"),
        NPS_FOLLOW_UP("NPS Follow Up"),
        NPS_OUTREACH("NPS Outreach"),
        EVENT_DETAIL("Event Detail"),
        LOCATION_DETAIL("Location Detail"),
    }

    /**
     * Runs after BaseEvent's own construction and overwrites its eventType and eventProperties, so
     * every instance leaves construction with both set.
     */
    init {
        // All screens share this one event name, and clicks are told apart only by the screen_name
        // property.
        eventType = "TS1 App Button Clicked"
        // A fresh map per instance, so events never share properties; it holds exactly one entry.
        eventProperties = mutableMapOf<String, Any?>().apply {
            // For example, ScreenName.HOME yields screen_name = "Home".
            put("screen_name", screenName.value)
        }
    }
}
