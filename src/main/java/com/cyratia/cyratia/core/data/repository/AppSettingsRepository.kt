/*
 * Wraps a remote config source built from the remote_config_defaults XML resource and exposes
 * feature flags, limits, links, titles and partner host lists as typed read-only properties. Every
 * property is a getter, so each access reads the source again and nothing is cached here. Several
 * numeric flags count as on only when the stored value is exactly 1, while others are read with
 * getBoolean. Three flags consult DevPrefs first and ignore remote config while its override is
 * on. JSON-valued entries go through two private parsers that return an empty list on blank or
 * unreadable input.
 */
package com.cyratia.cyratia.core.data.repository

import android.util.Log
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs
import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.core.models.firebase.RoktSupportedCountries
import com.cyratia.cyratia.lumberjack.Lumberjack
import org.json.JSONObject

/**
 * DevPrefs is kept only for the developer override checks; the factory is used once at
 * construction and not stored.
 */
class AppSettingsRepository(
    private val devPrefs: DevPrefs,
    settingsRepositoryFactory: SettingsRepositoryFactory
) {

    /**
     * Created once per instance; every getter below and the Rokt parser's gson come from this
     * object, so all reads share its current values.
     */
    val remoteConfigRepo = settingsRepositoryFactory.create(R.xml.remote_config_defaults)

    // Generic Firebase Remote Config handling
    fun getString(key: String) = remoteConfigRepo.getString(key)

    // CyraTia-specific settings
    val customerSupportLink
        get() = remoteConfigRepo.getString(CUSTOMER_SUPPORT_LINK)

    val messagingEarliestSupportedVersion: Long
        get() = remoteConfigRepo.getLong(MESSAGING_ANDROID_EARLIEST_SUPPORTED_VERSION)

    val messagingUpdateLink: String
        get() = remoteConfigRepo.getString(MESSAGING_ANDROID_UPDATE_LINK)

    val messagingUpdateTitle: String
        get() = remoteConfigRepo.getString(MESSAGING_UPDATE_TITLE)

    val messagingUpdateBody: String
        get() = remoteConfigRepo.getString(MESSAGING_UPDATE_BODY)

    /**
     * toInt keeps only the low 32 bits, so a configured value above Int.MAX_VALUE wraps:
     * 3000000000 becomes -1294967296. The same applies to ageAndLevelRosterThreshold and
     * adRefreshIntervalSeconds.
     */
    val groupMessagingLimit: Int
        get() = remoteConfigRepo.getLong(GROUP_MESSAGING_LIMIT).toInt()

    val hoyleRefreshTimeInterval: Long
        get() = remoteConfigRepo.getLong(HOYLE_REFRESH_TIME_INTERVAL)

    val nonOwnerPayEnabled: Boolean
        get() = remoteConfigRepo.getBoolean(NON_OWNER_PAY_ENABLED)

    val nonOwnerPaySubscriptionPrice: Double
        get() = remoteConfigRepo.getDouble(NON_OWNER_PAY_SUBSCRIPTION_PRICE)

    /**
     * Stored as a number rather than a boolean: only exactly 1 turns it on, so 0, 2 or -1 all read
     * as false. The other getLong(...) == 1L flags in this class follow the same rule.
     */
    val trialConversionEnabled: Boolean
        get() = remoteConfigRepo.getLong(TRIAL_CONVERSION_ENABLED) == 1L

    val directMessageInterstitialEnabled: Boolean
        get() = remoteConfigRepo.getLong(DIRECT_MESSAGE_INTERSTITIAL_ENABLED) == 1L

    val groupMessageInterstitialEnabled: Boolean
        get() = remoteConfigRepo.getLong(GROUP_MESSAGE_INTERSTITIAL_ENABLED) == 1L

    val updateProfileEnabled: Boolean
        get() = remoteConfigRepo.getLong(UPDATE_PROFILE_ENABLED) == 1L

    val updateProfileBannerDisplayLimit: Long
        get() = remoteConfigRepo.getLong(UPDATE_PROFILE_BANNER_DISPLAY_LIMIT)

    val ageAndLevelRosterAddEnabled: Boolean
        get() = remoteConfigRepo.getLong(AGE_AND_LEVEL_ROSTER_ADD_ENABLED) == 1L

    val ageAndLevelRosterThreshold: Int
        get() = remoteConfigRepo.getLong(AGE_AND_LEVEL_ROSTER_THRESHOLD).toInt()

    val niftEnabled: Boolean
        get() = remoteConfigRepo.getLong(NIFT_ENABLED) == 1L

    val rosterListScrollingAdEnabled: Boolean
        get() = remoteConfigRepo.getLong(ROSTER_LIST_SCROLLING_AD_ENABLED) == 1L

    val registrationInsuranceUrl: String
        get() = remoteConfigRepo.getString(REGISTRATION_INSURANCE_URL)

    /**
     * Expects a JSON object with a hosts array, e.g. {"hosts":["a.com","b.com"]} yields [a.com,
     * b.com]; blank or malformed text yields an empty or partly filled list instead of throwing.
     * The accelerist, stripe and squadlocker whitelists parse the same way.
     */
    val registrationInsuranceWhitelist: List<String>
        get() = getStringListFromJSONString(
            remoteConfigRepo.getString(REGISTRATION_INSURANCE_WHITELIST),
            KEY_JSON_HOSTS
        )

    val registrationInsuranceBadgeTitle: String
        get() = remoteConfigRepo.getString(REGISTRATION_INSURANCE_BADGE_TITLE)

    val registrationNotificationEnabled: Boolean
        get() = remoteConfigRepo.getLong(REGISTRATION_INSURANCE_NOTIFICATION_ENABLED) == 1L

    val niftUrl: String
        get() = remoteConfigRepo.getString(NIFT_URL)

    val niftPartnerPreferenceId: String
        get() = remoteConfigRepo.getString(NIFT_PARTNER_PREFERENCE_ID)

    val roktEnabled: Boolean
        get() = remoteConfigRepo.getLong(ROKT_ENABLED) == 1L

    val roktItemTitle: String
        get() = remoteConfigRepo.getString(ROKT_MENU_ITEM_TITLE)

    val roktBadgeTitle: String
        get() = remoteConfigRepo.getString(ROKT_BADGE_TITLE)

    /**
     * Parsed with the repository's gson rather than org.json; any parse failure is logged and an
     * empty list is returned.
     */
    val roktSupportedCountries: List<RoktCountry>
        get() = getRoktSupportedCountriesFromJSON(remoteConfigRepo.getString(ROKT_COUNTRIES_WHITELIST))

    /**
     * Splits on bare commas with no trimming, so "a,b" calls fromName("a") and fromName("b"),
     * while "a, b" passes " b" with its leading space; one list entry is produced per piece,
     * whatever fromName returns.
     */
    val adBidders: List<AdBidder>
        get() = remoteConfigRepo.getString(AD_BIDDERS_ENABLED).split(",").map {
            AdBidder.fromName(it)
        }

    val adRefreshIntervalSeconds: Int
        get() = remoteConfigRepo.getLong(AD_REFRESH_INTERVAL).toInt()

    /**
     * While the developer override is on, the DevPrefs value wins and the remote entry is not read
     * at all; the check runs on every access, so toggling the override takes effect on the next
     * read.
     */
    val isConfiantEnabled: Boolean
        get() = if (devPrefs.overrideRemoteConfigEnabled()) {
            devPrefs.confiantEnabled()
        } else {
            remoteConfigRepo.getBoolean(CONFIANT_ENABLED)
        }

    val scheduleListIndirectBackfillAdsEnabled: Boolean
        get() = remoteConfigRepo.getBoolean(SCHEDULE_LIST_INDIRECT_BACKFILL_ADS_ENABLED)

    /**
     * Same override rule as isConfiantEnabled; with the override off, the use_stripe_identity key
     * decides.
     */
    val isStripeWorkflowEnabled
        get() = if (devPrefs.overrideRemoteConfigEnabled()) {
            devPrefs.stripeWorkflowEnabled()
        } else {
            remoteConfigRepo.getBoolean(USE_STRIPE_IDENTITY)
        }

    /**
     * Same override rule; with the override off, copy_events_enabled decides.
     */
    val isCopyEventsEnabled
        get() = if (devPrefs.overrideRemoteConfigEnabled()) {
            devPrefs.copyEventsEnabled()
        } else {
            remoteConfigRepo.getBoolean(COPY_EVENTS_ENABLED)
        }

    /**
     * The key literal equals ANDROID_RECOMMENDED_MINIMUM_VERSION in the companion; changing one
     * without the other makes this getter and users of the constant read different entries.
     */
    val recommendedMinimumVersion: String
        get() = remoteConfigRepo.getString("android_recommended_minimum_version")

    /**
     * Likewise matches ANDROID_REQUIRED_MINIMUM_VERSION; values are returned as raw strings with
     * no version parsing here.
     */
    val requiredMinimumVersion: String
        get() = remoteConfigRepo.getString("android_required_minimum_version")

    /**
     * Read with getBoolean, unlike nift_enabled and rokt_enabled, which compare a stored number to
     * 1.
     */
    val acceleristEnabled: Boolean
        get() = remoteConfigRepo.getBoolean(ACCELERIST_ENABLED)

    val acceleristPartnerCode: String
        get() = remoteConfigRepo.getString(ACCELERIST_PARTNER_CODE)

    val acceleristWhitelist: List<String>
        get() = getStringListFromJSONString(
            remoteConfigRepo.getString(ACCELERIST_WHITELIST),
            KEY_JSON_HOSTS
        )

    val stripeWhiteList: List<String>
        get() = getStringListFromJSONString(
            remoteConfigRepo.getString(STRIPE_WHITELIST),
            KEY_JSON_HOSTS
        )

    val squadlockerEnabled: Boolean
        get() = remoteConfigRepo.getBoolean(SQUADLOCKER_ENABLED)

    val squadlockerBadgeTitle: String
        get() = remoteConfigRepo.getString(SQUADLOCKER_BADGE_TITLE)

    val squadlockerWhitelist: List<String>
        get() = getStringListFromJSONString(
            remoteConfigRepo.getString(SQUADLOCKER_WHITELIST),
            KEY_JSON_HOSTS
        )

    val squadlockerPartnerCode: String
        get() = remoteConfigRepo.getString(SQUADLOCKER_PARTNER_CODE)

    val kmpLoggingEnabled: Boolean
        get() = remoteConfigRepo.getBoolean(KMP_LOGGING_ENABLED)

    /**
     * Declared without a type; the inferred types come from remoteConfigRepo's getBoolean and
     * getString, as with the discover tooltip getters below.
     */
    val stripeOnboardingEnabled
        get() = remoteConfigRepo.getBoolean(STRIPE_ONBOARDING_ENABLED)

    val discoverTooltipTitle
        get() = remoteConfigRepo.getString(DISCOVER_TOOLTIP_TITLE)

    val discoverTooltipSubtitle
        get() = remoteConfigRepo.getString(DISCOVER_TOOLTIP_SUBTITLE)

    val discoverTooltipCta
        get() = remoteConfigRepo.getString(DISCOVER_TOOLTIP_CTA)

    /**
     * Returns the strings in the array stored under listKey of a JSON object, in array order.
     * Entries are appended one at a time, so if an error occurs partway, the entries read before
     * it are still returned.
     */
    private fun getStringListFromJSONString(jsonString: String, listKey: String): List<String> {
        val list = mutableListOf<String>()

        // Blank input returns the empty list at once, so blank entries are not logged as errors.
        if (jsonString.isBlank()) return list

        // JSONObject throws on malformed text and getJSONArray throws when listKey is absent or
        // not an array; both land in the catch below.
        try {
            val json = JSONObject(jsonString)
            val jsonArray = json.getJSONArray(listKey)
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            // Logs through android.util.Log under the class tag, including the raw config text,
            // and swallows the exception; callers cannot tell a failure from an empty list.
            Log.e("AppSettingsRepository", "Unable to deserialize Strings from RemoteConfig: $jsonString")
        }

        return list
    }

    /**
     * Returns the supportedCountries field of the JSON decoded as RoktSupportedCountries; blank
     * input returns an empty list without parsing.
     */
    private fun getRoktSupportedCountriesFromJSON(jsonString: String): List<RoktCountry> {
        if (jsonString.isBlank()) return listOf()

        // runCatching traps any Throwable from decoding or from reading the field, so a bad
        // payload reaches the getOrElse branch instead of propagating to callers of
        // roktSupportedCountries.
        return runCatching {
            remoteConfigRepo.gson.fromJson(jsonString, RoktSupportedCountries::class.java).supportedCountries
        }.getOrElse {
            // Unlike the string-list parser, failures here go through Lumberjack with the
            // throwable attached and the class name as tag.
            Lumberjack().log(
                "Unable to deserialize supported Rokt countries from RemoteConfig: $jsonString",
                it,
                "AppSettingsRepository"
            )
            listOf()
        }
    }

    /**
     * Remote config key names. All are private except the two minimum-version keys, which other
     * code may reference.
     */
    companion object {
        private const val AD_BIDDERS_ENABLED = "ad_bidders_enabled"
        private const val AD_REFRESH_INTERVAL = "ad_refresh_interval"
        private const val CONFIANT_ENABLED = "confiant_enabled"
        private const val COPY_EVENTS_ENABLED = "copy_events_enabled"
        private const val CUSTOMER_SUPPORT_LINK = "android_customer_support_link"
        private const val GROUP_MESSAGING_LIMIT = "messaging_group_limit"
        private const val HOYLE_REFRESH_TIME_INTERVAL = "hoyle_refresh_time_interval"
        private const val MESSAGING_ANDROID_EARLIEST_SUPPORTED_VERSION =
            "messaging_earliest_supported_version"
        private const val MESSAGING_ANDROID_UPDATE_LINK = "messaging_update_link"
        private const val MESSAGING_UPDATE_TITLE = "messaging_update_title"
        private const val MESSAGING_UPDATE_BODY = "messaging_update_body"
        private const val NON_OWNER_PAY_ENABLED = "non_owner_pay_enabled"
        private const val NON_OWNER_PAY_SUBSCRIPTION_PRICE = "non_owner_pay_subscription_price"
        private const val TRIAL_CONVERSION_ENABLED = "trial_conversion_enabled"
        private const val DIRECT_MESSAGE_INTERSTITIAL_ENABLED =
            "direct_message_interstitial_enabled"
        private const val GROUP_MESSAGE_INTERSTITIAL_ENABLED =
            "group_message_interstitial_enabled"
        private const val SCHEDULE_LIST_INDIRECT_BACKFILL_ADS_ENABLED =
            "schedule_list_indirect_backfill_ads_enabled"
        private const val UPDATE_PROFILE_ENABLED = "update_profile_enabled"
        private const val UPDATE_PROFILE_BANNER_DISPLAY_LIMIT =
            "update_profile_banner_display_limit"

        // ROSTER ENHANCEMENT FEATURES GROUP
        private const val AGE_AND_LEVEL_ROSTER_ADD_ENABLED = "age_and_level_roster_add_enabled"
        private const val AGE_AND_LEVEL_ROSTER_THRESHOLD = "age_and_level_roster_threshold"

        private const val ROSTER_LIST_SCROLLING_AD_ENABLED = "roster_list_scrolling_ad_enabled"

        // REGISTRATION INSURANCE FEATURES GROUP
        private const val REGISTRATION_INSURANCE_URL = "registration_insurance_url"
        private const val REGISTRATION_INSURANCE_WHITELIST = "registration_insurance_whitelist"
        private const val REGISTRATION_INSURANCE_BADGE_TITLE =
            "registration_insurance_badge_title"
        private const val REGISTRATION_INSURANCE_NOTIFICATION_ENABLED =
            "registration_insurance_notification_enabled"

        const val ANDROID_RECOMMENDED_MINIMUM_VERSION = "android_recommended_minimum_version"
        const val ANDROID_REQUIRED_MINIMUM_VERSION = "android_required_minimum_version"

        private const val NIFT_ENABLED = "nift_enabled"
        private const val NIFT_URL = "nift_url"
        private const val NIFT_PARTNER_PREFERENCE_ID = "nift_partner_preference_id"

        private const val ROKT_ENABLED = "rokt_enabled"
        private const val ROKT_MENU_ITEM_TITLE = "rokt_menu_item_title"
        private const val ROKT_BADGE_TITLE = "rokt_badge_title"
        private const val ROKT_COUNTRIES_WHITELIST = "rokt_countries_whitelist"

        private const val ACCELERIST_ENABLED = "accelerist_enabled"
        private const val ACCELERIST_PARTNER_CODE = "accelerist_partner_code"
        private const val ACCELERIST_WHITELIST = "accelerist_whitelist"

        private const val STRIPE_WHITELIST = "stripe_whitelist"

        private const val SQUADLOCKER_ENABLED = "squadlocker_enabled"
        private const val SQUADLOCKER_BADGE_TITLE = "squadlocker_badge_title"
        private const val SQUADLOCKER_WHITELIST = "squadlocker_whitelist"
        private const val SQUADLOCKER_PARTNER_CODE = "squadlocker_partner_code"

        private const val USE_STRIPE_IDENTITY = "use_stripe_identity"

        private const val KMP_LOGGING_ENABLED = "kmp_logging_enabled"

        private const val STRIPE_ONBOARDING_ENABLED = "stripe_onboarding_enabled"

        // Generic JSON keys
        private const val KEY_JSON_HOSTS = "hosts"

        private const val DISCOVER_TOOLTIP_TITLE = "discover_tooltip_title"
        private const val DISCOVER_TOOLTIP_SUBTITLE = "discover_tooltip_subtitle"
        private const val DISCOVER_TOOLTIP_CTA = "discover_tooltip_cta"
    }
}
