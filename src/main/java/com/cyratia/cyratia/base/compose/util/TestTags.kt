/*
 * Holds only compile-time string constants, with no logic, grouped into nested objects by screen
 * or component area so callers refer to a value by its qualified path, for example
 * TestTags.TeamHome.NAV_ITEM_HOME. Each entry is a const val, so its string is copied into every
 * compiled call site rather than read at run time, and callers built separately keep the old text
 * until they are rebuilt. The string values do not always follow the constant names, so code that
 * matches by literal text must use the value shown here and not guess it from the name.
 */
package com.cyratia.cyratia.base.compose.util

/**
 * The outer object holds no members of its own and serves only as a namespace for the nested
 * groups below.
 */
object TestTags {

    object CommonTags {
        /**
         * Lives in CommonTags rather than a screen group, so its value should stay unique across
         * all groups.
         */
        const val LOADING_INDICATOR = "loading_indicator"
    }

    object TeamList {
        /**
         * Both values keep the team_list_row prefix, matching their constant names exactly.
         */
        const val TEAM_LIST_ROW_CONTAINER = "team_list_row_container"
        const val TEAM_LIST_ROW_LEADING_ICON = "team_list_row_leading_icon"
    }

    object TeamHome {
        /**
         * The five navigation values share the nav_item_ prefix, and each suffix is the lower-case
         * form of the constant name's last word.
         */
        const val NAV_ITEM_HOME = "nav_item_home"
        const val NAV_ITEM_DISCOVER = "nav_item_discover"
        const val NAV_ITEM_ROSTER = "nav_item_roster"
        const val NAV_ITEM_SCHEDULE = "nav_item_schedule"
        const val NAV_ITEM_MESSAGES = "nav_item_messages"

        // Push Notification Permission Dialog Tags
        const val PUSH_NOTIFICATION_PERMISSION_DIALOG = "push_notification_permission_dialog"
        /**
         * The dialog, dismiss and confirm values share one prefix; a partial-text match on
         * push_notification_permission_dialog would therefore hit all three, and the Messages
         * group's enable dialog uses a different prefix.
         */
        const val PUSH_NOTIFICATION_PERMISSION_DIALOG_DISMISS_BUTTON =
            "push_notification_permission_dialog_dismiss_button"
        const val PUSH_NOTIFICATION_PERMISSION_DIALOG_CONFIRM_BUTTON =
            "push_notification_permission_dialog_confirm_button"

        /**
         * The value drops the row word that the name carries, giving schedule_card_container; the
         * same holds for the two due invoice entries and the last game container below.
         */
        const val SCHEDULE_CARD_ROW_CONTAINER = "schedule_card_container"
        const val DUE_INVOICE_CARD_ROW_CONTAINER = "due_invoice_card_container"
        const val DUE_INVOICE_CARD_ROW_CTA_BUTTON = "due_invoice_card_cta_button"

        /**
         * The basic card values also omit row, while the empty card values that follow keep
         * empty_hoyle_card_row, so the two families differ in form even though their names are
         * built alike.
         */
        const val BASIC_HOYLE_CARD_ROW_CONTAINER = "basic_hoyle_card_container"
        const val BASIC_HOYLE_CARD_ROW_TITLE = "basic_hoyle_card_title"
        const val BASIC_HOYLE_CARD_ROW_BODY = "basic_hoyle_card_body"
        const val BASIC_HOYLE_CARD_ROW_SUB_TITLE = "basic_hoyle_card_sub_title"
        const val BASIC_HOYLE_CARD_ROW_CTA_BUTTON = "basic_hoyle_card_cta_button"
        const val BASIC_HOYLE_CARD_ROW_DISMISS_BUTTON = "basic_hoyle_card_dismiss_button"
        const val BASIC_HOYLE_CARD_ROW_HERO_IMAGE = "basic_hoyle_card_hero_image"

        const val EMPTY_HOYLE_CARD_ROW_CONTAINER = "empty_hoyle_card_row_container"
        const val EMPTY_HOYLE_CARD_ROW_TITLE = "empty_hoyle_card_row_title"
        const val EMPTY_HOYLE_CARD_ROW_BODY = "empty_hoyle_card_row_body"
        const val EMPTY_HOYLE_CARD_ROW_RETRY_BUTTON = "empty_hoyle_card_row_retry_button"

        /**
         * The CTA name also lacks ROW, but both values here already omit row, so the container and
         * button values differ only in their last word.
         */
        const val LAST_GAME_CARD_ROW_CONTAINER = "last_game_card_container"
        const val LAST_GAME_CARD_CTA_BUTTON = "last_game_card_cta_button"
    }

    object TeamSchedule {
        // Schedule Row Tags
        const val SCHEDULE_ROW_CONTAINER = "schedule_row_container"
        /**
         * The trailing icon and availability bar keep the full schedule_row_ prefix of their
         * names.
         */
        const val SCHEDULE_ROW_TRAILING_ICON = "schedule_row_trailing_icon"
        const val SCHEDULE_ROW_AVAILABILITY_BAR = "schedule_row_availability_bar"
        const val SCHEDULE_ROW_AVAILABILITY_GOING = "schedule_row_availability_going"
        const val SCHEDULE_ROW_AVAILABILITY_MAYBE = "schedule_row_availability_maybe"
        /**
         * The value ends in _no, not not_going, so text matches must use
         * schedule_row_availability_no.
         */
        const val SCHEDULE_ROW_AVAILABILITY_NOT_GOING = "schedule_row_availability_no"
    }

    object ComposeComponents {
        /**
         * These values sit in a group for shared components rather than one screen, so each string
         * should not be reused by a screen group.
         */
        const val BASE_LIST_ITEM_TITLE = "base_list_item_title"
        const val BASE_LIST_ITEM_DESCRIPTION = "base_list_item_description"

        const val CHECKABLE_LIST_ROW_CONTAINER = "checkable_list_row_container"
        const val CHECKABLE_LIST_ROW_CHECKBOX = "checkable_list_row_checkbox"
        const val CHECKABLE_LIST_ROW_ICON = "checkable_list_row_icon"
        const val CHECKABLE_LIST_ROW_PHOTO = "checkable_list_row_photo"
        const val CHECKABLE_LIST_ROW_TEXT = "checkable_list_row_text"
        const val CHECKABLE_LIST_ROW_SECONDARY_TEXT = "checkable_list_row_secondary_text"

        const val EMPTY_STATE_CONTENT_DESCRIPTION = "empty_state_content_description"
        const val EMPTY_STATE_CONTENT_TITLE = "empty_state_content_title"
        const val EMPTY_STATE_CONTENT_ACTION = "empty_state_content_action"

        const val FILTER_MENU_SELECTED_TEXT = "filter_menu_selected_text"

        const val CALENDAR_LIST_ITEM_MONTH = "calendar_list_item_month"
        const val CALENDAR_LIST_ITEM_DATE = "calendar_list_item_date"
        const val CALENDAR_LIST_ITEM_SECONDARY_TEXT = "calendar_list_item_secondary_text"
        const val CALENDAR_LIST_ITEM_PROGRESS = "calendar_list_item_progress"

        /**
         * The value is the bare string count_badge, with no group prefix.
         */
        const val COUNT_BADGE = "count_badge"

        const val COLLAPSIBLE_TOP_BAR_TITLE = "collapsible_top_bar_title"
        const val COLLAPSIBLE_TOP_BAR_NAV_ICON = "collapsible_top_bar_nav_icon"
    }

    object TeamMessages {
        // Unmute Dialog Tags
        const val UNMUTE_CHAT_DIALOG = "unmute_chat_dialog"
        const val UNMUTE_CHAT_DIALOG_DISMISS_BUTTON = "unmute_chat_dialog_dismiss_button"
        const val UNMUTE_CHAT_DIALOG_CONFIRM_BUTTON = "unmute_chat_dialog_confirm_button"

        // Push Notification Enable Dialog Tags
        const val PUSH_NOTIFICATION_ENABLE_DIALOG = "push_notification_enable_dialog"
        const val PUSH_NOTIFICATION_ENABLE_DIALOG_DISMISS_BUTTON =
            "push_notification_enable_dialog_dismiss_button"
        const val PUSH_NOTIFICATION_ENABLE_DIALOG_CONFIRM_BUTTON =
            "push_notification_enable_dialog_confirm_button"
    }

    object Invoicing {
        /**
         * The pager, tab bar and two tab values all begin with invoicing_list_, so a prefix match
         * on that text covers all four.
         */
        const val INVOICING_LIST_PAGER = "invoicing_list_pager"
        const val INVOICING_LIST_TAB_BAR = "invoicing_list_tab_bar"
        const val INVOICING_LIST_MEMBERS_TAB = "invoicing_list_members_tab"
        const val INVOICING_LIST_BATCHES_TAB = "invoicing_list_batches_tab"

        // Members List Page Tags
        const val INVOICING_MEMBERS_LIST_AMOUNT_COLLECTED = "invoicing_members_list_amount_collected"
        /**
         * The value ends in _progress_bar while the name ends in PROGRESS; the empty content value
         * likewise adds _state to its name.
         */
        const val INVOICING_MEMBERS_LIST_AMOUNT_PROGRESS = "invoicing_members_list_amount_progress_bar"
        const val INVOICING_MEMBERS_LIST_OVERVIEW_TEXT = "invoicing_members_list_overview_text"
        const val INVOICING_MEMBERS_LIST_EMPTY_CONTENT = "invoicing_members_list_empty_state_content"

        // Create New Invoice Page Tags
        const val INVOICING_CREATE_INVOICE_TITLE = "invoicing_create_invoice_title"
        const val INVOICING_CREATE_INVOICE_RECIPIENT = "invoicing_create_invoice_recipient"
        /**
         * The name says AMOUNT_DUE but the value ends in _amount without due.
         */
        const val INVOICING_CREATE_INVOICE_AMOUNT_DUE = "invoicing_create_invoice_amount"
        const val INVOICING_CREATE_INVOICE_DUE_DATE = "invoicing_create_invoice_due_date"
        const val INVOICING_CREATE_INVOICE_DESCRIPTION = "invoicing_create_invoice_description"

        // Create New Invoice Page Dialog Tags
        const val INVOICING_CREATE_INVOICE_NOT_ALLOWED_DIALOG =
            "invoicing_create_invoice_not_allowed_dialog"
        const val INVOICING_CREATE_INVOICE_NOT_ALLOWED_DIALOG_DISMISS_BUTTON =
            "invoicing_create_invoice_not_allowed_dialog_dismiss_button"
        const val INVOICING_CREATE_INVOICE_NOT_ALLOWED_DIALOG_CONFIRM_BUTTON =
            "invoicing_create_invoice_not_allowed_dialog_confirm_button"

        // Due Invoice Card Tags
        const val DUE_INVOICE_CARD_CONTAINER = "due_invoice_card_container"
        const val DUE_INVOICE_CARD_PAY_NOW = "due_invoice_card_pay_now"

        // Create Actionator Page Tags
        const val INVOICING_ACTIONATOR_RECIPIENTS = "invoicing_actionator_recipients"
        const val INVOICING_ACTIONATOR_SUBJECT = "invoicing_actionator_subject"
        const val INVOICING_ACTIONATOR_MESSAGE = "invoicing_actionator_message"

        // Content Detail Transaction Details Tags
        const val INVOICING_PAYMENT_DETAIL_TRANSACTION_PAYMENT_ID = "invoicing_payment_detail_transaction_payment_id"
        const val INVOICING_PAYMENT_DETAIL_CONTENT_TITLE = "invoicing_payment_detail_content_title"
        const val INVOICING_PAYMENT_DETAIL_CONTENT_VALUE = "invoicing_payment_detail_content_value"
        const val INVOICING_PAYMENT_DETAIL_REFUND_BUTTON = "invoicing_payment_detail_refund_button"

        // Member Overview
        const val INVOICING_MEMBER_OVERVIEW_TOP_BAR_HEADER = "invoicing_member_overview_header"
        const val INVOICING_MEMBER_OVERVIEW_TAB_BAR = "invoicing_member_overview_tab_bar"

        // Batch Detail
        const val INVOICING_BATCH_DETAIL_LOADING = "invoicing_batch_detail_loading"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER = "invoicing_batch_detail_top_bar_header"
        /**
         * The date, title, count, amount and progress values all extend the header value, so a
         * prefix match on invoicing_batch_detail_top_bar_header covers the header and all nine of
         * these.
         */
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_DATE = "invoicing_batch_detail_top_bar_header_date"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_TITLE = "invoicing_batch_detail_top_bar_header_title"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_PAID_COUNT = "invoicing_batch_detail_top_bar_header_paid_count"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_OPEN_COUNT = "invoicing_batch_detail_top_bar_header_open_count"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_TOTAL_COUNT = "invoicing_batch_detail_top_bar_header_total_count"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_PAID_AMOUNT = "invoicing_batch_detail_top_bar_header_paid_amount"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_OPEN_AMOUNT = "invoicing_batch_detail_top_bar_header_open_amount"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_TOTAL_AMOUNT = "invoicing_batch_detail_top_bar_header_total_amount"
        const val INVOICING_BATCH_DETAIL_TOP_BAR_HEADER_PROGRESS = "invoicing_batch_detail_top_bar_header_progress"

        const val INVOICING_BATCH_DETAIL_TAB_BAR = "invoicing_batch_detail_tab_bar"
        /**
         * Filed under the batch detail section, yet its value begins with invoicing_batches_list,
         * not invoicing_batch_detail.
         */
        const val INVOICING_BATCHES_LIST_INVOICE_LIST = "invoicing_batches_list_invoice_list"

        const val INVOICING_BATCH_DETAIL_INFO_SHEET = "invoicing_batch_detail_info_sheet"

        const val INVOICING_BATCH_DETAIL_CANCEL_DIALOG = "invoicing_batch_detail_cancel_dialog"
        /**
         * The cancel dialog values mirror the invoice detail cancel dialog below, differing only
         * in batch versus invoice.
         */
        const val INVOICING_BATCH_DETAIL_CANCEL_DIALOG_DISMISS_BUTTON =
            "invoicing_batch_detail_cancel_dialog_dismiss_button"
        const val INVOICING_BATCH_DETAIL_CANCEL_DIALOG_CONFIRM_BUTTON =
            "invoicing_batch_detail_cancel_dialog_confirm_button"

        // Invoice Detail
        const val INVOICING_INVOICE_DETAIL_TOP_BAR_HEADER = "invoicing_invoice_detail_top_bar_header"
        const val INVOICING_INVOICE_DETAIL_LOADING = "invoicing_invoice_detail_loading"

        const val INVOICING_INVOICE_DETAIL_INFO_SHEET = "invoicing_invoice_detail_info_sheet"

        const val INVOICING_INVOICE_DETAIL_CANCEL_DIALOG = "invoicing_invoice_detail_cancel_dialog"
        const val INVOICING_INVOICE_DETAIL_CANCEL_DIALOG_DISMISS_BUTTON =
            "invoicing_invoice_detail_cancel_dialog_dismiss_button"
        const val INVOICING_INVOICE_DETAIL_CANCEL_DIALOG_CONFIRM_BUTTON =
            "invoicing_invoice_detail_cancel_dialog_confirm_button"

        // Connect To Stripe
        const val INVOICING_STRIPE_IDENTITY_PENDING_BUTTON = "invoicing_stripe_identity_pending_button"
        const val INVOICING_STRIPE_IDENTITY_ERROR_BUTTON = "invoicing_stripe_identity_error_button"
        const val INVOICING_STRIPE_IDENTITY_SUCCESS_BUTTON = "invoicing_stripe_identity_success_button"

        /**
         * The names read CREATE_STRIPE_ACCOUNT but every value in this block starts with
         * invoicing_stripe_create_account. This one spells account_number in full, while the
         * confirm entry keeps account_no.
         */
        const val INVOICING_CREATE_STRIPE_ACCOUNT_ACCOUNT_NO = "invoicing_stripe_create_account_account_number"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_CONFIRM_ACCOUNT_NO = "invoicing_stripe_create_account_confirm_account_no"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_ADDRESS_1 = "invoicing_stripe_create_account_address_line_1"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_CITY = "invoicing_stripe_create_account_city"
        /**
         * The name says POSTAL_CODE but the value ends in postal.
         */
        const val INVOICING_CREATE_STRIPE_ACCOUNT_POSTAL_CODE = "invoicing_stripe_create_account_postal"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_SSN = "invoicing_stripe_create_account_ssn"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_ROUTING = "invoicing_stripe_create_account_routing"
        /**
         * The three date-of-birth values share the dob_ prefix and differ only in day, month or
         * year.
         */
        const val INVOICING_CREATE_STRIPE_ACCOUNT_DOB_DAY = "invoicing_stripe_create_account_dob_day"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_DOB_MONTH = "invoicing_stripe_create_account_dob_month"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_DOB_YEAR = "invoicing_stripe_create_account_dob_year"
        const val INVOICING_CREATE_STRIPE_ACCOUNT_STATE = "invoicing_stripe_create_account_state"
    }
}
