package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Navigation Started.
public class NavigationStarted(
    // The name of the app used for navigation.
    navigationAppLabel: String,
    // The name of the screen.
    screenName: ScreenName,
    // The package of the app used for navigation.
    navigationAppPackage: String? = null
) : BaseEvent() {
    /**
     * Properties are set once at construction; mutableMapOf keeps insertion order, so keys run
     * label, then package if given, then screen name.
     */
    init {
        // This string is the tracked event name; changing it records a new event rather than
        // renaming this one.
        eventType = "Navigation Started"
        // The map starts with only the required label; the other two keys are added below.
        eventProperties = mutableMapOf<String, Any?>(
            "navigation_app_label" to navigationAppLabel,
        ).apply {
            // Skipped when navigationAppPackage is null, so the key is absent rather than null.
            // Example: label "Maps", no package, HOME gives {navigation_app_label=Maps,
            // screen_name=Home}.
            navigationAppPackage?.let{ put("navigation_app_package", it) }
            // screen_name is always added, after the optional package, as the value string, so
            // HOME goes out as "Home".
            put("screen_name", screenName.value)
        }
    }

    // The name of the screen.
    public enum class ScreenName(public val value: String) {
        // Home
        HOME("Home"),
        // Schedule
        SCHEDULE("Schedule"),
        // Roster
        ROSTER("Roster"),
        // Team Store
        TEAM_STORE("Team Store"),
        // Fundraising
        FUNDRAISING("Fundraising"),
        // Subscriptions
        SUBSCRIPTIONS("Subscriptions"),
        // Messages
        MESSAGES("Messages"),
        // Content
        CONTENT("Content"),
        // Welcome
        WELCOME("Welcome"),
        /**
         * Sends "Onboarding: Role Selection"; the colon and spacing exist only in the value
         * string, so matching tracked data must use value, not the constant name.
         */
        ONBOARDING_ROLE_SELECTION("Onboarding: Role Selection"),
        /**
         * Same ONBOARDING_ to "Onboarding: " mapping; tracked as "Onboarding: Create Password".
         */
        ONBOARDING_CREATE_PASSWORD("Onboarding: Create Password"),
        /**
         * Tracked as "Onboarding: Create Team"; each constant has its own string, so similar
         * screens stay distinct in the data.
         */
        ONBOARDING_CREATE_TEAM("Onboarding: Create Team"),
        // Add Roster
        ONBOARDING_ADD_YOUR_ROSTER("Onboarding: Add Your Roster"),
        // Quick Add Roster
        QUICK_ADD_ROSTER("Quick Add Roster"),
        // Import Roster From Team
        IMPORT_ROSTER_FROM_TEAM("Import Roster from Team"),
        /**
         * Sends "Roster from Computer" with a lowercase "from"; the value string, not the constant
         * name, sets the casing.
         */
        ROSTER_FROM_COMPUTER("Roster from Computer"),
        // Send Invitations
        SEND_INVITATIONS("Send Invitations"),
        // Schedule Team Setup Wizard
        SCHEDULE_TEAM_SETUP_WIZARD("Schedule Team Setup Wizard"),
        // Add Roster Profile
        ADD_ROSTER_PROFILE("Add Roster Profile"),
        // Availability Upsell
        AVAILABILITY_UPSELL("Availability Upsell"),
        // Photos and Files Upsell
        PHOTOS_AND_FILES_UPSELL("Photos and Files Upsell"),
        // Stats and More Upsell
        STATS_AND_MORE_UPSELL("Stats and More Upsell"),
        // Onboarding Team Member
        ONBOARDING_TEAM_MEMBER("Onboarding: Team Member"),
        // Onboarding Looking For Team
        ONBOARDING_LOOKING_FOR_TEAM("Onboarding: Looking for Team"),
        // Enter Email Log In
        ENTER_EMAIL_LOG_IN("Enter Email Log In"),
        // Enter Password Log In
        ENTER_PASSWORD_LOG_IN("Enter Password Log In"),
        // Tracking Upsell
        TRACKING_UPSELL("Tracking Upsell"),
        // Web Log In
        WEB_LOG_IN("Web Log In"),
        // Team Setup Team Settings
        TEAM_SETUP_TEAM_SETTINGS("Team Setup Team Settings"),
        // Enter Email Sign Up
        ONBOARDING_ENTER_EMAIL_SIGN_UP("Onboarding: Enter Email Sign Up"),
        // Manager Team Setup Wizard
        ONBOARDING_MANAGER_TEAM_SETUP_WIZARD("Onboarding: Manager Team Setup Wizard"),
        // Add Team Manager
        ADD_TEAM_MANAGER("Add Team Manager"),
        // Onboarding: Create Account
        ONBOARDING_CREATE_ACCOUNT("Onboarding: Create Account"),
        // Explore Plans Prompt
        EXPLORE_PLANS_PROMPT("Explore Plans Prompt"),
        // Onboarding: Enter Email
        ONBOARDING_ENTER_EMAIL("Onboarding: Enter Email"),
        // Onboarding: Enter Password
        ONBOARDING_ENTER_PASSWORD("Onboarding: Enter Password"),
        // Schedule Team Setup Partners
        SCHEDULE_TEAM_SETUP_PARTNERS("Schedule Team Setup Partners"),
        // Import Roster From Contacts
        IMPORT_ROSTER_FROM_CONTACTS("Import Roster from Contacts"),
        /**
         * Only value is sent, never the ordinal, so where a constant sits in this list, as with
         * UNKNOWN below, does not affect tracked data.
         */
        TEAM_SELECTION("Team Selection"),
        // Onboarding: Add Event
        ONBOARDING_ADD_EVENT("Onboarding: Add Event"),
        // Unknown
        UNKNOWN("Unknown"),
        // Onboarding: Parent or Fan
        ONBOARDING_PARENT_OR_FAN("Onboarding: Parent or Fan"),
        // User Activation: Create Password
        USER_ACTIVATION_CREATE_PASSWORD("User Activation: Create Password"),
        // User Activation: Login
        USER_ACTIVATION_LOGIN("User Activation: Login"),
        // Invite Accept: Parent Player Selection
        INVITE_ACCEPT_PARENT_PLAYER_SELECTION("Invite Accept: Parent Player Selection"),
        // Invite Accept: Player Profile Details
        INVITE_ACCEPT_PLAYER_PROFILE_DETAILS("Invite Accept: Player Profile Details"),
        // Invite Accept: Parent Profile Details
        INVITE_ACCEPT_PARENT_PROFILE_DETAILS("Invite Accept: Parent Profile Details"),
        // Invite Accept: Add Contact
        INVITE_ACCEPT_ADD_CONTACT("Invite Accept: Add Contact"),
        // Invite Accept: NCSA
        INVITE_ACCEPT_NCSA("Invite Accept: NCSA"),
        // Invite Accept: Setup Complete
        INVITE_ACCEPT_SETUP_COMPLETE("Invite Accept: Setup Complete"),
        // Dashboard
        DASHBOARD("Dashboard"),
        // Enter Billing Info
        ENTER_BILLING_INFO("Enter Billing Info"),
        // Onboarding: Enter Billing Info
        ONBOARDING_ENTER_BILLING_INFO("Onboarding: Enter Billing Info"),
        // Onboarding: Resend Invite
        ONBOARDING_RESEND_INVITE("Onboarding: Resend Invite"),
        // Onboarding: Create Account FALL 2024
        ONBOARDING_CREATE_ACCOUNT_FALL_2024("Onboarding: Create Account FALL 2024"),
        // Onboarding: Create or Join Team FALL 2024
        ONBOARDING_CREATE_OR_JOIN_TEAM_FALL_2024("Onboarding: Create or Join Team FALL 2024"),
        // Onboarding: Create Team FALL 2024
        ONBOARDING_CREATE_TEAM_FALL_2024("Onboarding: Create Team FALL 2024"),
        // Onboarding: Select Plan FALL 2024
        ONBOARDING_SELECT_PLAN_FALL_2024("Onboarding: Select Plan FALL 2024"),
        // Onboarding: Create Plan Success FALL 2024
        ONBOARDING_CREATE_PLAN_SUCCESS_FALL_2024("Onboarding: Create Plan Success FALL 2024"),
        // My Account: Billing Summary
        MY_ACCOUNT_BILLING_SUMMARY("My Account: Billing Summary"),
        // My Account: Manage My Teams
        MY_ACCOUNT_MANAGE_MY_TEAMS("My Account: Manage My Teams"),
        // Alert List
        ALERT_LIST("Alert List"),
        // Archived Chat List
        ARCHIVED_CHAT_LIST("Archived Chat List"),
        // Chat List
        CHAT_LIST("Chat List"),
        // Email List
        EMAIL_LIST("Email List"),
        // Photos
        PHOTOS("Photos"),
        // Post Game Report
        POST_GAME_REPORT("Post Game Report"),
        // Post List
        POST_LIST("Post List"),
        // Statistics
        STATISTICS("Statistics"),
        // Roster Limit Upsell
        ROSTER_LIMIT_UPSELL("Roster Limit Upsell"),
        // New Email
        NEW_EMAIL("New Email"),
        // Invite Accept: TS+ Offer
        INVITE_ACCEPT_TS_OFFER("Invite Accept: TS+ Offer"),
        // Onboarding: Select Plan April 2025
        ONBOARDING_SELECT_PLAN_APRIL_2025("Onboarding: Select Plan April 2025"),
        // Invite Accept: TS+ Offer May 2025
        INVITE_ACCEPT_TS_OFFER_MAY_2025("Invite Accept: TS+ Offer May 2025"),
        // TS1 Interstitial
        TS_1_INTERSTITIAL("TS1 Interstitial"),
        // Onboarding: Team Subscription Offer
        ONBOARDING_TEAM_SUBSCRIPTION_OFFER("Onboarding: Team Subscription Offer"),
        // Account Settings
        ACCOUNT_SETTINGS("Account Settings"),
        // TS1 Password Reset Interstitial
        TS_1_PASSWORD_RESET_INTERSTITIAL("TS1 Password Reset Interstitial"),
        /**
         * Sends "NPS Question"; constant names are never sent, only these value strings.
         */
        NPS_QUESTION("NPS Question"),
        // Net Promoter Score - Thank You
        NPS_THANK_YOU("NPS Thank You"),
        // Net Promoter Score - Follow Up
        NPS_FOLLOW_UP("NPS Follow Up"),
        // Net Promoter Score - Outreach
        NPS_OUTREACH("NPS Outreach"),
        // Event Detail
        EVENT_DETAIL("Event Detail"),
        // Location Detail
        LOCATION_DETAIL("Location Detail"),
    }
}
