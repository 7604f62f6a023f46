package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Users action of clicking to start, reactivate, or change payment info for a subscription.
 *
 * Tool: Amplitude
 */
class TeamSubscriptionButtonClicked private constructor() : BaseEvent() {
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
         * Unknown is an ordinary value and is sent as the text "Unknown", not as a missing
         * property. Pass it when no listed screen fits, since screenName cannot be null.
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
        /**
         * Several screens exist in more than one variant, such as Create Account and Create
         * Account FALL 2024. Each is a distinct string, so reports treat them as separate screens.
         */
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
        /**
         * Photos and Statistics share their strings with TeamMenuItemClicked.ItemName, but they
         * are sent under screen_name here and item_name there.
         */
        PHOTOS("Photos"),
        POST_GAME_REPORT("Post Game Report"),
        POST_LIST("Post List"),
        STATISTICS("Statistics"),
        ROSTER_LIMIT_UPSELL("Roster Limit Upsell"),
        NEW_EMAIL("New Email"),
        /**
         * The plus sign is kept in the sent value even though the constant name drops it. Go by
         * value, not by the name, when matching reports.
         */
        INVITE_ACCEPT_TS_OFFER("Invite Accept: TS+ Offer"),
        ONBOARDING_SELECT_PLAN_APRIL_2025("Onboarding: Select Plan April 2025"),
        INVITE_ACCEPT_TS_OFFER_MAY_2025("Invite Accept: TS+ Offer May 2025"),
        /**
         * The constant is spelled TS_1 but the value is "TS1" with no space or underscore. The
         * value is what is recorded.
         */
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
     * @param screenName The name of the screen. Values: [Home, Schedule, Roster, Team Store, Fundraising, Subscriptions, Messages, Content, Welcome, Onboarding: Role Selection, Onboarding: Create Password, Onboarding: Create Team, Onboarding: Add Your Roster, Quick Add Roster, Import Roster from Team, Roster from Computer, Send Invitations, Schedule Team Setup Wizard, Add Roster Profile, Availability Upsell, Photos and Files Upsell, Stats and More Upsell, Onboarding: Team Member, Onboarding: Looking for Team, Enter Email Log In, Enter Password Log In, Tracking Upsell, Web Log In, Team Setup Team Settings, Onboarding: Enter Email Sign Up, Onboarding: Manager Team Setup Wizard, Add Team Manager, Onboarding: Create Account, Explore Plans Prompt, Onboarding: Enter Email, Onboarding: Enter Password, Schedule Team Setup Partners, Import Roster from Contacts, Team Selection, Onboarding: Add Event, Unknown, Onboarding: Parent or Fan, User Activation: Create Password, User Activation: Login, Invite Accept: Parent Player Selection, Invite Accept: Player Profile Details, Invite Accept: Parent Profile Details, Invite Accept: Add Contact, Invite Accept: NCSA, Invite Accept: Setup Complete, Dashboard, Enter Billing Info, Onboarding: Enter Billing Info, Onboarding: Resend Invite, Onboarding: Create Account FALL 2024, Onboarding: Create or Join Team FALL 2024, Onboarding: Create Team FALL 2024, Onboarding: Select Plan FALL 2024, Onboarding: Create Plan Success FALL 2024, My Account: Billing Summary, My Account: Manage My Teams, Alert List, Archived Chat List, Chat List, Email List, Photos, Post Game Report, Post List, Statistics, Roster Limit Upsell, New Email, Invite Accept: TS+ Offer, Onboarding: Select Plan April 2025, Invite Accept: TS+ Offer May 2025, TS1 Interstitial, Onboarding: Team Subscription Offer, Account Settings, TS1 Password Reset Interstitial, NPS Question, NPS Thank You, NPS Follow Up, NPS Outreach, Event Detail, Location Detail]
     * @param subscriptionButtonName Users action of clicking to start, reactivate, or change payment info for a subscription.
     * @param teamSubscriptionPlanType The type of plan associated with the users team.
     */
    constructor(
        screenName: ScreenName,
        subscriptionButtonName: String,
        teamSubscriptionPlanType: String? = null,
    ) : this() {
        // The event name and keys are recorded as written, so editing them splits the data.
        // screen_name and subscription_button_name are always present. team_subscription_plan_type
        // is left out only when null; an empty string is still sent as an empty value.
        this.eventType = "Team Subscription Button Clicked"
        // Optional properties are only included when set
        this.eventProperties = mutableMapOf(
            "screen_name" to screenName.value,
            "subscription_button_name" to subscriptionButtonName,
            *(if (teamSubscriptionPlanType != null) arrayOf("team_subscription_plan_type" to teamSubscriptionPlanType) else arrayOf()),
        )
    }
}
