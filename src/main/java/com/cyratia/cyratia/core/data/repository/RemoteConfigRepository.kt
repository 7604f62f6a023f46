/*
 * Declares read-only settings grouped by feature area: chat logging, cloud function paths, error
 * sampling, chat timing, entitlements, ads, partner integrations, app updates, surveys, messaging
 * and payments. Most values are properties, while a few are functions, some taking a user ID or a
 * cloud function as input. The interface holds no state and requires no call order, and it says
 * nothing about where values come from or whether they are cached.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GoogleCloudFunction

/**
 * Declares no var properties and no setter methods, so nothing can change a setting through this
 * type.
 */
interface RemoteConfigRepository {

    // AMPLITUDE
    fun isAmplitudeChatLoggingEnabled(userId: String): Boolean

    // GCF
    fun getGoogleCloudFuncPathName(cloudFunction: GoogleCloudFunction): String?

    // SENTRY
    val sentrySampleRateErrorEvents: Double
    val sentrySampleRateTraceChatSession: Double
    val sentrySampleRateTraceLoadConversation: Double
    val sentrySampleRateTraceLoadConversationList: Double
    val sentrySampleRateProfiling: Double
    /**
     * Takes a user ID, unlike the sample-rate properties above, so its answer can differ per user.
     */
    fun shouldUserIdAlwaysLogSentry(userId: String): Boolean

    // CHATS
    fun delayedThresholdChatList(): Long
    /**
     * Both delayed thresholds are functions returning Long, and their unit is not fixed by this
     * declaration.
     */
    fun delayedThresholdChatConversation(): Long
    val hoyleRefreshTimeInterval: Long

    /**
     * This is a Long, while the Android minimum versions below are Strings, so comparing them
     * needs a conversion.
     */
    val messagingEarliestSupportedVersion: Long

    // ENTITLEMENTS
    fun areMobileApiEntitlementsEnabled(): Boolean

    // ADS
    val adRefreshIntervalSeconds: Int
    val scheduleListIndirectBackfillAdsEnabled: Boolean
    val adBidders: List<AdBidder>

    // ACCELERIST
    val acceleristEnabled: Boolean
    val acceleristPartnerCode: String
    val acceleristWhitelist: List<String>

    // CYRATIA ONE
    fun areTSOneFeaturesEnabled(): Boolean

    // NIFT
    val niftEnabled: Boolean
    val niftPartnerPreferenceId: String
    val niftUrl: String

    // SQUADLOCKER
    val squadlockerEnabled: Boolean
    val squadlockerBadgeTitle: String
    val squadlockerPartnerCode: String

    // ROKT
    val roktEnabled: Boolean
    val roktItemTitle: String
    val roktBadgeTitle: String
    /**
     * Typed as RoktCountry values rather than the plain strings used by the whitelists.
     */
    val roktSupportedCountries: List<RoktCountry>

    // APP UPDATE
    val messagingUpdateTitle: String
    val messagingUpdateBody: String
    val messagingUpdateLink: String
    val androidRecommendedMinimumVersion: String
    val androidRequiredMinimumVersion: String

    // UPDATE PROFILE
    val updateProfileEnabled: Boolean
    val updateProfileBannerDisplayLimit: Long

    // INSURANCE
    val registrationInsuranceWhitelist: List<String>
    fun getRegistrationNotificationEnabled(): Boolean

    // NPS SURVEY
    val npsSurveyQuestionText: String
    val npsFollowUpQuestionText: String
    val npsSurveyMinimumScore: Int
    val npsSurveyMaximumScore: Int
    val npsSurveyStepInterval: Int
    /**
     * These four integers are independent, and nothing here requires the minimum to be below the
     * maximum or the threshold to fall between them.
     */
    val npsSurveyPositiveScoreThreshold: Int

    // ACCOUNTS_FRONTEND
    val accountsFrontendPartnerCode: String

    // MESSAGING
    val groupMessageInterstitialEnabled: Boolean
    val directMessageInterstitialEnabled: Boolean
    val groupMessagingLimit: Int

    // AGE & LEVEL ROSTER
    val ageAndLevelRosterAddEnabled: Boolean
    val ageAndLevelRosterThreshold: Int

    // DISCOVER
    val discoverTooltipTitle: String
    val discoverTooltipSubtitle: String
    val discoverTooltipCta: String
    val customerSupportLink: String

    // ARCHIVE CHAT
    val archiveChatTooltipEnabled: Boolean

    // STRIPE
    val stripeOnboardingEnabled: Boolean
    val stripeWhiteList: List<String>
    /**
     * Separate from stripeOnboardingEnabled, and this interface sets no rule linking the two
     * flags.
     */
    val isStripeWorkflowEnabled: Boolean

    // NON OWNER PAY
    val nonOwnerPayEnabled: Boolean
    val nonOwnerPaySubscriptionPrice: Double
}
