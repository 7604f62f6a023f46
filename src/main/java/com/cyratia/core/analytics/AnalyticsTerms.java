/*
 * Defines the fixed vocabulary for analytics reporting: int indices for custom dimensions, role
 * names, and String texts for event categories, actions, labels and screen names. Every member is
 * a public static final field set from a literal, so each is a compile-time constant that javac
 * copies into any class that reads it. Editing a value here therefore changes what a caller sends
 * only after that caller is recompiled. The class holds no mutable state and no methods, so no
 * call order applies. Several fields under different names share the same text, and a receiver
 * given only the string cannot tell which field produced it.
 */
package com.cyratia.core.analytics;

/**
 * Identify the words used to define events used in the application
 * <p>
 * standard category and action : to avoid errors in the views only static constants will be use
 * <p>
 */


@SuppressWarnings({"unused", "WeakerAccess"})
public class AnalyticsTerms {
    //Dimension Terms
    public static final int ROLE_DIMENSION = 1;
    // The dimension indices run from 1 to 6, ROLE_DIMENSION being 1, with no gaps or repeats, so
    // the next unused value is 7.
    public static final int SPORT_NAME_DIMENSION = 2;
    public static final int TEAM_PLAN_DIMENSION = 3;
    public static final int USER_ID_DIMENSION = 4;
    public static final int TEAM_ID_DIMENSION = 5;
    public static final int PAYMENT_PROVIDER_DIMENSION = 6;

    //Role Terms
    public static final String OWNER = "Team Owner";
    // Role texts are longer than the role labels declared further down. OWNER is "Team Owner"
    // where EVENT_LABEL_OWNER is "Owner", and COMMISSIONER is "League Commissioner" where
    // EVENT_LABEL_COMMISSIONER is "Commissioner", so the two sets do not match as strings.
    public static final String COMMISSIONER = "League Commissioner";
    // PLAYER and EVENT_LABEL_PLAYER both hold "Player", so for this role alone the role term and
    // the role label agree.
    public static final String PLAYER = "Player";
    public static final String MANAGER = "Team Manager";
    // NON_PLAYER is "Non-player" with a lower-case p, while EVENT_LABEL_NON_PLAYER is
    // "Non-Player"; String.equals is case-sensitive, so the two never compare equal.
    public static final String NON_PLAYER = "Non-player";

    //Events Terms
    public static final String EVENT_CATEGORY_MESSAGES = "Messages";
    // Category texts are mixed-case phrases with spaces and are matched character for character;
    // EVENT_CATEGORY_MESSAGES, just above, holds "Messages", the same text as REACTIONS_CATEGORY
    // further down.
    public static final String EVENT_CATEGORY_ROSTER = "Roster";
    public static final String EVENT_CATEGORY_UPSELL = "Upsell";
    // EVENT_CATEGORY_NEW_TEAM and EVENT_ACTION_NEW_TEAM both hold "New Team", so here a category
    // and an action share one text.
    public static final String EVENT_CATEGORY_NEW_TEAM = "New Team";
    public static final String EVENT_CATEGORY_OPPONENT = "Opponent";
    public static final String EVENT_CATEGORY_SCHEDULE = "Schedule";
    public static final String EVENT_CATEGORY_AVAILABILITY_LIST = "Availability List";
    public static final String EVENT_CATEGORY_PHOTOS = "Photos";
    // "Manager" is also the value of EVENT_LABEL_MANAGER, while the role term MANAGER is "Team
    // Manager".
    public static final String EVENT_CATEGORY_MANAGER = "Manager";
    public static final String EVENT_CATEGORY_SYNC_CALENDAR = "Sync Calendar";
    public static final String EVENT_CATEGORY_NOTIFICATION_PREFERENCES = "Notification Preferences";
    public static final String EVENT_CATEGORY_PUSH_NOTIFICATION = "Push Notification";
    public static final String EVENT_CATEGORY_STATISTICS = "Statistics";
    public static final String EVENT_CATEGORY_DASHBOARD = "Dashboard";
    public static final String EVENT_CATEGORY_TRIAL_MODAL = "Trial Modal";
    public static final String EVENT_CATEGORY_TEAM_SETTINGS_MODAL = "Team Settings Modal";
    // The apostrophe in this value is the typographic right single quote U+2019, not the ASCII
    // apostrophe used in EVENT_ACTION_ERROR_WE_DIDNT_RECOGNIZE_THAT_PASSWORD. Text typed with an
    // ASCII apostrophe will not equal it, and the file must be compiled in the encoding it was
    // saved in, or this character is mangled.
    public static final String EVENT_CATEGORY_FREE_PLAN_MODAL = "You’re on a free plan";
    public static final String EVENT_CATEGORY_FILES = "Files";
    public static final String EVENT_CATEGORY_HELP_AND_SUPPORT = "Help and Support";
    public static final String EVENT_CATEGORY_ACCUWEATHER_WIDGET = "Accuweather Widget";
    public static final String EVENT_CATEGORY_TRACKING = "Tracking";
    public static final String EVENT_CATEGORY_LIVE = "Live";
    // EVENT_CATEGORY_OVERVIEW and EVENT_LABEL_OVERVIEW both hold "Overview".
    public static final String EVENT_CATEGORY_OVERVIEW = "Overview";
    public static final String EVENT_CATEGORY_NON_OWNER_PAY = "Non-Owner Pay";
    public static final String EVENT_CATEGORY_PAYMENTS = "Payments";
    public static final String EVENT_CATEGORY_MY_INVOICES = "My Invoices";
    public static final String EVENT_CATEGORY_SIGN_UP = "Sign Up";
    public static final String EVENT_CATEGORY_TEAM_STORE = "Team Store";
    public static final String EVENT_CATEGORY_HOLIDAY_CARD = "Holiday Card";
    public static final String EVENT_CATEGORY_NIFT = "Nift";
    public static final String EVENT_CATEGORY_REGSAVER = "Regsaver";
    public static final String EVENT_CATEGORY_RATINGS_CARD = "Ratings Card";
    public static final String EVENT_CATEGORY_TEAM_LIST = "Team List";
    public static final String EVENT_CATEGORY_INVOICING = "Invoicing";
    public static final String EVENT_CATEGORY_SHARE = "Share";
    // This is the last field with the EVENT_CATEGORY_ prefix, but three more category texts follow
    // under other names: REACTIONS_CATEGORY, ASSIGNMENT_SPONSORSHIP_CATEGORY and
    // ANNIVERSARY_NOTIFICATION_CATEGORY, so a search by that prefix alone misses them.
    public static final String EVENT_CATEGORY_FLIPGIVE_SETUP = "FlipGive Setup";

    // Extra category events + action
    public static final String REGISTRATION_INSURANCE_VIEW_ITEM_ACTION = "Viewed Registration Insurance";
    // The two registration-insurance actions differ only in their first word, "Viewed" versus
    // "Clicked".
    public static final String REGISTRATION_INSURANCE_CLICKED_ITEM_ACTION = "Clicked Registration Insurance";
    // REACTIONS_CATEGORY repeats the literal of EVENT_CATEGORY_MESSAGES instead of referring to
    // that field, so editing just one of the two literals would split them into two separate
    // category texts.
    public static final String REACTIONS_CATEGORY = "Messages";
    public static final String REACTIONS_EVENT = "Add Reaction";

    public static final String ASSIGNMENT_SPONSORSHIP_CATEGORY = "Assignment Sponsorship";
    // These action texts name no feature of their own, so a report that shows only "Selected" or
    // "Viewed Dropdown" says nothing about where it came from without the category text beside it.
    public static final String ASSIGNMENT_SPONSORSHIP_ACTION_SELECTED = "Selected";
    public static final String ASSIGNMENT_SPONSORSHIP_ACTION_VIEWED_DROP_DOWN = "Viewed Dropdown";

    // The value is "Its OK" with no apostrophe, and it matches only when written exactly that way.
    public static final String EVENT_ACTION_ITS_OK = "Its OK";
    public static final String EVENT_ACTION_YOU_LOOK_FAMILIAR = "You Look Familiar";
    // EVENT_LABEL_DIRECT_MESSAGE and EVENT_LABEL_GROUP_MESSAGE hold the same texts as
    // ANALYTICS_SCREEN_DIRECT_MESSAGE and ANALYTICS_SCREEN_GROUP_MESSAGE, so a label and a screen
    // name read identically once sent.
    public static final String EVENT_LABEL_DIRECT_MESSAGE = "Direct Message";
    public static final String EVENT_LABEL_GROUP_MESSAGE = "Group Message";
    public static final String EVENT_LABEL_TEAM_MESSAGE = "Team Message";
    public static final String EVENT_ACTION_EVENT_UPDATED = "Event Updated";
    public static final String EVENT_ACTION_EVENT_ADDED = "Event Added";
    public static final String EVENT_ACTION_GAME_ADDED = "Game Added";
    public static final String EVENT_ACTION_EVENT_CHAT = "Event Chat";
    // "Team Chat" is the text of four fields: this one, EVENT_LABEL_TEAM_CHAT,
    // ANALYTICS_SCREEN_TEAM_CHAT and MESSAGES_TEAM_CHAT_LABEL. EVENT_ACTION_TEAM_CHAT_TAPPED is a
    // different, longer text.
    public static final String EVENT_ACTION_TEAM_CHAT = "Team Chat";
    public static final String EVENT_ACTION_GAME_CHAT = "Game Chat";
    public static final String EVENT_ACTION_GAME_IS_OVER = "Game is Over";
    public static final String EVENT_ACTION_SCOREBOARD = "Scoreboard";
    public static final String EVENT_ACTION_TEAM_CHAT_TAPPED = "Team Chat Tapped";
    public static final String EVENT_ACTION_DIRECT_MESSAGE_TAPPED = "Direct Message Tapped";
    public static final String EVENT_ACTION_NEW_PLAYER = "New Player";
    public static final String EVENT_ACTION_NEW_TEAM = "New Team";
    public static final String EVENT_ACTION_NEW_OPPONENT = "New Opponent";
    public static final String EVENT_ACTION_NEW_INVOICE = "New Invoice";
    public static final String EVENT_ACTION_NEW_ALERT = "New Alert";
    // Two wordings share this block: sentence case for the "Not interested in ..." texts and title
    // case for "Fee Does Not Apply" and "Fee Does Apply", so each must be copied letter for letter
    // when matched.
    public static final String EVENT_ACTION_NOT_INTERESTED_IN_COLLECTING_FEE = "Not interested in collecting fee";
    public static final String EVENT_ACTION_FEE_DOES_NOT_APPLY = "Fee Does Not Apply";
    public static final String EVENT_ACTION_NOT_INTERESTED_IN_DONATING = "Not interested in donating";
    public static final String EVENT_ACTION_FEE_DOES_APPLY = "Fee Does Apply";
    public static final String EVENT_ACTION_ADD_ME_TO_CYRATIA = "Add Me To CyraTia";
    public static final String EVENT_ACTION_FILTER_INVOICES = "Filter Invoices";

    public static final String EVENT_LABEL_INCLUDES_PHOTOS = "Includes Photos";
    public static final String EVENT_LABEL_PAYMENTS_DUE = "Payments Due";
    public static final String EVENT_ACTION_PASSWORD_RESET = "Password Reset";
    // EVENT_ACTION_ERROR is the bare word "Error", while the next two texts begin with "Error: "
    // followed by a message. A startsWith("Error") test matches all three of them; an equals test
    // matches only this one.
    public static final String EVENT_ACTION_ERROR = "Error";
    public static final String EVENT_ACTION_ERROR_WE_DIDNT_RECOGNIZE_THAT_PASSWORD = "Error: We didn't recognize that password";
    public static final String EVENT_ACTION_ERROR_SELECT_A_TEAM = "Error: Select a team";

    //Actions
    public static final String EVENT_ACTION_REPEATING_EVENT_UPDATED = "Repeating Event Updated";
    // This heading does not gather every action: action fields also appear above and below it,
    // mixed with labels, so the name prefix, not the position in the file, tells which kind a
    // field is.
    public static final String EVENT_ACTION_GAME_UPDATED = "Game Updated";
    public static final String EVENT_ACTION_NEW_EVENT = "New Event";
    public static final String EVENT_ACTION_NEW_GAME = "New Game";
    public static final String EVENT_ACTION_EXIT_TEAM_SETUP = "Exit Team Setup";
    public static final String EVENT_ACTION_CANCEL_CREATING_TEAM = "Cancel Creating Team";
    public static final String EVENT_ACTION_UPDATE_TEAM_SETTINGS = "Update Team Settings";
    // Six settings each have an Off and an On field whose texts differ only in the last word, for
    // example "Team Chat Off" and "Team Chat On".
    public static final String EVENT_ACTION_TEAM_CHAT_OFF = "Team Chat Off";
    public static final String EVENT_ACTION_TEAM_CHAT_ON = "Team Chat On";
    public static final String EVENT_ACTION_GAME_CHAT_OFF = "Game Chat Off";
    public static final String EVENT_ACTION_GAME_CHAT_ON = "Game Chat On";
    public static final String EVENT_ACTION_PLAYER_AVAILABILITY_OFF = "Player Availability Off";
    public static final String EVENT_ACTION_PLAYER_AVAILABILITY_ON = "Player Availability On";
    public static final String EVENT_ACTION_SCORE_OFF = "Score Off";
    public static final String EVENT_ACTION_SCORE_ON = "Score On";
    public static final String EVENT_ACTION_SCHEDULE_REMINDERS_OFF = "Schedule Reminders Off";
    public static final String EVENT_ACTION_SCHEDULE_REMINDERS_ON = "Schedule Reminders On";
    public static final String EVENT_ACTION_ALERT_AND_SCHEDULE_OFF = "Alert and Schedule Off";
    public static final String EVENT_ACTION_ALERT_AND_SCHEDULE_ON = "Alert and Schedule On";
    // The four prompt texts end in " Prompt" and are distinct from the similar actions without
    // that word, such as EVENT_ACTION_NEW_EVENT, "New Event".
    public static final String EVENT_ACTION_NEW_EVENT_PROMPT = "New Event Prompt";
    public static final String EVENT_ACTION_NEW_GAME_PROMPT = "New Game Prompt";
    public static final String EVENT_ACTION_NEW_MEMBER_PROMPT = "New Member Prompt";
    public static final String EVENT_ACTION_NEW_PLAYER_PROMPT = "New Player Prompt";
    // Go by the value: EVENT_ACTION_ADD_FAMILY_MEMBER is "Family Member Added", which differs from
    // SCREEN_NAME_ADD_FAMILY_MEMBER, "Add Family Member", declared under the roster heading.
    public static final String EVENT_ACTION_ADD_FAMILY_MEMBER = "Family Member Added";
    public static final String EVENT_ACTION_VIEW_HISTORY = "View History";
    public static final String EVENT_ACTION_DELETE_PLAYER = "Delete Player";
    public static final String EVENT_ACTION_COPY_OPPONENT = "Copy Opponent";
    public static final String EVENT_ACTION_DELETE_OPPONENT = "Delete Opponent";
    public static final String EVENT_ACTION_AVAILABILITY_REMINDER = "Availability Reminder";
    public static final String EVENT_ACTION_UPDATE_PLAYER_STATUS = "Update Player Status";
    public static final String EVENT_ACTION_NO_ACTIVE_TEAMS = "No Active Teams";
    public static final String EVENT_ACTION_NO_STATS = "No Stats";
    public static final String EVENT_ACTION_DELETE_PHOTO = "Delete Photo";
    public static final String EVENT_ACTION_VIEW_HIGHLIGHT = "View Highlight";
    public static final String EVENT_ACTION_ADD_PHOTO = "Add Photo";
    public static final String EVENT_ACTION_NEW_PHOTO = "New Photo";
    public static final String EVENT_ACTION_VIEW_PHOTO = "View Photo";
    // Every sort text begins "Sort "; the jersey one ends in the "#" character.
    public static final String EVENT_ACTION_SORT_FIRST = "Sort First";
    public static final String EVENT_ACTION_SORT_LAST = "Sort Last";
    public static final String EVENT_ACTION_SORT_GENDER = "Sort Gender";
    public static final String EVENT_ACTION_SORT_POSITION = "Sort Position";
    public static final String EVENT_ACTION_SORT_JERSEY_NO = "Sort Jersey #";
    public static final String EVENT_ACTION_CALL_PLAYER = "Call Player";
    public static final String EVENT_ACTION_TEXT_PLAYER = "Text Player";
    public static final String EVENT_ACTION_EMAIL_PLAYER = "Email Player";
    public static final String EVENT_ACTION_CHANGE_AMOUNT_DUE = "Change Amount Due";
    public static final String EVENT_ACTION_DELETE_PAYMENT = "Delete Payment";
    public static final String EVENT_ACTION_EDIT_PAYMENT = "Edit Payment";
    public static final String EVENT_ACTION_REFUND_PAYMENT = "Refund Payment";
    public static final String EVENT_ACTION_COLLECT_FEE = "Collect Fee";
    public static final String EVENT_ACTION_DONATE = "Donate";
    public static final String EVENT_ACTION_ADD_RECIPIENTS = "Add Recipients";
    public static final String EVENT_ACTION_RESEND_INVOICE = "Resend Invoice";
    public static final String EVENT_ACTION_SHARE_INVOICE = "Share Invoice";
    public static final String EVENT_ACTION_CANCEL_INVOICE = "Cancel Invoice";
    public static final String EVENT_ACTION_INVOICES_DUE = "Invoices Due";
    public static final String EVENT_ACTION_VIEW_MAP = "View Map";
    public static final String EVENT_ACTION_VIEW_FULL_SCHEDULE = "View Full Schedule";
    public static final String EVENT_ACTION_ADD_TO_CONTACTS = "Add to Contacts";
    // Three distinct texts describe creating an event: "Add Event" here, "Event Added" in
    // EVENT_ACTION_EVENT_ADDED and "New Event" in EVENT_ACTION_NEW_EVENT, and likewise "Add Game",
    // "Game Added" and "New Game" for games.
    public static final String EVENT_ACTION_ADD_EVENT = "Add Event";
    public static final String EVENT_ACTION_ADD_GAME = "Add Game";
    public static final String EVENT_ACTION_SET_THE_FINAL_SCORE = "Set the Final Score";
    public static final String EVENT_LABEL_SCHEDULE_DETAIL = "Schedule Detail";
    public static final String EVENT_ACTION_EDIT_AVAILABILITY_NOTE = "Edit Availability Note";
    // The texts of these two actions begin with "Tap ", a word that their field names leave out.
    public static final String EVENT_ACTION_ADD_GENDER = "Tap Add Gender";
    public static final String EVENT_ACTION_ADD_BIRTHDAY = "Tap Add Birthday";
    public static final String EVENT_ACTION_NEW_PAYMENT = "New Payment";
    public static final String EVENT_ACTION_NEW_PAYMENT_NOTE = "New Payment Note";
    public static final String EVENT_ACTION_NEW_POST = "New Post";
    public static final String EVENT_ACTION_REPLY_POST = "Reply Post";
    public static final String EVENT_ACTION_DISMISS_CARD = "Dismiss Card";
    public static final String EVENT_ACTION_CARD_SHOWN = "Card Shown";
    public static final String EVENT_ACTION_PAID_AMOUNT = "Paid Amount";
    public static final String EVENT_ACTION_PAID_OTHER_AMOUNT = "Paid Other Amount";
    public static final String EVENT_ACTION_CLICK_NO_THANKS = "Click No Thanks";
    public static final String EVENT_ACTION_BOTTOM_SHEET_DIALOG = "Bottom Sheet Dialog";
    public static final String EVENT_ACTION_CLICK_ENABLE_TEAM_FUNDING = "Click Enable Team Funding";
    public static final String EVENT_ACTION_FINAL_SCORE_UPDATE = "Final Score Update";
    public static final String EVENT_ACTION_LIVE_SCORE_UPDATE = "Live Score Update";
    public static final String EVENT_ACTION_DIRECT_MESSAGE_UPDATE = "Direct Message Update";
    // The value contains a hyphen with a space on each side, "Create Lineup - Game Detail", and
    // both spaces are part of the text.
    public static final String EVENT_ACTION_CREATE_LINEUP_GAME_DETAIL = "Create Lineup - Game Detail";
    public static final String EVENT_ACTION_ADDS_TEAM_AGE = "Adds Team Age";
    public static final String EVENT_ACTION_ADDS_TEAM_LEVEL = "Adds Team Level";

    public static final String EVENT_ACTION_NEW_MESSAGE = "New Message";
    public static final String EVENT_ACTION_NEW_CHAT = "New Chat";
    public static final String EVENT_ACTION_DELETE_CHAT = "Delete Chat";
    public static final String EVENT_ACTION_NEW_EMAIL = "New Email";
    public static final String EVENT_ACTION_NEW_ASSIGNMENT = "New Assignment";

    public static final String EVENT_ACTION_VIEW_PROMPT = "View Prompt";
    public static final String EVENT_ACTION_LEARN_MORE = "Learn more";
    // The text is "New Subscription", which carries one more word than the field name.
    public static final String EVENT_ACTION_SUBSCRIPTION = "New Subscription";
    public static final String EVENT_ACTION_UPGRADE_ATTEMPT = "Upgrade Attempt";
    public static final String EVENT_ACTION_DOWNGRADE = "Downgrade";
    public static final String EVENT_ACTION_PRIOR_OWNER_PICKS_PLAN = "Prior Owner Picks Plan";
    // EVENT_LABEL_NOT_SPAMMER and EVENT_LABEL_SPAMMER differ only by the leading "Not ", so a
    // contains("Spammer") test matches both labels.
    public static final String EVENT_LABEL_NOT_SPAMMER = "Not Spammer";
    public static final String EVENT_LABEL_SPAMMER = "Spammer";
    // Six role labels are declared here against five role terms at the top of the class; "League
    // Owner" has no role term of its own.
    public static final String EVENT_LABEL_OWNER = "Owner";
    public static final String EVENT_LABEL_MANAGER = "Manager";
    public static final String EVENT_LABEL_PLAYER = "Player";
    public static final String EVENT_LABEL_LEAGUE_OWNER = "League Owner";
    public static final String EVENT_LABEL_COMMISSIONER = "Commissioner";
    public static final String EVENT_LABEL_NON_PLAYER = "Non-Player";

    public static final String EVENT_LABEL_LIVE_EVENT = "Live Event";
    // "Signup" is one word here, while EVENT_CATEGORY_SIGN_UP is "Sign Up" with a space, so the
    // two do not compare equal.
    public static final String EVENT_LABEL_SIGNUP = "Signup";
    public static final String EVENT_LABEL_OVERVIEW = "Overview";
    public static final String EVENT_LABEL_TEAM_CHAT = "Team Chat";
    public static final String EVENT_ACTION_EDIT_FOLDER = "Edit Folder";
    public static final String EVENT_ACTION_NEW_FOLDER = "New Folder";
    public static final String EVENT_ACTION_NEW_TRCKED_ITEM = "New Tracked Item";
    public static final String EVENT_ACTION_DELETE_TRCKED_ITEM = "Delete Tracked Item";
    public static final String EVENT_ACTION_EDIT_TRCKED_ITEM = "Edit Tracked Item";
    // "View Files" and "View File" differ only by the final s: equals keeps them apart, while
    // startsWith("View File") matches both.
    public static final String EVENT_ACTION_VIEW_FILES = "View Files";
    public static final String EVENT_ACTION_VIEW_FILE = "View File";

    public static final String EVENT_ACTION_PAY_NOW = "Pay Now";
    public static final String EVENT_ACTION_VIEW_PHOTOS = "View Photos";
    // EVENT_LABEL_GET_HELP holds the same "Get Help" text as EVENT_ACTION_GET_HELP near the end of
    // the class.
    public static final String EVENT_LABEL_GET_HELP = "Get Help";
    public static final String EVENT_LABEL_HELP_TOPICS = "Help Topics";
    public static final String EVENT_LABEL_OTHER = "Other";
    public static final String EVENT_ACTION_CLOSE_WITH_X = "Close with X";
    public static final String EVENT_ACTION_CHOOSE_ROLE = "Choose Role";
    public static final String EVENT_ACTION_WEPAY_BANNER = "WePay Banner";
    public static final String EVENT_ACTION_VIEWED_WEPAY_UPSELL = "Viewed WePay Upsell";
    public static final String EVENT_ACTION_WEPAY_UPSELL_CTA = "WePay Upsell CTA";
    public static final String EVENT_ACTION_WEPAY_SIGNUP_COMPLETE = "WePay Signup Complete";
    public static final String EVENT_LABEL_WEPAY_SIGNUP = "WePay Signup";
    public static final String EVENT_ACTION_PAYMENT = "Payment";
    // "Duration" and "Alert" are single words; EVENT_ACTION_ALERT is a separate text from
    // EVENT_ACTION_NEW_ALERT, "New Alert".
    public static final String EVENT_ACTION_DURATION = "Duration";
    public static final String EVENT_ACTION_ALERT = "Alert";
    public static final String EVENT_ACTION_MANAGE_WEPAY_ACCOUNT = "Manage WePay Account";
    public static final String EVENT_ACTION_NEW_MANAGER = "New Manager";
    public static final String EVENT_ACTION_NEW_LOCATION = "New Location";
    public static final String EVENT_ACTION_NEW_ACCOUNT = "New Account";
    // The text is "Upgrade from Trial Countdown", so match reports by this value, not by the field
    // name.
    public static final String EVENT_ACTION_UPGRADE_TRIAL_EXPIRATION = "Upgrade from Trial Countdown";

    public static final String EVENT_ACTION_INVOICE_INFO = "Invoice Info";
    // "Start-Stop Count Down" pairs with EVENT_LABEL_STARTSTOP_COUNTUP, "Start-Stop Count Up",
    // declared under the live-scoring heading; the two differ only in the last word.
    public static final String EVENT_LABEL_STARTSTOP_COUNTDOWN = "Start-Stop Count Down";
    public static final String EVENT_ACTION_MODAL_OPEN = "Modal Open";
    public static final String EVENT_ACTION_RESEND_WEPAY_CONFIRMATION = "Resend WePay Confirmation";
    public static final String EVENT_ACTION_NEW_MULTI_PHOTO = "New Multi Photo";
    // The first and second invoice texts share their opening word and differ only in "First"
    // versus "Second".
    public static final String EVENT_ACTION_STRIPE_FIRST_INVOICE = "Stripe First New Invoice";
    public static final String EVENT_ACTION_STRIPE_SECOND_INVOICE = "Stripe Second New Invoice";
    // The save and cancel texts for financial settings likewise differ in a single word.
    public static final String EVENT_ACTION_STRIPE_SAVE_FINANCIAL_SETTINGS = "Stripe Save Financial Settings";
    public static final String EVENT_ACTION_STRIPE_CANCEL_FINANCIAL_SETTINGS = "Stripe Cancel Financial Settings";
    public static final String EVENT_ACTION_STRIPE_SETUP_DEPOSIT_BANNER = "Stripe Set Up Deposit Account Banner";
    public static final String EVENT_LABEL_ADD_BANK_ACCOUNT = "Add Bank Account";
    public static final String EVENT_LABEL_VERIFY_PERSONAL_INFO = "Verify Personal Info";
    public static final String EVENT_LABEL_PAID = "Paid";
    // The two labels that follow separate deleting one occurrence of a repeating event from
    // deleting the whole series, while this action text is just "Delete Event".
    public static final String EVENT_ACTION_DELETE_EVENT = "Delete Event";
    public static final String EVENT_LABEL_DELETE_SINGLE_REPEATING_EVENT = "Delete Single Repeating Event";
    public static final String EVENT_LABEL_DELETE_REPEATING_EVENT_SERIES = "Delete Repeating Event Series";
    public static final String EVENT_LABEL_SEND_FEEDBACK = "Send Feedback";
    public static final String EVENT_LABEL_RATE_THE_APP = "Rate the App";
    public static final String EVENT_ACTION_UPSELL_SCREEN = "Upsell Screen";
    public static final String EVENT_ACTION_CANCEL_TRIAL = "Cancel Trial";
    // "Upgrade" and "Upgrade to Paid" are separate labels; startsWith("Upgrade") matches both, and
    // also EVENT_ACTION_UPGRADE_ATTEMPT's "Upgrade Attempt" and
    // EVENT_ACTION_UPGRADE_TRIAL_EXPIRATION's text.
    public static final String EVENT_LABEL_UPGRADE = "Upgrade";
    public static final String EVENT_LABEL_UPGRADE_TO_PAID = "Upgrade to Paid";
    public static final String EVENT_LABEL_CYRATIA_PLUS = "CyraTia Plus";
    public static final String EVENT_LABEL_NO_THANKS = "No Thanks";
    public static final String EVENT_LABEL_REMIND_ME = "Remind Me";
    public static final String EVENT_LABEL_DIALOG = "Dialog";
    public static final String EVENT_LABEL_ALL = "All";
    public static final String EVENT_LABEL_LEARN_HOW = "Learn How";
    public static final String EVENT_LABEL_CONFIRM_EMAIL = "Confirm Email";
    // These three are the only fields with the ANALYTICS_SCREEN_ prefix, and each repeats a text
    // that a label field also holds.
    public static final String ANALYTICS_SCREEN_DIRECT_MESSAGE = "Direct Message";
    public static final String ANALYTICS_SCREEN_GROUP_MESSAGE = "Group Message";
    public static final String ANALYTICS_SCREEN_TEAM_CHAT = "Team Chat";
    public static final String EVENT_LABEL_GROUP_TITLE_ADDED = "Group Title Added";
    // "Roster limit" has a lower-case l, unlike the title-case texts around it, and it must be
    // matched that way.
    public static final String EVENT_ACTION_ROSTER_LIMIT = "Roster limit";

    public static final String EVENT_LABEL_BASE = "Base";
    public static final String EVENT_LABEL_OPEN = "Open";

    // AVAILABILITY
    public static final String EVENT_ACTION_AVAILABILITY_SCREEN = "Availability Screen";
    // The value is just "Availability", which is a different text from the category "Availability
    // List".
    public static final String EVENT_LABEL_AVAILABILITY_GIFT_CARD = "Availability";

    // INVOICES
    public static final String EVENT_ACTION_TAPS_CARD = "Taps Card";
    // EVENT_ACTION_TAP_BADGED_ROSTER begins with "Tap" while its three neighbours begin with
    // "Taps", so a startsWith("Taps ") test skips it.
    public static final String EVENT_ACTION_TAPS_CTA = "Taps CTA";
    public static final String EVENT_ACTION_TAP_BADGED_ROSTER = "Tap Badged Roster";
    public static final String EVENT_ACTION_TAPS_NEW_INVOICE = "Taps New Invoice";

    //ROSTER
    public static final String EVENT_ACTION_CHAT = "Chat";
    // SCREEN_NAME_ADD_FAMILY_MEMBER is the only field with the SCREEN_NAME_ prefix.
    public static final String SCREEN_NAME_ADD_FAMILY_MEMBER = "Add Family Member";
    public static final String EVENT_ACTION_TAP_ROSTER_LIST_PROFILE_BANNER = "Tap Roster List Profile Banner";
    // These three source labels share the leading "From ", as does EVENT_LABEL_FROM_ANOTHER_TEAM
    // below, so a startsWith("From ") test matches all four of them.
    public static final String EVENT_LABEL_FROM_CONTACTS = "From Contacts";
    public static final String EVENT_LABEL_FROM_CAMERA = "From Camera";
    public static final String EVENT_LABEL_FROM_GALLERY = "From Gallery";

    //NOTIFICATIONS
    public static final String ANNIVERSARY_NOTIFICATION_CATEGORY = "Anniversary Notifications";
    // The shown and tapped anniversary actions differ only in their last word, "Presented" versus
    // "Tapped".
    public static final String ANNIVERSARY_NOTIFICATION_SHOWN_ACTION = "Anniversary Push Presented";
    public static final String ANNIVERSARY_NOTIFICATION_TAPPED_ACTION = "Anniversary Push Tapped";


    // The plural "Cancel Invoices" is a separate text from EVENT_ACTION_CANCEL_INVOICE, "Cancel
    // Invoice".
    public static final String EVENT_ACTION_CANCEL_INVOICES = "Cancel Invoices";

    // "Unmute Notifications" contains "mute Notifications" only with a lower-case m, so a
    // case-sensitive contains test for the mute text does not match the unmute text.
    public static final String MESSAGES_MUTE_NOTIFICATIONS_ACTION = "Mute Notifications";
    public static final String MESSAGES_UNMUTE_NOTIFICATIONS_ACTION = "Unmute Notifications";
    public static final String MESSAGES_TEAM_CHAT_LABEL = "Team Chat";
    public static final String MESSAGES_DM_GM_LABEL = "DM-GM";

    // ACTION_IMPORT_MEMBER_FROM_OTHER_TEAM lacks the EVENT_ prefix that most action fields carry,
    // so a search for EVENT_ACTION_ misses it.
    public static final String ACTION_IMPORT_MEMBER_FROM_OTHER_TEAM = "Import Member from Other Team";
    public static final String EVENT_LABEL_FROM_ANOTHER_TEAM = "From Another Team";
    public static final String EVENT_LABEL_MANUALLY = "Manually";
    // "Dismissed" is a separate text from EVENT_ACTION_DISMISS_CARD's "Dismiss Card", and the
    // three texts here share no common prefix.
    public static final String EVENT_ACTION_DISMISSED = "Dismissed";
    public static final String EVENT_ACTION_LOVE_IT = "Love It";
    public static final String EVENT_ACTION_NOT_GOOD = "Not Good";

    // The accept and decline gift-card texts differ only in their first word.
    public static final String EVENT_ACTION_ACCEPT_GIFT_CARD = "Accept Gift Card";
    public static final String EVENT_ACTION_DECLINE_GIFT_CARD = "Decline Gift Card";

    public static final String EVENT_ACTION_GET_HELP = "Get Help";

    // Live scoring
    public static final String EVENT_LABEL_OUT = "Out";
    public static final String EVENT_LABEL_STRIKE = "Strike";
    public static final String EVENT_LABEL_STARTSTOP_COUNTUP = "Start-Stop Count Up";
    public static final String EVENT_LABEL_RESET_CLOCK = "Reset Clock";
    public static final String EVENT_LABEL_BALL = "Ball";
    public static final String EVENT_LABEL_INNING = "Inning";
    // EVENT_LABEL_SCORE is the bare word "Score", distinct from the actions "Score On" and "Score
    // Off", which startsWith("Score") would also match.
    public static final String EVENT_LABEL_SCORE = "Score";
    public static final String EVENT_LABEL_FINAL = "Final";
    public static final String EVENT_LABEL_PERIOD = "Period";

    // The two room labels differ only in "Event" versus "Game", as do EVENT_ACTION_EVENT_CHAT and
    // EVENT_ACTION_GAME_CHAT.
    public static final String EVENT_LABEL_EVENT_ROOM = "Event Room";
    public static final String EVENT_LABEL_GAME_ROOM = "Game Room";
}
