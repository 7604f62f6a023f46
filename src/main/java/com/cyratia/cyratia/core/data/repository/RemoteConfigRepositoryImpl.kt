/*
 * Presents remote configuration values as typed properties and functions, reading Firebase Remote
 * Config each time a member is accessed instead of caching results. Most members read one key and
 * return it directly. Some flags are stored as numbers and count as on only when the value is 1.
 * Host whitelists are JSON objects parsed by one shared helper that returns an empty list on
 * failure, and user and bidder lists are comma-separated strings. Two members ask DevPrefs first
 * and use its value whenever its override flag is set.
 */
package com.cyratia.cyratia.core.data.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs
import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.core.models.firebase.RoktSupportedCountries
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GoogleCloudFunction
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The only state held here is the injected devPrefs and gson. Because nothing is stored, a new
 * Remote Config value is seen on the very next read.
 */
class RemoteConfigRepositoryImpl @Inject constructor(
    private val devPrefs: DevPrefs,
    private val gson: Gson
) : RemoteConfigRepository {

    /**
     * This flag uses the library's boolean parsing, unlike the numeric flags below that are
     * compared with 1.
     */
    override val acceleristEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ACCELERIST_ENABLED.key)

    override val acceleristPartnerCode: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ACCELERIST_PARTNER_CODE.key)

    override val acceleristWhitelist: List<String>
        get() {
            val jsonStringWithHosts = Firebase.remoteConfig.getString(
                FirebaseRemoteConfigKey.ACCELERIST_WHITELIST.key
            )

            // The value must be a JSON object with a hosts array. For example,
            // {"hosts":["a.com","b.com"]} gives [a.com, b.com], and any other shape gives an empty
            // list.
            return getStringListFromJSONString(jsonStringWithHosts, JSON_KEY_HOSTS)
        }

    override val adBidders: List<AdBidder>
        get() {
            val enabledBidderKeys =
                Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.AD_BIDDERS_ENABLED.key)
            // The split does not trim spaces or drop empty items. "x, y" passes "x" and " y" to
            // fromName, and an empty value passes a single "" item.
            return enabledBidderKeys.split(LIST_DELIMITER).map { AdBidder.fromName(it) }
        }

    /**
     * toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE comes back wrapped
     * rather than clamped.
     */
    override val adRefreshIntervalSeconds: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.AD_REFRESH_INTERVAL.key).toInt()

    /**
     * The flag is stored as a number, and only exactly 1 means enabled. Values of 0, 2 or -1 all
     * read as false.
     */
    override val ageAndLevelRosterAddEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.AGE_AND_LEVEL_ROSTER_ADD_ENABLED.key) == 1L

    override val ageAndLevelRosterThreshold: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.AGE_AND_LEVEL_ROSTER_THRESHOLD.key).toInt()

    override val androidRecommendedMinimumVersion: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ANDROID_RECOMMENDED_MINIMUM_VERSION.key)

    override val androidRequiredMinimumVersion: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ANDROID_REQUIRED_MINIMUM_VERSION.key)

    override val customerSupportLink: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ANDROID_CUSTOMER_SUPPORT_LINK.key)

    override val discoverTooltipCta: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.DISCOVER_TOOLTIP_CTA.key)

    override val discoverTooltipSubtitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.DISCOVER_TOOLTIP_SUBTITLE.key)

    override val discoverTooltipTitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.DISCOVER_TOOLTIP_TITLE.key)

    override val directMessageInterstitialEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.DIRECT_MESSAGE_INTERSTITIAL_ENABLED.key) == 1L

    /**
     * Looks up the path name for one cloud function in a JSON object that maps function names to
     * path names. It returns null when the name is not in the map.
     */
    override fun getGoogleCloudFuncPathName(cloudFunction: GoogleCloudFunction): String? {
        val json = Firebase.remoteConfig
            .getValue(FirebaseRemoteConfigKey.GOOGLE_CLOUD_FUNCTION_VERSIONS.key)
            .asString()

        // The anonymous subclass keeps the generic Map<String, String> type at runtime, which Gson
        // needs to build a typed map instead of a raw one.
        val typeToken = object : TypeToken<Map<String, String>>() {}

        // Gson returns null for an empty string, which the safe call on the next line handles.
        // Malformed JSON throws here, and that exception is not caught, so it reaches the caller.
        val functionMap = gson.fromJson<Map<String, String>>(json, typeToken.type)
        return functionMap?.get(cloudFunction.functionName)
    }

    override val groupMessageInterstitialEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.GROUP_MESSAGE_INTERSTITIAL_ENABLED.key) == 1L

    override val groupMessagingLimit: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.MESSAGING_GROUP_LIMIT.key).toInt()

    override val hoyleRefreshTimeInterval: Long
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.HOYLE_REFRESH_TIME_INTERVAL.key)

    override val messagingEarliestSupportedVersion: Long
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.MESSAGING_EARLIEST_SUPPORTED_VERSION.key)

    override val messagingUpdateBody: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.MESSAGING_UPDATE_BODY.key)

    override val messagingUpdateLink: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.MESSAGING_UPDATE_LINK.key)

    override val messagingUpdateTitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.MESSAGING_UPDATE_TITLE.key)

    override val niftEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.NIFT_ENABLED.key) == 1L

    override val niftPartnerPreferenceId: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.NIFT_PARTNER_PREFERENCE_ID.key)

    override val niftUrl: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.NIFT_URL.key)

    override val nonOwnerPayEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.NON_OWNER_PAY_ENABLED.key)

    override val nonOwnerPaySubscriptionPrice: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.NON_OWNER_PAY_SUBSCRIPTION_PRICE.key)

    /**
     * This is a function rather than a property but follows the same rule: only a stored 1 means
     * enabled.
     */
    override fun getRegistrationNotificationEnabled(): Boolean =
        Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.REGISTRATION_INSURANCE_NOTIFICATION_ENABLED.key) == 1L

    override val registrationInsuranceWhitelist: List<String>
        get() {
            val jsonStringWithHosts = Firebase.remoteConfig.getString(
                FirebaseRemoteConfigKey.REGISTRATION_INSURANCE_WHITELIST.key
            )

            return getStringListFromJSONString(jsonStringWithHosts, JSON_KEY_HOSTS)
        }

    override val roktBadgeTitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ROKT_BADGE_TITLE.key)

    override val roktEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.ROKT_ENABLED.key) == 1L

    override val roktItemTitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ROKT_MENU_ITEM_TITLE.key)

    override val roktSupportedCountries: List<RoktCountry>
        get() {
            val json = Firebase.remoteConfig
                .getString(FirebaseRemoteConfigKey.ROKT_COUNTRIES_WHITELIST.key)

            return try {
                // An empty config string makes Gson return null, so reading supportedCountries
                // throws. That exception, like any parse error, is caught below and the result is
                // an empty list.
                gson.fromJson(json, RoktSupportedCountries::class.java).supportedCountries
            } catch (exception: Exception) {
                // The raw JSON is logged together with the exception so that a bad config value
                // can be seen in the logs.
                Timber.e(exception, "Unable to deserialize Rokt countries remote config: $json")
                emptyList()
            }
        }

    override val scheduleListIndirectBackfillAdsEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.SCHEDULE_LIST_INDIRECT_BACKFILL_ADS_ENABLED.key)

    override val sentrySampleRateErrorEvents: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.SENTRY_SAMPLE_RATE_ERROR_EVENTS.key)

    override val sentrySampleRateProfiling: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.SENTRY_SAMPLE_RATE_PROFILING.key)

    override val sentrySampleRateTraceLoadConversation: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.SENTRY_SAMPLE_RATE_TRACE_LOAD_CONVERSATION.key)

    override val sentrySampleRateTraceLoadConversationList: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.SENTRY_SAMPLE_RATE_TRACE_LOAD_CONVERSATION_LIST.key)

    override val sentrySampleRateTraceChatSession: Double
        get() = Firebase.remoteConfig.getDouble(FirebaseRemoteConfigKey.SENTRY_SAMPLE_RATE_TRACE_CHAT_SESSION.key)

    override fun shouldUserIdAlwaysLogSentry(userId: String): Boolean {
        val allowedUsers =
            Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.SENTRY_ADDITIONAL_LOGGING_WHITELIST.key)
        // Matching is exact against the comma-separated entries. With "a,b", userId "b" returns
        // true, but with "a, b" it does not, because the entries are not trimmed.
        return allowedUsers.split(LIST_DELIMITER).toSet().contains(userId)
    }

    override fun isAmplitudeChatLoggingEnabled(userId: String): Boolean {
        // Users who match the Sentry list get chat logging regardless of the global flag. The
        // short-circuit means the flag is only read for all other users.
        return shouldUserIdAlwaysLogSentry(userId) || Firebase.remoteConfig
            .getBoolean(FirebaseRemoteConfigKey.AMPLITUDE_CHAT_LOGGING_ENABLED.key)
    }

    override val squadlockerBadgeTitle: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.SQUADLOCKER_BADGE_TITLE.key)

    override val squadlockerEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.SQUADLOCKER_ENABLED.key)

    override val squadlockerPartnerCode: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.SQUADLOCKER_PARTNER_CODE.key)

    override val accountsFrontendPartnerCode: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ACCOUNTS_FRONTEND_PARTNER_CODE.key)

    override val stripeOnboardingEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.STRIPE_ONBOARDING_ENABLED.key)

    override val stripeWhiteList: List<String>
        get() {
            val jsonStringWithHosts = Firebase.remoteConfig.getString(
                FirebaseRemoteConfigKey.STRIPE_WHITELIST.key
            )
            return getStringListFromJSONString(jsonStringWithHosts, JSON_KEY_HOSTS)
        }

    override val isStripeWorkflowEnabled: Boolean
        get() {
            // While the override is on, the DevPrefs value is returned and the remote key is not
            // read at all, so remote changes have no effect until the override is turned off.
            return if (devPrefs.overrideRemoteConfigEnabled()) {
                devPrefs.stripeWorkflowEnabled()
            } else {
                Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.USE_STRIPE_IDENTITY.key)
            }
        }

    /**
     * The limit is returned as a Long without range checks, so zero or negative values reach
     * callers unchanged.
     */
    override val updateProfileBannerDisplayLimit: Long
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.UPDATE_PROFILE_BANNER_DISPLAY_LIMIT.key)

    override val updateProfileEnabled: Boolean
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.UPDATE_PROFILE_ENABLED.key) == 1L

    override val archiveChatTooltipEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ARCHIVE_CHAT_TOOLTIP_ENABLED.key)

    override fun delayedThresholdChatConversation(): Long {
        return Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.DELAY_THRESHOLD_CHAT_CONVERSATION.key)
    }

    override fun delayedThresholdChatList(): Long {
        return Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.DELAY_THRESHOLD_CHAT_LIST.key)
    }

    override fun areTSOneFeaturesEnabled(): Boolean {
        return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.TS_ONE_FEATURES_ENABLED.key)
    }

    override val npsSurveyQuestionText: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.NPS_SURVEY_QUESTION_TEXT.key)
    override val npsFollowUpQuestionText: String
        get() = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.NPS_FOLLOWUP_QUESTION_TEXT.key)
    /**
     * The four NPS scores are separate keys, and nothing here checks that minimum, threshold,
     * maximum and step are consistent with one another.
     */
    override val npsSurveyMinimumScore: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.NPS_MINIMUM_SCORE.key).toInt()
    override val npsSurveyMaximumScore: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.NPS_MAXIMUM_SCORE.key).toInt()
    override val npsSurveyPositiveScoreThreshold: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.NPS_POSITIVE_SCORE_THRESHOLD.key).toInt()
    override val npsSurveyStepInterval: Int
        get() = Firebase.remoteConfig.getLong(FirebaseRemoteConfigKey.NPS_SCORE_STEP_INTERVAL.key).toInt()

    override fun areMobileApiEntitlementsEnabled(): Boolean {
        // This uses the same override rule as isStripeWorkflowEnabled, but reads a different
        // DevPrefs value and a different remote key.
        return if (devPrefs.overrideRemoteConfigEnabled()) {
            devPrefs.mobileApiEntitlementsEnabled()
        } else {
            Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.MOBILEAPI_ENTITLEMENTS_ENABLED.key)
        }
    }

    // Reads the string array stored under listKey in a JSON object; empty list if parsing fails
    private fun getStringListFromJSONString(jsonString: String, listKey: String): List<String> {
        return try {
            val list = ArrayList<String>()
            // JSONObject throws for an empty string or any text that is not a JSON object, which
            // lands in the catch below.
            val jsonObject = JSONObject(jsonString);
            // This throws if the key is missing or its value is not an array.
            val jsonArray = jsonObject.getJSONArray(listKey)

            // The whole loop is inside the try, so one bad element discards the entire list
            // instead of returning a partial result.
            for (i in 0 until jsonArray.length()) {
                val value = jsonArray.getString(i)
                list.add(value)
            }

            list
        } catch (exception: Exception) {
            // Only the raw string is logged here; unlike the Rokt path, the exception itself is
            // not passed to Timber.
            Timber.e("Unable to deserialize string list from JSON remote config: $jsonString")
            emptyList()
        }
    }

    companion object {
        /**
         * This is the array key shared by the accelerist, registration insurance and Stripe
         * whitelists.
         */
        private const val JSON_KEY_HOSTS = "hosts"
        /**
         * This is the separator for the ad bidder and Sentry user lists.
         */
        private const val LIST_DELIMITER = ","
    }
}
