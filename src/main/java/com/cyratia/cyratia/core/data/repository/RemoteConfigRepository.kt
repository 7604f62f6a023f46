package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GoogleCloudFunction

/**
 * Read-only access to remote configuration values, grouped by feature. Every member is a getter,
 * so nothing is written back through this type.
 */
interface RemoteConfigRepository {

    // AMPLITUDE
    fun isAmplitudeChatLoggingEnabled(userId: String): Boolean

    // GCF
    fun getGoogleCloudFuncPathName(cloudFunction: GoogleCloudFunction): String

    // SENTRY
    fun getSentrySampleRateErrorEvents(): Double
    fun getSentrySampleRateTraceChatSession(): Double
    fun getSentrySampleRateTraceLoadConversation(): Double
    fun getSentrySampleRateTraceLoadConversationList(): Double
    fun getSentrySampleRateProfiling(): Double
    /**
     * Takes a user id, so the answer can differ per user rather than being one app-wide value.
     */
    fun shouldUserIdAlwaysLogSentry(userId: String): Boolean

    // CHATS
    fun delayedThresholdChatList(): Long
    fun delayedThresholdChatConversation(): Long
    fun getHoyleRefreshTimeInterval(): Long

    /**
     * Returned as Long, while the Android minimum versions below are Strings, so the two kinds of
     * version need different comparisons.
     */
    fun getMessagingEarliestSupportedVersion(): Long

    // ENTITLEMENTS
    fun areMobileApiEntitlementsEnabled(): Boolean

    // ADS
    fun getAdRefreshIntervalSeconds(): Int
    fun getScheduleListIndirectBackfillAdsEnabled(): Boolean
    fun getAdBidders(): List<AdBidder>

    // ACCELERIST
    fun getAcceleristEnabled(): Boolean
    fun getAcceleristPartnerCode(): String
    fun getAcceleristWhitelist(): List<String>

    // CYRATIA ONE
    fun areTSOneFeaturesEnabled(): Boolean

    // NIFT
    fun getNiftEnabled(): Boolean
    fun getNiftPartnerPreferenceId(): String
    fun getNiftUrl(): String

    // SQUADLOCKER
    fun getSquadlockerEnabled(): Boolean
    fun getSquadlockerBadgeTitle(): String
    fun getSquadlockerPartnerCode(): String

    // ROKT
    fun getRoktEnabled(): Boolean
    fun getRoktItemTitle(): String
    fun getRoktBadgeTitle(): String
    fun getRoktSupportedCountries(): List<RoktCountry>

    // APP UPDATE
    fun getMessagingUpdateTitle(): String
    fun getMessagingUpdateBody(): String
    fun getMessagingUpdateLink(): String
    /**
     * Recommended and required minimums are read separately, so neither value is derived from the
     * other.
     */
    fun getAndroidRecommendedMinimumVersion(): String
    fun getAndroidRequiredMinimumVersion(): String

    // UPDATE PROFILE
    fun getUpdateProfileEnabled(): Boolean
    fun getUpdateProfileBannerDisplayLimit(): Long

    // INSURANCE
    fun getRegistrationInsuranceWhitelist(): List<String>

    // NPS SURVEY
    fun getNpsSurveyQuestionText(): String
    fun getNpsFollowUpQuestionText(): String
    /**
     * Minimum, maximum and step are read independently, so the score scale is built from three
     * separate values.
     */
    fun getNpsSurveyMinimumScore(): Int
    fun getNpsSurveyMaximumScore(): Int
    fun getNpsSurveyStepInterval(): Int
    fun getNpsSurveyPositiveScoreThreshold(): Int

    // ACCOUNTS_FRONTEND
    fun getAccountsFrontendPartnerCode(): String

    // MESSAGING
    fun getGroupMessageInterstitialEnabled(): Boolean
    fun getDirectMessageInterstitialEnabled(): Boolean
    fun getGroupMessagingLimit(): Int

    // AGE & LEVEL ROSTER
    fun getAgeAndLevelRosterAddEnabled(): Boolean
    fun getAgeAndLevelRosterThreshold(): Int

    // DISCOVER
    fun getDiscoverTooltipTitle(): String
    fun getDiscoverTooltipSubtitle(): String
    fun getDiscoverTooltipCta(): String
    fun getCustomerSupportLink(): String

    // ARCHIVE CHAT
    fun getArchiveChatTooltipEnabled(): Boolean

    // STRIPE
    fun getStripeOnboardingEnabled(): Boolean
    fun getStripeWhiteList(): List<String>
    fun isStripeWorkflowEnabled(): Boolean

    // NON OWNER PAY
    fun getNonOwnerPayEnabled(): Boolean
    fun getNonOwnerPaySubscriptionPrice(): Double
}
