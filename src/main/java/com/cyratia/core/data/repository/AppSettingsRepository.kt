/*
 * Serves typed settings values read by string key from a SettingsRepository that is built once
 * with the XML defaults resource. Every property getter calls the repository on each access, so
 * callers always see the repository's current value and nothing is cached here. Most on/off
 * settings are stored as numbers and count as enabled only when exactly 1, and two flags can also
 * be forced on by debug options. Two settings hold JSON text that is parsed into lists on each
 * read; blank or unparsable text gives an empty list and logs the failure.
 */
package com.cyratia.core.data.repository

import android.util.Log
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.debugoptions.DebugOptionEnablePlayerProfileTest
import com.cyratia.core.debugoptions.DebugOptionTeamAgeAndLevelModal
import com.cyratia.core.models.firebase.RoktCountry
import com.cyratia.core.models.firebase.RoktSupportedCountries
import com.cyratia.lumberjack.Lumberjack
import org.json.JSONArray
import org.json.JSONObject

class AppSettingsRepository constructor(
    settingsRepositoryFactory: SettingsRepositoryFactory,
) {

    /**
     * Created once at construction and shared by every getter; the defaults resource supplies
     * values for keys until the repository returns something else.
     */
    private val repo: SettingsRepository = settingsRepositoryFactory.create(R.xml.remote_config_defaults)

    val flipGiveMinFundraisingAmount: Double
        get() = repo.getDouble(FLIP_GIVE_MIN_FUNDRAISING_AMOUNT)

    val flipGiveMaxFundraisingAmount: Double
        get() = repo.getDouble(FLIP_GIVE_MAX_FUNDRAISING_AMOUNT)

    val flipGiveDefaultFundraisingAmount: Double
        get() = repo.getDouble(FLIP_GIVE_DEFAULT_FUNDRAISING_AMOUNT)

    val flipGivePrivacyUrl: String
        get() = repo.getString(FLIP_GIVE_PRIVACY_URL)

    val flipGiveTermsUrl: String
        get() = repo.getString(FLIP_GIVE_TERMS_URL)

    val customerSupportLink: String
        get() = repo.getString(CUSTOMER_SUPPORT_LINK)

    /**
     * Passes any key straight through, including keys not declared in the companion object, so
     * callers can read settings that have no dedicated property.
     */
    fun getString(key: String): String {
        return repo.getString(key)
    }

    /**
     * Numeric flag convention used throughout: only a stored value of exactly 1 means true, so 0,
     * 2 or -1 all give false.
     */
    fun shouldFetchUnreadChatCounts() =
        repo.getLong(SHOULD_FETCH_UNREAD_CHAT_COUNTS) == 1L

    val messagingEarliestSupportedVersion: Long
        get() = repo.getLong(MESSAGING_ANDROID_EARLIEST_SUPPORTED_VERSION)

    val messagingUpdateLink: String
        get() = repo.getString(MESSAGING_ANDROID_UPDATE_LINK)

    val messagingUpdateTitle: String
        get() = repo.getString(MESSAGING_UPDATE_TITLE)

    val messagingUpdateBody: String
        get() = repo.getString(MESSAGING_UPDATE_BODY)

    fun shouldQueryGooglePlaySubscriptions() =
        repo.getLong(CHECK_GOOGLE_PLAY_SUBSCRIPTIONS) == 1L

    /**
     * toInt keeps only the low 32 bits of the Long, so the stored value should fit in an Int.
     */
    val groupMessagingLimit: Int
        get() = repo.getLong(GROUP_MESSAGING_LIMIT).toInt()

    val chatPhotoEarliestSupportedVersion get() =
        repo.getLong(CHAT_PHOTO_EARLIEST_SUPPORTED_VERSION)

    val referralEmailBody get() =
        repo.getString(REFERRAL_EMAIL_BODY)

    val referralEmailSubject get() =
        repo.getString(REFERRAL_EMAIL_SUBJECT)

    val hoyleRefreshTimeInterval get() =
        repo.getLong(HOYLE_REFRESH_TIME_INTERVAL)

    fun shouldScheduleAnniversaryNotifications() =
        repo.getLong(TEAM_ANNIVERSARY_NOTIFICATION_ENABLE) == 1L

    /**
     * Unlike the neighbouring flags, this one is read with getBoolean rather than compared against
     * 1.
     */
    val nonOwnerPayEnabled get() =
        repo.getBoolean(NON_OWNER_PAY_ENABLED)

    val nonOwnerPaySubscriptionPrice get() =
        repo.getDouble(NON_OWNER_PAY_SUBSCRIPTION_PRICE)

    val trialConversionEnabled get() =
        repo.getLong(TRIAL_CONVERSION_ENABLED) == 1L

    val teamPrefsRefreshMinuteInterval get() =
        repo.getLong(TEAM_PREFS_REFRESH_MINUTE_INTERVAL)

    val healthCheckQuestionnaireQuestions get() =
        repo.getString(HEALTH_CHECK_QUESTIONNAIRE)

    val directMessageInterstitialEnabled get() =
        repo.getLong(DIRECT_MESSAGE_INTERSTITIAL_ENABLED) == 1L

    val groupMessageInterstitialEnabled get() =
        repo.getLong(GROUP_MESSAGE_INTERSTITIAL_ENABLED) == 1L

    /**
     * The debug option is checked first, and because || short-circuits, the repository is not read
     * at all when the option is on.
     */
    val updateProfileEnabled
        get() = DebugOptionEnablePlayerProfileTest.isPlayerProfileTestEnabled() || repo.getLong(UPDATE_PROFILE_ENABLED) == 1L

    val updateProfileBannerDisplayLimit get() =
        repo.getLong(UPDATE_PROFILE_BANNER_DISPLAY_LIMIT)

    val chatErrorsEnabled
        get() = repo.getLong(CHAT_ERRORS_ENABLED) == 1L

    /**
     * Same pattern as updateProfileEnabled: the debug option can turn the feature on whatever the
     * stored value is, but cannot turn it off.
     */
    val ageAndLevelRosterAddEnabled
        get() = DebugOptionTeamAgeAndLevelModal.isTeamAgeAndLevelModalEnabled || repo.getLong(AGE_AND_LEVEL_ROSTER_ADD_ENABLED) == 1L

    val ageAndLevelRosterThreshold
        get() = repo.getLong(AGE_AND_LEVEL_ROSTER_THRESHOLD).toInt()

    val niftEnabled
        get() = repo.getLong(NIFT_ENABLED) == 1L

    val rosterListScrollingAdEnabled
        get() = repo.getLong(ROSTER_LIST_SCROLLING_AD_ENABLED) == 1L

    val competingScheduleAdEnabled
        get() = repo.getLong(COMPETING_SCHEDULE_AD_ENABLED) == 1L

    val registrationInsuranceUrl
        get() = repo.getString(REGISTRATION_INSURANCE_URL)

    /**
     * The stored value is a JSON object whose "hosts" array holds the entries, e.g.
     * {"hosts":["x","y"]} gives ["x","y"]. It is re-parsed on every access.
     */
    val registrationInsuranceWhitelist get() =
        getStringListFromJSONString(repo.getString(REGISTRATION_INSURANCE_WHITELIST), listKey = KEY_JSON_HOSTS)

    val registrationInsuranceBadgeTitle get() =
        repo.getString(REGISTRATION_INSURANCE_BADGE_TITLE)

    val niftUrl get() = repo.getString(NIFT_URL)

    val niftPartnerPreferenceId get() = repo.getString(NIFT_PARTNER_PREFERENCE_ID)

    val roktEnabled get() = repo.getLong(ROKT_ENABLED) == 1L

    val roktItemTitle get() = repo.getString(ROKT_MENU_ITEM_TITLE)

    val roktBadgeTitle get() = repo.getString(ROKT_BADGE_TITLE)

    /**
     * Parsed on every access; a blank value or a parse failure yields an empty list rather than an
     * exception.
     */
    val roktSupportedCountries get() =
        getRoktSupportedCountriesFromJSON(json = repo.getString(ROKT_COUNTRIES_WHITELIST))

    /**
     * Reads the array stored under listKey inside a JSON object and returns its elements as
     * strings, giving an empty list when the input is blank or is not an object holding that
     * array.
     */
    private fun getStringListFromJSONString(jsonString: String, listKey: String): List<String> {
        val strings = mutableListOf<String>()
        // Blank input skips parsing entirely, so the common case of an unset value produces no
        // error log.
        if (jsonString.isNotBlank()) {
            try {
                val jsonObject = JSONObject(jsonString)
                val jsonArray = jsonObject.getJSONArray(listKey)

                // Entries are appended as they are read, so if a later element fails, the ones
                // already added stay in the returned list.
                repeat(jsonArray.length()) { index ->
                    val string = jsonArray.getString(index)
                    strings.add(string)
                }
            } catch (e: Exception) {
                // The exception is swallowed after logging the raw JSON, and the method still
                // returns whatever was collected.
                Log.e(AppSettingsRepository::class.java.simpleName, "Unable to deserialize Strings from RemoteConfig: $jsonString")
            }
        }
        return strings
    }

    /**
     * Uses the shared Gson instance to map the JSON onto RoktSupportedCountries and returns its
     * supportedCountries list.
     */
    private fun getRoktSupportedCountriesFromJSON(json: String): List<RoktCountry> =
        if (json.isNotBlank()) {
            // runCatching catches any Throwable from parsing, including malformed JSON or a type
            // mismatch, so callers never see a parse error.
            kotlin.runCatching {
                CoreApplication.gson.fromJson(json, RoktSupportedCountries::class.java).supportedCountries
            }.getOrElse { error ->
                Lumberjack().log(
                    "Unable to deserialize supported Rokt countries from RemoteConfig: $json",
                    error,
                    AppSettingsRepository::class.java.simpleName,
                    recordException = true
                )
                // The failure is reported through Lumberjack with recordException set, and callers
                // get an empty list just as they do for blank input.
                emptyList()
            }
        } else emptyList()

    /**
     * Setting keys looked up in the repository; they are private, so outside code reaches these
     * settings through the properties above or by passing a raw key to getString.
     */
    companion object {
        private const val FLIP_GIVE_MIN_FUNDRAISING_AMOUNT =
            "flip_give_min_fundraising_amount"
        private const val FLIP_GIVE_MAX_FUNDRAISING_AMOUNT =
            "flip_give_max_fundraising_amount"
        private const val FLIP_GIVE_DEFAULT_FUNDRAISING_AMOUNT =
            "flip_give_default_fundraising_amount"
        private const val SHOULD_FETCH_UNREAD_CHAT_COUNTS =
            "should_fetch_unread_chat_counts"
        private const val GROUP_MESSAGING_LIMIT =
            "messaging_group_limit"
        private const val MESSAGING_ANDROID_EARLIEST_SUPPORTED_VERSION =
            "messaging_earliest_supported_version"
        private const val MESSAGING_ANDROID_UPDATE_LINK =
            "messaging_update_link"
        private const val MESSAGING_UPDATE_TITLE =
            "messaging_update_title"
        private const val MESSAGING_UPDATE_BODY =
            "messaging_update_body"
        private const val CHECK_GOOGLE_PLAY_SUBSCRIPTIONS =
            "check_google_play_subscriptions"
        private const val CHAT_PHOTO_EARLIEST_SUPPORTED_VERSION =
            "chat_photo_earliest_supported_version"
        private const val REFERRAL_EMAIL_SUBJECT =
            "referral_email_subject"
        private const val REFERRAL_EMAIL_BODY =
            "referral_email_body"
        private const val HOYLE_REFRESH_TIME_INTERVAL =
            "hoyle_refresh_time_interval"
        private const val TEAM_ANNIVERSARY_NOTIFICATION_ENABLE =
            "team_anniversary_notification_enable"
        private const val NON_OWNER_PAY_ENABLED =
            "non_owner_pay_enabled"
        private const val NON_OWNER_PAY_SUBSCRIPTION_PRICE =
            "non_owner_pay_subscription_price"
        private const val TRIAL_CONVERSION_ENABLED =
            "trial_conversion_enabled"
        private const val TEAM_PREFS_REFRESH_MINUTE_INTERVAL =
            "team_prefs_refresh_minute_interval"
        private const val HEALTH_CHECK_QUESTIONNAIRE =
            "health_questionnaire_questions"
        private const val DIRECT_MESSAGE_INTERSTITIAL_ENABLED =
            "direct_message_interstitial_enabled"
        private const val GROUP_MESSAGE_INTERSTITIAL_ENABLED =
            "group_message_interstitial_enabled"
        private const val UPDATE_PROFILE_ENABLED =
            "update_profile_enabled"
        private const val UPDATE_PROFILE_BANNER_DISPLAY_LIMIT =
            "update_profile_banner_display_limit"
        private const val CHAT_ERRORS_ENABLED =
            "chat_errors_enabled"
        private const val AGE_AND_LEVEL_ROSTER_ADD_ENABLED =
            "age_and_level_roster_add_enabled"
        private const val AGE_AND_LEVEL_ROSTER_THRESHOLD =
            "age_and_level_roster_threshold"
        private const val NIFT_ENABLED =
            "nift_enabled"
        private const val ROSTER_LIST_SCROLLING_AD_ENABLED =
            "roster_list_scrolling_ad_enabled"
        private const val COMPETING_SCHEDULE_AD_ENABLED =
            "competing_schedule_ad_enabled"
        // Not a setting key: this is the field name inside the registration insurance whitelist
        // JSON that holds the array of entries.
        private const val KEY_JSON_HOSTS =
            "hosts"
        private const val REGISTRATION_INSURANCE_URL =
            "registration_insurance_url"
        // Its value is JSON text, parsed by getStringListFromJSONString with KEY_JSON_HOSTS, not a
        // plain string.
        private const val REGISTRATION_INSURANCE_WHITELIST =
            "registration_insurance_whitelist"
        private const val REGISTRATION_INSURANCE_BADGE_TITLE =
            "registration_insurance_badge_title"
        private const val NIFT_URL =
            "nift_url"
        private const val NIFT_PARTNER_PREFERENCE_ID =
            "nift_partner_preference_id"
        private const val CUSTOMER_SUPPORT_LINK =
            "android_customer_support_link"
        private const val FLIP_GIVE_PRIVACY_URL =
            "flip_give_privacy_url"
        private const val FLIP_GIVE_TERMS_URL =
            "flip_give_terms_url"
        private const val ROKT_ENABLED =
            "rokt_enabled"
        private const val ROKT_MENU_ITEM_TITLE =
            "rokt_menu_item_title"
        private const val ROKT_BADGE_TITLE =
            "rokt_badge_title"
        // Its value is JSON text deserialized into RoktSupportedCountries; a blank value means no
        // supported countries.
        private const val ROKT_COUNTRIES_WHITELIST =
            "rokt_countries_whitelist"
    }
}
