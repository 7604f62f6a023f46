/*
 * Holds the string keys under which screens pass values in navigation arguments and bundles, plus
 * a few intent extra keys. Each key is a compile-time constant that is inlined where it is used,
 * so sender and receiver must use the same constant for a value to arrive. The key string, not the
 * constant name, is what gets stored, so changing a string breaks any bundle or intent written
 * with the old one.
 */
package com.cyratia.cyratia.core.constants

/**
 * Arg and request keys used when navigating throughout the application
 */
object ArgConstants {
    /**
     * The ARG_ keys are sorted by constant name, not by string, so a new key's string must be
     * checked against the whole list; two constants with the same string would overwrite each
     * other in one bundle.
     */
    const val ARG_ACCESS_REVOKED_TEAM_NAME = "access_revoked_team_name"
    const val ARG_ADDRESS = "address"
    const val ARG_ALBUM_CREATION_EVENT = "album_creation"
    const val ARG_ALBUM_ID = "album_id"
    const val ARG_ANALYTICS_CAMPAIGN_URL = "analytics_campaign_url"
    const val ARG_ANALYTICS_SCREEN_NAME = "analytics_screen_name"
    const val ARG_ANALYTICS_VIEW_SOURCE = "analytics_view_source"

    const val ARG_AUTH_CLIENT_ID = "auth_client_id"
    const val ARG_BATCH_INVOICE_ID = "batch_invoice_id"
    const val ARG_BOTTOM_SHEET_TYPE = "bottom_sheet_type"
    const val ARG_CAN_UPGRADE = "can_upgrade"
    const val ARG_CLOSE_WEB_VIEW_URL = "close_web_view_url"
    const val ARG_COMPONENT_ID = "component_id"
    /**
     * The stored string is "contact_id" even though the constant name has no ID suffix, and
     * lookups go by the string.
     */
    const val ARG_CONTACT = "contact_id"
    const val ARG_CONTENT_ITEM_ID = "content_item_id"
    const val ARG_CONVERSATION_ID = "conversation_id"
    const val ARG_COUPON_CODE = "coupon"
    const val ARG_CREATE_AS_MANAGER = "create_as_manager"
    const val ARG_CREATE_TEAM = "create_team"
    const val ARG_DEEP_LINKS = "deep_links"
    const val ARG_DESTINATION_KEY = "destination_key"
    const val ARG_DID_RESET_PASSWORD = "did_reset_password"
    const val ARG_DISPLAY_TOOLBAR = "display_toolbar"
    const val ARG_DIVISION = "division_id"
    const val ARG_EVENT = "event_id"
    const val ARG_EVENT_COPY = "event_copy"
    const val ARG_FORCE_REFRESH_DEPOSIT_ACCOUNTS = "force_refresh_deposit_accounts"
    const val ARG_FROM_COPY = "from_copy"
    const val ARG_FROM_INVITATION = "from_invitation"
    const val ARG_FROM_SIGNUP = "from_signup"
    const val ARG_FROM_TEAM = "from_team"
    const val ARG_HAS_ACCOUNT = "has_account"
    const val ARG_HAS_SENT_UPSELL_EMAIL = "has_sent_upsell_email"
    /**
     * This key is camelCase while most are snake_case; bundle keys match case-sensitively, so
     * "import_flags" would not find it.
     */
    const val ARG_IMPORT_FLAGS = "importFlags"
    const val ARG_INITIAL_RECIPIENTS = "initial_recipient_ids"
    const val ARG_INITIAL_TEAM_NAV_ITEM = "initial_team_nav_item"
    const val ARG_INVOICE_ID = "invoice_id"
    const val ARG_INVOICE_PAYMENT_ID = "invoice_payment_id"
    const val ARG_INVOICING_ACTION = "invoicing_action"
    const val ARG_IS_ACCESS_REVOKED = "is_access_revoked"
    const val ARG_IS_ALERT = "is_alert"
    const val ARG_IS_GAME = "is_game"
    const val ARG_IS_GROUP = "is_group"
    const val ARG_IS_PHOTOS = "is_photos"
    const val ARG_IS_PLAYER = "is_player"
    const val ARG_JAVASCRIPT = "javascript"
    const val ARG_LAYOUT_ID = "layout_id"
    const val ARG_LOCATION = "location_id"
    const val ARG_MAGIC_LINK_AUTH_CODE = "magic_link_auth_code"
    /**
     * ARG_MEMBER holds "member_id" and ARG_MEMBER_ID holds "member"; they are two separate keys,
     * so a value put under one is not found by reading the other.
     */
    const val ARG_MEMBER = "member_id"
    const val ARG_MEMBER_COUNT = "member_count"
    const val ARG_MEMBER_ID = "member"
    const val ARG_MESSAGE = "message_id"
    const val ARG_NEW_LOCATION_NAME = "new_location_name"
    const val ARG_NEW_OPPONENT_NAME = "new_opponent_name"
    /**
     * This key is camelCase like ARG_IMPORT_FLAGS, so "notify_as_member_id" would not match it.
     */
    const val ARG_NOTIFY_AS_MEMBER_ID = "notifyAsMemberId"
    const val ARG_OPPONENT = "opponent_id"
    const val ARG_OWNER_EMAILS = "owner_emails"
    const val ARG_PARTNER_PREFERENCE_ID = "partner_preference_id"
    const val ARG_PAYWALL_NAME = "paywall_name"
    const val ARG_PAYWALL_PARAMETERS = "paywall_parameters"
    const val ARG_PENDING_DESTINATION = "pending_destination"
    const val ARG_PHOTO_ID = "photo_id"
    const val ARG_PRESELECTED_DISCOVER_TAB = "preselected_discover_tab"
    const val ARG_PREVIOUS_DIVISIONS = "previous_division_ids"
    const val ARG_PUSH_MESSAGE = "push_message"
    const val ARG_RECIPIENT_GROUPS = "recipient_groups"
    /**
     * The "arg_" prefix is part of the stored string here, as in ARG_ROLE_MEMBER_ID and
     * ARG_TRACK_PUSH_MESSAGE, so dropping it changes the key.
     */
    const val ARG_REMOVE_PUSH_MESSAGE_ID = "arg_remove_push_message_id"
    const val ARG_REPEATING_INCLUDE = "repeating_include"
    const val ARG_REQUEST_KEY = "request_key"
    const val ARG_ROKT_TITLE = "rokt_title"
    const val ARG_ROLE = "role_id"
    const val ARG_ROLE_MEMBER_ID = "arg_role_member_id"
    const val ARG_ROOM = "room_id"
    const val ARG_ROUTED_FROM_SNACKBAR = "routed_from_snackbar"
    const val ARG_SELECTED_IDS = "selected_ids"
    const val ARG_SELECTED_MEMBER = "selected_member_id"
    const val ARG_SHOULD_HANDLE_WEB_VIEW_BACK_BEHAVIOR = "should_handle_web_view_back_behavior"
    const val ARG_SHOULD_POST_ACTIVITY_RESULT = "should_post_activity_result"
    const val ARG_SHOW_AVAILABILITY = "show_availability"
    const val ARG_TAB_ID = "tab_id"
    /**
     * ARG_TEAM and ARG_TEAMS differ only by a trailing s in their strings, so mixing them up reads
     * a different entry.
     */
    const val ARG_TEAM = "team_id"
    const val ARG_TEAMS = "team_ids"
    const val ARG_TEAM_FEE_ID = "team_fee_id"
    const val ARG_TEAM_NAME = "team_name"
    const val ARG_TEAM_OWNER = "team_owner"
    const val ARG_TITLE = "title"
    const val ARG_TITLE_RES_ID = "title_res_id"
    const val ARG_TOPIC = "topic_id"
    const val ARG_TRACKED_ITEM = "tracked_item_id"
    const val ARG_TRACK_PUSH_MESSAGE = "arg_track_push_message"
    const val ARG_UPSELL_FEATURE = "upsell_feature"
    const val ARG_URL = "url"
    const val ARG_USER = "user_id"
    const val ARG_USER_EMAIL = "user_email"
    const val ARG_USER_PASSWORD = "user_password"
    const val ARG_WHITELIST = "whitelist"

    // Intent extra keys
    const val EXTRA_INTENT_MESSAGE = "extra_intent_message"
    /**
     * These names begin with EXTRA_, but their strings share one key space with the ARG_ keys when
     * placed in the same bundle; "new_event_id" is distinct from ARG_EVENT's "event_id".
     */
    const val EXTRA_NEW_EVENT = "new_event_id"
    const val EXTRA_NEW_TEAM_NAME = "new_team_name"
}
