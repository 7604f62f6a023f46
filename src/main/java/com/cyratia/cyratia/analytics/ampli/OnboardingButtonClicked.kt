/*
 * Builds the Amplitude analytics event for a click on an onboarding button. The constructor takes
 * two enum arguments, and the init block turns them into the event's type name and a two-entry
 * property map, so the event is complete once it is constructed. The nested enums limit each
 * property to a fixed set of labels, and only their value strings reach the event, never the
 * constant names.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Both constructor arguments are plain parameters, not properties. They are read once in init and
 * afterwards exist only as strings inside eventProperties. Neither accepts null, so every instance
 * carries both keys.
 */
class OnboardingButtonClicked(
    onboardingButtonName: OnboardingButtonName,
    screenName: ScreenName,
) : BaseEvent() {
    init {
        // This literal, not the class name, names the event once it is sent. Renaming the class
        // leaves recorded data unchanged, while editing the string produces a differently named
        // event.
        eventType = "Onboarding Button Clicked"
        // Each enum contributes its value string, so NEXT with WELCOME yields
        // {"onboarding_button_name": "Next", "screen_name": "Welcome"}. The map is mutable, so
        // more properties can still be put on the instance after construction.
        eventProperties = mutableMapOf(
            "onboarding_button_name" to onboardingButtonName.value,
            "screen_name" to screenName.value,
        )
    }

    /**
     * Button labels sent as onboarding_button_name. A constant's name and its value string are
     * independent: renaming a constant changes only code, while editing a value string changes the
     * recorded text, and events already sent keep the old text.
     */
    enum class OnboardingButtonName(
        val value: String,
    ) {
        LOGIN("Login"),
        SIGNUP("Signup"),
        NEXT("Next"),
        COACH_OR_MANAGER("Coach or Manager"),
        TEAM_MEMBER("Team Member"),
        PARENT_OR_FAN("Parent or Fan"),
        LOOKING_FOR_A_TEAM("Looking for a team"),
        SKIP("Skip"),
        ADD_GAME_EVENT("Add Game/Event"),
        MAYBE_LATER("Maybe Later"),
        YES_IM_INTERESTED("Yes I'm Interested"),
        EMAIL_ME_A_LOGIN_LINK("Email me a login link"),
        CREATE_NEW_TEAM("Create new team"),
        INVITE_MY_TEAM_MANAGER("Invite my Team Manager"),
        HOW_CAN_A_FAMILY_MEMBER_INVITE_ME("How can a Family Member invite me"),
        SEND_REQUEST("Send Request"),
        EXPLORE_PLANS("Explore Plans"),
        EMAIL_TEAM_OWNER("Email Team Owner"),
        RESEND_INVITE("Resend Invite"),
        JOIN_TEAM("Join Team"),
        CTN("Ctn"),
        DONT_KNOW_WHEN_SEASON_STARTS("Don't Know When Season Starts"),
        NCSA_STEP_1_YES("NCSA Step 1 Yes"),
        NCSA_STEP_1_NO("NCSA Step 1 No"),
        NCSA_STEP_2_SAVE_AND_CONTINUE("NCSA Step 2 Save and Continue"),
        NCSA_STEP_2_SKIP("NCSA Step 2 Skip"),
        /**
         * The recorded text can differ from the constant's spelling, as here with the plus sign.
         * Searches of the collected data must use the value string, not the constant name.
         */
        SKIP_TS("Skip TS+"),
        START_TS("Start TS+"),
        ADD_ANOTHER_PLAYER("Add another player"),
    }

    /**
     * Screen labels sent as screen_name. Some entries differ only by a prefix, such as
     * ENTER_BILLING_INFO and ONBOARDING_ENTER_BILLING_INFO, and each sends its own full string, so
     * they are reported as separate screens.
     */
    enum class ScreenName(
        val value: String,
    ) {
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
         * UNKNOWN is an ordinary value that sends the text Unknown. screenName has no default and
         * cannot be null, so a caller without a specific screen still has to pass some constant,
         * such as this one.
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
         * These suffixed entries sit alongside unsuffixed ones such as ONBOARDING_CREATE_ACCOUNT.
         * Because the strings differ, the two are counted as distinct screens.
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
        PHOTOS("Photos"),
        POST_GAME_REPORT("Post Game Report"),
        POST_LIST("Post List"),
        STATISTICS("Statistics"),
        ROSTER_LIMIT_UPSELL("Roster Limit Upsell"),
        NEW_EMAIL("New Email"),
        INVITE_ACCEPT_TS_OFFER("Invite Accept: TS+ Offer"),
        ONBOARDING_SELECT_PLAN_APRIL_2025("Onboarding: Select Plan April 2025"),
        INVITE_ACCEPT_TS_OFFER_MAY_2025("Invite Accept: TS+ Offer May 2025"),
        /**
         * The value drops the underscore that the constant has between TS and 1, so the recorded
         * text reads TS1.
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
}
