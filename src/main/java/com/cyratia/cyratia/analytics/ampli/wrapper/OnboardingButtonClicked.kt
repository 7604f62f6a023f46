package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User interacted with a clickable button in the Enterprise Onboarding flow.

### Details
 * The following fields are required: onboarding_button_name, screen_name

### Properties
 * **onboarding_button_name** :This is a controlled vocab list of all clickable button names across enterprise onboarding — users should only be able to pick from this list once this event type is selected. *string* _(required)_ _(Allowed values: Login, Signup, Next, Coach or Manager, Team Member, Parent or Fan, Looking for a team, Skip, Add Game/Event, Maybe Later, Yes I'm Interested, Email me a login link, Create new team, Invite my Team Manager, How can a Family Member invite me, Send Request, Explore Plans, Email Team Owner)_
 * **screen_name** :The name of the onboarding screen that is the source of the click. *string* _(required)_ _(Allowed values: Home, Schedule, Roster, Team Store, Fundraising, Subscriptions, Messages, Content, Welcome, Onboarding: Role Selection, Onboarding: Create Password, Onboarding: Create Team, Onboarding: Add Your Roster, Quick Add Roster, Import Roster from Team, Roster from Computer, Send Invitations, Schedule Team Setup Wizard, Add Roster Profile, Availability Upsell, Photos and Files Upsell, Stats and More Upsell, Onboarding: Team Member, Onboarding: Looking for Team, Enter Email Log In, Enter Password Log In, Tracking Upsell, Web Log In, Onboarding: Enter Billing Info, Team Setup Team Settings, Onboarding: Enter Email Sign Up, Onboarding: Manager Team Setup Wizard, Add Team Manager, Onboarding: Create Account, Explore Plans Prompt, Onboarding: Enter Email, Onboarding: Enter Password, Schedule Team Setup Partners, Import Roster from Contacts, Team Selection, Onboarding: Add Event, Unknown, Onboarding: Parent or Fan, User Activation: Create Password, User Activation: Login, Invite Accept: Parent Player Selection, Invite Accept: Player Profile Details, Invite Accept: Parent Profile Details, Invite Accept: Add Contact, Invite Accept: NCSA, Invite Accept: Setup Complete, Dashboard)_
 */
public class OnboardingButtonClicked(
    /**
    This is a controlled vocab list of all clickable button names across enterprise onboarding — users should only be able to pick from this list once this event type is selected.

    Allowed values: Login, Signup, Next, Coach or Manager, Team Member, Parent or Fan, Looking for a team, Skip, Add Game/Event, Maybe Later, Yes I'm Interested, Email me a login link, Create new team, Invite my Team Manager, How can a Family Member invite me, Send Request, Explore Plans, Email Team Owner
     */
    onboardingButtonName: OnboardingButtonName,

    /**
    The name of the onboarding screen that is the source of the click.

    Allowed values: Home, Schedule, Roster, Team Store, Fundraising, Subscriptions, Messages, Content, Welcome, Onboarding: Role Selection, Onboarding: Create Password, Onboarding: Create Team, Onboarding: Add Your Roster, Quick Add Roster, Import Roster from Team, Roster from Computer, Send Invitations, Schedule Team Setup Wizard, Add Roster Profile, Availability Upsell, Photos and Files Upsell, Stats and More Upsell, Onboarding: Team Member, Onboarding: Looking for Team, Enter Email Log In, Enter Password Log In, Tracking Upsell, Web Log In, Onboarding: Enter Billing Info, Team Setup Team Settings, Onboarding: Enter Email Sign Up, Onboarding: Manager Team Setup Wizard, Add Team Manager, Onboarding: Create Account, Explore Plans Prompt, Onboarding: Enter Email, Onboarding: Enter Password, Schedule Team Setup Partners, Import Roster from Contacts, Team Selection, Onboarding: Add Event, Unknown, Onboarding: Parent or Fan, User Activation: Create Password, User Activation: Login, Invite Accept: Parent Player Selection, Invite Accept: Player Profile Details, Invite Accept: Parent Profile Details, Invite Accept: Add Contact, Invite Accept: NCSA, Invite Accept: Setup Complete, Dashboard
     */
    screenName: ScreenName,
    ) : BaseEvent() {
        public enum class OnboardingButtonName(public val `value`: String) {
            /**
            Login
             */
            LOGIN("Login"),

            /**
            Signup
             */
            SIGNUP("Signup"),

            /**
            Next
             */
            NEXT("Next"),

            /**
            Coach or Manager
             */
            COACH_OR_MANAGER("Coach or Manager"),

            /**
            Team Member
             */
            TEAM_MEMBER("Team Member"),

            /**
            Parent or Fan
             */
            PARENT_OR_FAN("Parent or Fan"),

            /**
            Looking for a team
             */
            LOOKING_FOR_A_TEAM("Looking for a team"),

            /**
            Skip
             */
            SKIP("Skip"),

            /**
            Add Game/Event
             */
            ADD_GAME_EVENT("Add Game/Event"),

            /**
            Maybe Later
             */
            MAYBE_LATER("Maybe Later"),

            /**
            Yes I'm Interested
             */
            YES_IM_INTERESTED("Yes I'm Interested"),

            /**
            Email me a login link
             */
            EMAIL_ME_A_LOGIN_LINK("Email me a login link"),

            /**
            Create new team
             */
            CREATE_NEW_TEAM("Create new team"),

            /**
            Invite my Team Manager
             */
            INVITE_MY_TEAM_MANAGER("Invite my Team Manager"),

            /**
            How can a Family Member invite me
             */
            HOW_CAN_A_FAMILY_MEMBER_INVITE_ME("How can a Family Member invite me"),

            /**
            Send Request
             */
            SEND_REQUEST("Send Request"),

            /**
            Explore Plans
             */
            EXPLORE_PLANS("Explore Plans"),

            /**
            Email Team Owner
             */
            EMAIL_TEAM_OWNER("Email Team Owner")
        }
        /**
         * ScreenName holds every allowed screen_name. This includes main tabs such as Home and
         * Schedule as well as onboarding, activation and invite screens. Colons and spaces in the
         * strings become underscores in the names, so ONBOARDING_ROLE_SELECTION carries
         * "Onboarding: Role Selection". Several strings share a prefix. ONBOARDING_ENTER_EMAIL
         * sends "Onboarding: Enter Email", while ONBOARDING_ENTER_EMAIL_SIGN_UP sends "Onboarding:
         * Enter Email Sign Up", so pick by the full string. UNKNOWN sits in the middle of the
         * list, not at the end, so code must not assume it is the last constant or detect it by
         * ordinal. "Send Invitations" also appears in RosterAddModeSelected.RosterAddMode as a
         * separate type.
         */
        public enum class ScreenName(public val `value`: String) {
            /**
            Home
             */
            HOME("Home"),

            /**
            Schedule
             */
            SCHEDULE("Schedule"),

            /**
            Roster
             */
            ROSTER("Roster"),

            /**
            Team Store
             */
            TEAM_STORE("Team Store"),

            /**
            Fundraising
             */
            FUNDRAISING("Fundraising"),

            /**
            Subscriptions
             */
            SUBSCRIPTIONS("Subscriptions"),

            /**
            Messages
             */
            MESSAGES("Messages"),

            /**
            Content
             */
            CONTENT("Content"),

            /**
            Welcome
             */
            WELCOME("Welcome"),

            /**
            Onboarding: Role Selection
             */
            ONBOARDING_ROLE_SELECTION("Onboarding: Role Selection"),

            /**
            Onboarding: Create Password
             */
            ONBOARDING_CREATE_PASSWORD("Onboarding: Create Password"),

            /**
            Onboarding: Create Team
             */
            ONBOARDING_CREATE_TEAM("Onboarding: Create Team"),

            /**
            Onboarding: Add Your Roster
             */
            ONBOARDING_ADD_YOUR_ROSTER("Onboarding: Add Your Roster"),

            /**
            Quick Add Roster
             */
            QUICK_ADD_ROSTER("Quick Add Roster"),

            /**
            Import Roster from Team
             */
            IMPORT_ROSTER_FROM_TEAM("Import Roster from Team"),

            /**
            Roster from Computer
             */
            ROSTER_FROM_COMPUTER("Roster from Computer"),

            /**
            Send Invitations
             */
            SEND_INVITATIONS("Send Invitations"),

            /**
            Schedule Team Setup Wizard
             */
            SCHEDULE_TEAM_SETUP_WIZARD("Schedule Team Setup Wizard"),

            /**
            Add Roster Profile
             */
            ADD_ROSTER_PROFILE("Add Roster Profile"),

            /**
            Availability Upsell
             */
            AVAILABILITY_UPSELL("Availability Upsell"),

            /**
            Photos and Files Upsell
             */
            PHOTOS_AND_FILES_UPSELL("Photos and Files Upsell"),

            /**
            Stats and More Upsell
             */
            STATS_AND_MORE_UPSELL("Stats and More Upsell"),

            /**
            Onboarding: Team Member
             */
            ONBOARDING_TEAM_MEMBER("Onboarding: Team Member"),

            /**
            Onboarding: Looking for Team
             */
            ONBOARDING_LOOKING_FOR_TEAM("Onboarding: Looking for Team"),

            /**
            Enter Email Log In
             */
            ENTER_EMAIL_LOG_IN("Enter Email Log In"),

            /**
            Enter Password Log In
             */
            ENTER_PASSWORD_LOG_IN("Enter Password Log In"),

            /**
            Tracking Upsell
             */
            TRACKING_UPSELL("Tracking Upsell"),

            /**
            Web Log In
             */
            WEB_LOG_IN("Web Log In"),

            /**
            Onboarding: Enter Billing Info
             */
            ONBOARDING_ENTER_BILLING_INFO("Onboarding: Enter Billing Info"),

            /**
            Team Setup Team Settings
             */
            TEAM_SETUP_TEAM_SETTINGS("Team Setup Team Settings"),

            /**
            Onboarding: Enter Email Sign Up
             */
            ONBOARDING_ENTER_EMAIL_SIGN_UP("Onboarding: Enter Email Sign Up"),

            /**
            Onboarding: Manager Team Setup Wizard
             */
            ONBOARDING_MANAGER_TEAM_SETUP_WIZARD("Onboarding: Manager Team Setup Wizard"),

            /**
            Add Team Manager
             */
            ADD_TEAM_MANAGER("Add Team Manager"),

            /**
            Onboarding: Create Account
             */
            ONBOARDING_CREATE_ACCOUNT("Onboarding: Create Account"),

            /**
            Explore Plans Prompt
             */
            EXPLORE_PLANS_PROMPT("Explore Plans Prompt"),

            /**
            Onboarding: Enter Email
             */
            ONBOARDING_ENTER_EMAIL("Onboarding: Enter Email"),

            /**
            Onboarding: Enter Password
             */
            ONBOARDING_ENTER_PASSWORD("Onboarding: Enter Password"),

            /**
            Schedule Team Setup Partners
             */
            SCHEDULE_TEAM_SETUP_PARTNERS("Schedule Team Setup Partners"),

            /**
            Import Roster from Contacts
             */
            IMPORT_ROSTER_FROM_CONTACTS("Import Roster from Contacts"),

            /**
            Team Selection
             */
            TEAM_SELECTION("Team Selection"),

            /**
            Onboarding: Add Event
             */
            ONBOARDING_ADD_EVENT("Onboarding: Add Event"),

            /**
            Unknown
             */
            UNKNOWN("Unknown"),

            /**
            Onboarding: Parent or Fan
             */
            ONBOARDING_PARENT_OR_FAN("Onboarding: Parent or Fan"),

            /**
            User Activation: Create Password
             */
            USER_ACTIVATION_CREATE_PASSWORD("User Activation: Create Password"),

            /**
            User Activation: Login
             */
            USER_ACTIVATION_LOGIN("User Activation: Login"),

            /**
            Invite Accept: Parent Player Selection
             */
            INVITE_ACCEPT_PARENT_PLAYER_SELECTION("Invite Accept: Parent Player Selection"),

            /**
            Invite Accept: Player Profile Details
             */
            INVITE_ACCEPT_PLAYER_PROFILE_DETAILS("Invite Accept: Player Profile Details"),

            /**
            Invite Accept: Parent Profile Details
             */
            INVITE_ACCEPT_PARENT_PROFILE_DETAILS("Invite Accept: Parent Profile Details"),

            /**
            Invite Accept: Add Contact
             */
            INVITE_ACCEPT_ADD_CONTACT("Invite Accept: Add Contact"),

            /**
            Invite Accept: NCSA
             */
            INVITE_ACCEPT_NCSA("Invite Accept: NCSA"),

            /**
            Invite Accept: Setup Complete
             */
            INVITE_ACCEPT_SETUP_COMPLETE("Invite Accept: Setup Complete"),

            /**
            Dashboard
             */
            DASHBOARD("Dashboard")
        }

        /**
         * Both required properties are always set, and this event has no optional ones.
         */
        init {
            // Changing this string makes the data arrive under a different event name.
            this.eventType = "Onboarding Button Clicked"
            val props = mutableMapOf<String, Any?>()
            // Button and screen are chosen independently. The types allow any button to be paired
            // with any screen, for example SKIP with DASHBOARD, and no check here limits the
            // combinations.
            props["onboarding_button_name"] = onboardingButtonName.value
            props["screen_name"] = screenName.value
            this.eventProperties = props
        }
    }
