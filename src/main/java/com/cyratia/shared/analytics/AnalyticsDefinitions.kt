/*
 * Defines the string constants used as analytics keys and values, grouped in nested objects under
 * AnalyticsDefinitions: user property and event property keys, feature and sub-feature names,
 * parameter keys, event names, screen names and parameter values. Nearly every member is a const
 * val, so the compiler inlines its string at each use site, and callers must be rebuilt after a
 * value changes. The one value read at run time is PLATFORM_VALUE, a top-level val that
 * Value.PLATFORM returns through a getter. Most groups hold lowercase snake_case strings, while
 * ScreenName holds Title Case text with spaces, so constants with the same name in different
 * groups carry different strings.
 */
package com.cyratia.shared.analytics

/**
 * Declared as a plain val rather than const, so its string is fetched at run time instead of being
 * copied into callers by the compiler.
 */
val PLATFORM_VALUE = "android_app"

/**
 * The nested objects serve only as namespaces, and several reuse a constant name with a different
 * string: Value.NEW_INVOICE is "new_invoice" while ScreenName.NEW_INVOICE is "New Invoice", so the
 * enclosing object must be named or imported deliberately.
 */
object AnalyticsDefinitions {
  /**
   * Keys grouped as user properties; each value is its constant name in lowercase, for example
   * TEAM_PLAN is "team_plan".
   */
  object UserProperty {
    const val USER_ID = "user_id"
    const val USER_ROLE = "user_role"
    const val TEAM_ID = "team_id"
    const val DIVISION_ID = "division_id"
    const val TEAM_PLAN = "team_plan"
    const val LOGGED_IN = "logged_in"
    const val USER_AGENT_STRING = "user_agent_string"
    const val TIMEZONE_OFFSET = "timezone_offset"
  }

  /**
   * Keys grouped as event properties. PLATFORM here is the key "platform", a compile-time
   * constant, while the platform string itself sits in PLATFORM_VALUE and is read at run time
   * through Value.PLATFORM.
   */
  object EventProperty {
    const val FEATURE = "feature"
    const val SUB_FEATURE = "sub_feature"
    const val PAGE = "page"
    const val PREVIOUS_PAGE = "previous_page"
    const val PRODUCT = "product"
    const val PLATFORM = "platform"
  }

  /**
   * Feature names, kept in alphabetical order by constant name; each value is the name in
   * lowercase, so HEALTH_CHECKUP is "health_checkup" while ScreenName.HEALTH_CHECKUP is "Health
   * Checkup".
   */
  object Feature {
    const val FILES = "files"
    const val FUNDRAISING = "fundraising"
    const val HEALTH_CHECKUP = "health_checkup"
    const val HELP_SUPPORT = "help_support"
    const val HOME = "home"
    const val INVOICING = "invoicing"
    const val LINEUP = "lineup"
    const val LOGIN = "login"
    const val MANAGE_PLAN = "manage_plan"
    const val MESSAGES = "messages"
    const val MY_ACCOUNT = "my_account"
    const val NAVIGATION_MORE = "navigation_more"
    const val ONBOARDING = "onboarding"
    const val PHOTOS = "photos"
    const val POSTGAME_REPORT = "postgame_report"
    const val ROSTER = "roster"
    const val SCHEDULE = "schedule"
    const val SPLASH = "splash"
    const val STATISTICS = "statistics"
    const val SUBSCRIPTIONS = "subscriptions"
    const val TRACKING = "tracking"
    const val UPDATE_AVAILABLE = "update_available"
  }

  /**
   * Sub-feature names; as in Feature, each value is the lowercased constant name.
   * SubFeature.CYRATIA_LIVE ("cyratia_live") and ScreenName.CYRATIA_LIVE ("CyraTia Live") differ
   * in case and separator, so an exact string comparison between them does not match.
   */
  object SubFeature {
    const val ACCOUNT_CREATION_FLOW = "account_creation_flow"
    const val ALERTS = "alerts"
    const val ASSIGNMENTS = "assignments"
    const val AVAILABILITY = "availability"
    const val CHAT = "chat"
    const val DETAIL = "detail"
    const val EMAILS = "emails"
    const val FORCE_UPDATE = "force_update"
    const val PAYOUT_SETUP = "payout_setup"
    const val POSTS = "posts"
    const val SUGGEST_UPDATE = "suggest_update"
    const val CYRATIA_LIVE = "cyratia_live"
    const val TEAM_CREATION_FLOW = "team_creation_flow"
  }

  /**
   * Parameter keys; each value is the lowercased constant name. The blank lines only group related
   * keys and have no effect on the compiled constants.
   */
  object Param {
    const val APP_OPEN_COUNT = "app_open_count"
    const val ROSTER_COUNTER = "roster_counter"
    const val TEXT = "text"
    const val TYPE = "type"
    const val ENGAGEMENT_TIME = "engagement_time"
    const val LOGIN_COMPLETIONS = "login_completions"

    const val DEEP_LINK_URL = "deep_link_url"
    const val DEEP_LINK_OPEN_COUNT = "deep_link_open_count"

    /**
     * The individual campaign name, slogan, promo code, etc. (utm_campaign)
     * Format: Free form
     */
    const val CAMPAIGN = "campaign"

    /**
     * Advertising medium: (utm_medium)
     * "(referral)", "(none)"
     * "organic", "cpc", etc.
     */
    const val MEDIUM = "medium"

    /**
     * Identify the paid keywords: (utm_term)
     */
    const val TERM = "term"

    /**
     * Which creative or asset of the ad was clicked
     */
    const val CONTENT = "content"

    /**
     * Identify the particular source of traffic (utm_source)
     * "google", "newsletter4", etc.
     */
    const val SOURCE = "source"

    const val REFERRER = "referrer"

    /**
     * Only the key string is fixed here; nothing in this object sets the format of the value
     * stored under it.
     */
    const val TIMESTAMP = "timestamp"
  }

  /**
   * Event names in lowercase snake_case; Event.CREATE_ACCOUNT is "create_account" while
   * ScreenName.CREATE_ACCOUNT is "Create Account", so the two are not interchangeable even though
   * they share a name.
   */
  object Event {
    const val CREATE_NEW_GAME_EVENT = "create_new_game_event"
    const val CLICK = "click"
    const val DEEP_LINK_OPEN = "deep_link_open"
    const val ACCOUNT_DRAWER_OPEN = "account_drawer_open"
    const val ACCOUNT_DRAWER_CLOSE = "account_drawer_close"
    const val APP_CLOSE = "app_close"
    const val APP_OPEN = "app_open"
    const val LOGIN_COMPLETE = "login_complete"
    const val CREATE_ROSTER = "create_roster"
    const val CREATE_TEAM = "create_team"
    const val CREATE_ACCOUNT = "create_account"
  }

  /**
   * Screen names written as Title Case words separated by spaces, unlike every other group here.
   * The text is exact, including irregular casing such as "CyraTia Live" and the lowercase "to" in
   * "Select Team to Leave", so any code matching on these strings must use the same spelling.
   */
  object ScreenName {
    const val HOME = "Home"
    const val POST_LIST = "Post List"
    const val POST_DETAIL = "Post Detail"
    const val CREATE_NEW_POST = "Create New Post"
    const val MEMBER_PROFILE = "Member Profile"
    const val ROSTER_LIST = "Roster List"
    const val ADD_ROSTER = "Add Roster"
    const val ADD_ROSTER_FROM_CONTACTS = "Add Roster From Contacts"
    const val ADD_ROSTER_MANUALLY = "Add Roster Manually"
    const val SUGGEST_UPDATE = "Suggest Update"
    const val FORCE_UPDATE = "Force Update"
    const val EDIT_MEMBER = "Edit Member"
    const val ADD_FAMILY_MEMBER = "Add Family Member"
    const val ADD_GAME = "Add Game"
    const val ADD_SCHEDULE = "Add Schedule"
    const val EDIT_GAME_OR_EVENT = "Edit Game or Event"
    const val AVAILABILITY_NOTE = "Availability Note"
    const val AVAILABILITY = "Availability"
    const val SCHEDULE_LIST = "Schedule List"
    const val EVENT_DETAILS = "Event Details"
    const val LOCATION_DETAILS = "Location Details"
    const val EMAIL_LIST = "Email List"
    const val CREATE_NEW_EMAIL = "Create New Email"
    const val SELECT_RECIPIENTS = "Select Recipients"
    const val EMAIL_DETAIL = "Email Detail"
    const val ADD_ROSTER_FROM_ANOTHER_TEAM = "Add Roster From Another Team"
    const val FINANCIAL_SETTINGS_BANK_DETAILS = "Financial Settings Bank Details"
    const val FINANCIAL_SETTINGS_ADD_BANK = "Financial Settings Add Bank"
    const val STATISTICS_LEADERS = "Statistics Leaders"
    const val STATISTICS_PLAYERS = "Statistics Players"
    const val STATISTICS_GAMES = "Statistics Games"
    const val STATISTICS_NO_STATS_ADDED = "Statistics No Stats Added"
    const val LINEUP = "Lineup"
    const val SELECT_PLAYERS = "Select Players"
    const val CHAT_LIST = "Chat List"
    const val CYRATIA_LIVE = "CyraTia Live"
    const val TEAM_MENU = "Team Menu"
    const val MORE = "More"
    const val TEAM_CHAT = "Team Chat"
    const val INDIVIDUAL_GROUP_CHAT = "Individual Group Chat"
    const val RENAME_GROUP_CHAT = "Rename Group Chat"
    const val MUTE_CONVERSATION = "Mute Conversation"
    const val NEW_GROUP_CHAT = "New Group Chat"
    const val ALERT_LIST = "Alert List"
    const val ALERT_DETAIL = "Alert Detail"
    const val CREATE_NEW_ALERT = "Create New Alert"
    const val GET_DIRECTIONS = "Get Directions"
    const val HEALTH_CHECKUP = "Health Checkup"
    const val FILES = "Files"
    const val FILE_FOLDERS = "File Folders"
    const val VIEW_FILE = "View File"
    const val TRACKING = "Tracking"
    const val EDIT_TRACKED_ITEMS = "Edit Tracked Items"
    const val ADD_MANAGER = "Add Manager"
    const val SUBSCRIPTIONS = "Subscriptions"
    const val SELECT_PLAN = "Select Plan"
    const val PAYMENT_INFO = "Payment Info"
    const val HELP = "Help"
    const val MY_ACCOUNT = "My Account"
    const val VOLUNTEERS_NEEDED = "Volunteers Needed"
    const val SPLASH = "Splash"
    const val TEAM_SELECTION = "Team Selection"
    const val CHOOSE_ROLE = "Choose Role"
    const val ENTER_TEAM_INFO = "Enter Team Info"
    const val CREATE_ACCOUNT = "Create Account"
    const val CREATE_PASSWORD = "Create Password"
    const val ENTER_ACCOUNT_EMAIL = "Enter Account Email"
    const val ENTER_PASSWORD = "Enter Password"
    const val NEW_INVOICE = "New Invoice"
    const val VIEW_INVOICE = "View Invoice"
    const val PHOTO_ALBUM = "Photo Album"
    const val PICTURES = "Pictures"
    const val POSTGAME_REPORT = "Postgame Report"
    const val DELETE_ACCOUNT_CONFIRM = "Delete Account Confirm"
    const val DELETE_ACCOUNT_TEAM_OWNER = "Delete Account Team Owner"
    const val DELETE_ACCOUNT_REQUEST = "Delete Account Request"
    const val SELECT_TEAM_TO_LEAVE = "Select Team to Leave"
    const val COVER_PAGE = "Cover Page"
    const val INVOICING = "Invoicing"
    const val VIEW_BATCH = "View Batch"
    const val COMMERCE_PARTNERSHIPS = "Commerce Partnerships"
    const val ADD_EVENT = "Add Event"
    const val ASSIGNMENTS = "Assignments"
    const val CREATE_NEW_ASSIGNMENT = "Create New Assignment"
    const val FINANCIAL_SETTINGS_STRIPE = "Financial Settings Stripe"
    const val ADD_LOCATION = "Add Location"
    const val SELECT_LOCATION = "Select Location"
  }

  /**
   * Parameter values, mostly lowercase snake_case, mixing action names, mute durations, plan names
   * and boolean text.
   */
  object Value {
    const val UNTIL_TOMORROW = "until_tomorrow"
    /**
     * The value starts with a digit, "4_hours", even though the constant spells the number out;
     * TWO_HOURS follows the same pattern with "2_hours".
     */
    const val FOUR_HOURS = "4_hours"
    const val TWO_HOURS = "2_hours"
    const val UNTIL_UNMUTE = "until_unmute"
    const val REQUEST_ACCOUNT_DELETE = "request_account_delete"
    const val CONTINUE_ACCOUNT_DELETE = "continue_account_delete"
    const val CONFIRM_ACCOUNT_DELETE = "confirm_account_delete"
    const val CANCEL_ACCOUNT_DELETE = "cancel_account_delete"
    const val DELETE_ACCOUNT = "delete_account"
    const val UPDATE = "update"
    const val SKIP_VERSION = "skip_version"
    const val CREATE_ASSIGNMENT = "create_assignment"
    const val SAVE_HEALTH_CHECKUP = "save_health_checkup"
    const val CANCEL_HEALTH_CHECKUP = "cancel_health_checkup"
    const val START_HEALTH_CHECKUP = "start_health_checkup"
    const val CREATE_NEW_GAME_RESULTS = "create_new_game_results"
    const val PASSWORD_CREATED = "password_created"
    const val EVENT = "event"
    const val GAME = "game"
    const val CANCEL_LEAVE_TEAM = "cancel_leave_team"
    const val CONFIRM_LEAVE_TEAM = "confirm_leave_team"
    const val LEAVE_TEAM = "leave_team"
    const val NEW_EMAIL = "new_email"
    const val SELECTS_MANAGERS = "selects_managers"
    const val SELECTS_NON_PLAYERS = "selects_non_players"
    const val SELECTS_PLAYERS = "selects_players"
    const val SELECTS_EVERYONE = "selects_everyone"
    const val SENT_EMAIL = "sent_email"
    const val APPLY_PAYMENT = "apply_payment"
    const val NEW_GAME = "new_game"
    const val NEW_EVENT = "new_event"
    const val NEW_ALERT = "new_alert"
    const val SENT_ALERT = "sent_alert"
    const val SENT_PHOTO = "sent_photo"
    const val SENT_REACTION = "sent_reaction"
    const val SENT_CHAT = "sent_chat"
    const val SENT_POST = "sent_post"
    const val MAP_GET_DIRECTIONS = "map_get_directions"
    const val ADD_NEW_PLAYER = "add_new_player"
    const val IMPORT_PLAYER_FROM_PHONE = "import_player_from_phone"
    const val COPY_PLAYER_FROM_ANOTHER_TEAM = "copy_player_from_another_team"
    const val ADD_FAMILY_MEMBER = "add_family_member"
    const val CLOSE_ROSTER = "close_roster"
    const val COPY_EVENT_PRIMARY = "copy_event_primary"
    const val COPY_EVENT_SECONDARY = "copy_event_secondary"
    const val SAVE_LOCATION = "save_location"
    /**
     * The value keeps the apostrophe that the constant name drops, "email_haven't_replied", making
     * it the only string in Value with a character other than a letter, digit or underscore.
     */
    const val EMAIL_HAVENT_REPLIED = "email_haven't_replied"
    const val ADD_RECIPIENTS = "add_recipients"
    const val AVAILABILITY_GOING = "availability_going"
    const val AVAILABILITY_NO = "availability_no"
    const val AVAILABILITY_MAYBE = "availability_maybe"
    const val TRACKED_ITEMS = "tracked_items"
    const val TRACKED_ITEMS_PLAYERS = "tracked_items_players"
    const val ADD_TRACKED_ITEM = "add_tracked_item"
    const val EDIT_TRACKED_ITEM = "edit_tracked_item"
    const val CANCEL_SAVE_TRACKED_ITEM = "cancel_save_tracked_item"
    const val SAVE_TRACKED_ITEM = "save_tracked_item"
    const val DELETE_TRACKED_ITEM = "delete_tracked_item"
    const val QUICK_ADD_PLAYERS = "quick_add_players"
    const val ADD_PLAYERS_ON_COMPUTER = "add_players_on_computer"
    const val SWITCH_TO_COMPUTER_SETUP = "switch_to_computer_setup"
    const val NEW_POST = "new_post"
    const val VIEW_FILE = "view_file"
    const val SHARE_FILE = "share_file"
    const val PUBLISH_LINEUP = "publish_lineup"
    const val NOTIFY_LINEUP = "notify_lineup"
    const val SAVE_LINEUP = "save_lineup"
    const val DELETE_LINEUP = "delete_lineup"
    const val PAY_MONTHLY = "pay_monthly"
    const val PAY_ANNUALLY = "pay_annually"
    const val SELECT_FLIPGIVE = "select_flipgive"
    const val SELECT_NCSA = "select_ncsa"
    const val ADD_TEAM = "add_team"
    const val START_STRIPE_VERIFICATION = "start_stripe_verification"
    const val STRIPE_VERIFICATION_COMPLETE = "stripe_verification_complete"
    const val RETRY_STRIPE_VERIFICATION = "retry_stripe_verification"
    const val CANCEL_STRIPE_VERIFICATION = "cancel_stripe_verification"
    const val FINANCIAL_SETTINGS_SAVE = "financial_settings_save"
    const val FINANCIAL_SETTINGS_CANCEL = "financial_settings_cancel"
    const val VIEW_FUNDRAISER_MENU_DONATE = "view_fundraiser_menu_donate"
    const val VIEW_FUNDRAISER_MENU_SETUP = "view_fundraiser_menu_setup"
    const val VIEW_FUNDRAISER_PN = "view_fundraiser_pn"
    const val VIEW_TEAMSTORE_MENU = "view_teamstore_menu"
    const val VIEW_TEAMSTORE_MENU_CLAIM = "view_teamstore_menu_claim"
    const val VIEW_TEAMSTORE_PN = "view_teamstore_pn"
    const val TEAMS = "teams"
    const val ULTRA_PLAN = "ultra_plan"
    const val PREMIUM_PLAN = "premium_plan"
    const val FREE_PLAN = "free_plan"
    const val BASIC_PLAN = "basic_plan"
    /**
     * These are the strings "true" and "false", not Boolean values; in Kotlin true.toString()
     * equals TRUE_VALUE, so a Boolean converted with toString() matches these constants exactly.
     */
    const val TRUE_VALUE = "true"
    const val FALSE_VALUE = "false"
    const val HELP_DONE = "help_done"
    const val YES_INTERESTED = "yes_interested"
    const val MAYBE_LATER = "maybe_later"
    const val NEXT_TIME = "next_time"
    const val SHARE_INVOICE = "share_invoice"
    const val CANCEL_INVOICE = "cancel_invoice"
    const val RESEND_INVOICE = "resend_invoice"
    const val INVOICING_BATCHES_TAB = "invoicing_batches_tab"
    const val INVOICING_MEMBERS_TAB = "invoicing_members_tab"
    const val NEW_INVOICE = "new_invoice"
    const val INVOICE_SETTINGS = "invoice_settings"
    const val DELETE_ALBUM = "delete_album"
    const val EDIT_ALBUM = "edit_album"
    const val SAVE_ALBUM = "save_album"
    const val NEW_ASSIGNMENT = "new_assignment"
    const val NEW_CHAT = "new_chat"
    const val NEW_MESSAGE = "new_message"
    const val NEW_PLAYER = "new_player"
    const val NEW_TEAM = "new_team"
    const val SAVE_AVAILABILITY_NOTE = "save_availability_note"

    /**
     * The only member of these nested objects that is not const: the custom getter returns
     * PLATFORM_VALUE on each read, so it is not inlined and cannot be used where a compile-time
     * constant is required, such as an annotation argument.
     */
    val PLATFORM: String
      get() = PLATFORM_VALUE
  }
}
