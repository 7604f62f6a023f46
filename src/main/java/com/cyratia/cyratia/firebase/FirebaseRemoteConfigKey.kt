/*
 * Lists every remote parameter the app knows, pairing its console name with a typed default, and
 * folds the whole list into one map for installing defaults. Because defaultValue is typed Any,
 * each literal fixes the kind of value an entry carries: false is a Boolean, 30L a Long, 0.0 a
 * Double and quoted text a String. The map is built once, when the companion object is first
 * touched, from the entries in declaration order.
 */
package com.cyratia.cyratia.firebase

/**
 * Firebase Remote Config parameters: each entry's [key] as named in the Remote Config console and
 * the [defaultValue] served until fetched values are activated.
 */
enum class FirebaseRemoteConfigKey(val key: String, val defaultValue: Any) {
    /**
     * Entries run in alphabetical order by name; a new entry can go anywhere, but its key string
     * must differ from every other, since the map keeps only one default per key.
     */
    ACCELERIST_ENABLED("accelerist_enabled", false),
    ACCELERIST_PARTNER_CODE("accelerist_partner_code", ""),
    ACCELERIST_WHITELIST("accelerist_whitelist", ""),
    ACCOUNTS_FRONTEND_PARTNER_CODE("accounts_frontend_partner_code", ""),
    /**
     * The one list-like default that is not empty: a comma-separated String holding two names.
     */
    AD_BIDDERS_ENABLED("ad_bidders_enabled", "amazon,nimbus"),
    AD_REFRESH_INTERVAL("ad_refresh_interval", 30L),
    /**
     * This and the other ENABLED entries that default to 0L (direct and group message
     * interstitial, nift, registration insurance notification, rokt, update profile) carry a Long,
     * unlike the ENABLED entries that default to false, which carry a Boolean.
     */
    AGE_AND_LEVEL_ROSTER_ADD_ENABLED("age_and_level_roster_add_enabled", 0L),
    AGE_AND_LEVEL_ROSTER_THRESHOLD("age_and_level_roster_threshold", 0L),
    AMPLITUDE_CHAT_LOGGING_ENABLED("amplitude_chat_logging_enabled", false),
    ANDROID_CUSTOMER_SUPPORT_LINK("android_customer_support_link", ""),
    ANDROID_RECOMMENDED_MINIMUM_VERSION("android_recommended_minimum_version", ""),
    ANDROID_REQUIRED_MINIMUM_VERSION("android_required_minimum_version", ""),
    ARCHIVE_CHAT_TOOLTIP_ENABLED("archive_chat_tooltip_enabled", false),
    DELAY_THRESHOLD_CHAT_CONVERSATION("delay_threshold_chat_conversation", 5000L),
    DELAY_THRESHOLD_CHAT_LIST("delay_threshold_chat_list", 5000L),
    DIRECT_MESSAGE_INTERSTITIAL_ENABLED("direct_message_interstitial_enabled", 0L),
    DISCOVER_TOOLTIP_CTA("discover_tooltip_cta", ""),
    DISCOVER_TOOLTIP_SUBTITLE("discover_tooltip_subtitle", ""),
    DISCOVER_TOOLTIP_TITLE("discover_tooltip_title", ""),
    /**
     * Defaults to the text of an empty JSON object, not to an empty string.
     */
    GOOGLE_CLOUD_FUNCTION_VERSIONS("google_cloud_function_versions", "{}"),
    GROUP_MESSAGE_INTERSTITIAL_ENABLED("group_message_interstitial_enabled", 0L),
    // Milliseconds between Hoyle card fetches.
    HOYLE_REFRESH_TIME_INTERVAL("hoyle_refresh_time_interval", 3_600_000L),
    MESSAGING_EARLIEST_SUPPORTED_VERSION("messaging_earliest_supported_version", 0L),
    MESSAGING_GROUP_LIMIT("messaging_group_limit", 0L),
    MESSAGING_UPDATE_BODY("messaging_update_body", ""),
    MESSAGING_UPDATE_LINK("messaging_update_link", ""),
    MESSAGING_UPDATE_TITLE("messaging_update_title", ""),
    MOBILEAPI_ENTITLEMENTS_ENABLED("mobileapi_entitlements_enabled", false),
    NIFT_ENABLED("nift_enabled", 0L),
    NIFT_PARTNER_PREFERENCE_ID("nift_partner_preference_id", ""),
    NIFT_URL("nift_url", ""),
    NON_OWNER_PAY_ENABLED("non_owner_pay_enabled", false),
    /**
     * A Double default, like the sample-rate entries, while the other numeric defaults are Longs.
     */
    NON_OWNER_PAY_SUBSCRIPTION_PRICE("non_owner_pay_subscription_price", 0.0),
    NPS_FOLLOWUP_QUESTION_TEXT("nps_followup_question_text", ""),
    /**
     * Read together, the four NPS number defaults describe a range from 0 to 10 in steps of 1,
     * eleven values in all, with 9 as the positive threshold.
     */
    NPS_MAXIMUM_SCORE("nps_maximum_score", 10L),
    NPS_MINIMUM_SCORE("nps_minimum_score", 0L),
    NPS_POSITIVE_SCORE_THRESHOLD("nps_positive_score_threshold", 9L),
    NPS_SCORE_STEP_INTERVAL("nps_score_step_interval", 1L),
    NPS_SURVEY_QUESTION_TEXT("nps_survey_question_text", ""),
    REGISTRATION_INSURANCE_NOTIFICATION_ENABLED("registration_insurance_notification_enabled", 0L),
    REGISTRATION_INSURANCE_WHITELIST("registration_insurance_whitelist", ""),
    ROKT_BADGE_TITLE("rokt_badge_title", ""),
    ROKT_COUNTRIES_WHITELIST("rokt_countries_whitelist", ""),
    ROKT_ENABLED("rokt_enabled", 0L),
    ROKT_MENU_ITEM_TITLE("rokt_menu_item_title", ""),
    SCHEDULE_LIST_INDIRECT_BACKFILL_ADS_ENABLED("schedule_list_indirect_backfill_ads_enabled", false),
    SENTRY_ADDITIONAL_LOGGING_WHITELIST("sentry_additional_logging_whitelist", ""),
    /**
     * All five sample-rate entries default to the Double 0.0.
     */
    SENTRY_SAMPLE_RATE_ERROR_EVENTS("sentry_sample_rate_error_events", 0.0),
    SENTRY_SAMPLE_RATE_PROFILING("sentry_sample_rate_profiling", 0.0),
    SENTRY_SAMPLE_RATE_TRACE_CHAT_SESSION("sentry_sample_rate_trace_chat_session", 0.0),
    SENTRY_SAMPLE_RATE_TRACE_LOAD_CONVERSATION("sentry_sample_rate_trace_load_conversation", 0.0),
    SENTRY_SAMPLE_RATE_TRACE_LOAD_CONVERSATION_LIST("sentry_sample_rate_trace_load_conversation_list", 0.0),
    SQUADLOCKER_BADGE_TITLE("squadlocker_badge_title", ""),
    SQUADLOCKER_ENABLED("squadlocker_enabled", false),
    SQUADLOCKER_PARTNER_CODE("squadlocker_partner_code", ""),
    STRIPE_ONBOARDING_ENABLED("stripe_onboarding_enabled", false),
    STRIPE_WHITELIST("stripe_whitelist", ""),
    TS_ONE_FEATURES_ENABLED("ts_one_features_enabled", false),
    UPDATE_PROFILE_BANNER_DISPLAY_LIMIT("update_profile_banner_display_limit", 0L),
    UPDATE_PROFILE_ENABLED("update_profile_enabled", 0L),
    /**
     * Kotlin requires this semicolon to close the entry list because the enum declares a body
     * after its entries.
     */
    USE_STRIPE_IDENTITY("use_stripe_identity", false);

    /**
     * associate walks the entries in order and, on a repeated key, keeps the later default; all
     * key strings here are distinct, so the map holds one pair per entry.
     */
    companion object {
        /**
         * Every key with its default, as passed to setDefaultsAsync.
         */
        val map: Map<String, Any> = entries.associate { it.key to it.defaultValue }
    }
}
