/*
 * Decides, from the user's team, roles, plan, subscriptions and advertisement settings, whether an
 * AdRequest may show an ad, and builds the matching provider. canDisplayAds gates both
 * provideAdView and provideInterstitialAd: when it returns false, views come from NoAdProvider and
 * interstitials are null. Every targeting map is rebuilt per call from adTargetingData plus Zone
 * and KUID entries. Each schedule load creates a fresh ScheduleListAdProvider with zone 1000 (ATF)
 * or 1001 (BTF) targeting, and both zones are sent as Zone "4".
 */
package com.cyratia.core.advertising.context

import com.cyratia.core.models.snapi.TeamRole
import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.adrequest.AdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.AssignedSuggestedAssignmentAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.ConversationBannerAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.InterstitialConversationAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.LegacyTeamChatBannerAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.MapActionSheetAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.PostGameReportFeaturedOfferAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.TslBannerAdRequest
import com.cyratia.core.advertising.adrequest.AdRequest.ZoneAdRequest
import com.cyratia.core.advertising.adrequest.AdUnitIdInfo
import com.cyratia.core.advertising.google.ScheduleAd
import com.cyratia.core.advertising.provider.AdViewProvider
import com.cyratia.core.advertising.provider.NoAdProvider
import com.cyratia.core.advertising.provider.google.AmazonGoogleBannerAdViewProvider
import com.cyratia.core.advertising.provider.google.AmazonGoogleInterstitialAdViewProvider
import com.cyratia.core.advertising.provider.google.GoogleBasicNativeAdViewProvider
import com.cyratia.core.advertising.provider.google.GoogleNativeAdRenderer
import com.cyratia.core.advertising.provider.google.GoogleNativeAdViewProvider
import com.cyratia.core.advertising.provider.google.ScheduleListAdProvider
import com.cyratia.core.advertising.tsinterstitial.AssignedSuggestedAssignmentInterstitialAd
import com.cyratia.core.advertising.tsinterstitial.GeneralInterstitialAd
import com.cyratia.core.advertising.tsinterstitial.TsInterstitialAd
import com.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.core.models.snapi.Advertisement
import com.cyratia.core.models.snapi.AndroidSubscription
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.User
import com.cyratia.core.subscriptions.Subscriptions

/**
 * True only when teamId is non-null and a role for that team is owner, manager, commissioner or
 * league owner. For example, roles only for teams "a" and "b" with teamId "c" give false.
 */
internal fun List<TeamRole>.isManagerOrHigher(teamId: String?): Boolean {
    if (teamId == null) return false
    val rolesForTeam = filter { it.teamId == teamId }
    return if (rolesForTeam.isEmpty()) {
        false
    } else {
        rolesForTeam.any {team -> team.isOwner || team.isManager || team.isCommissioner || team.isLeagueOwner
        }
    }
}

data class SnapiAdContext(
    private val teamId: String?,
    private val roleId: String?,
    private val user: User,
    private val team: Team?,
    private val roles: List<TeamRole>,
    private val plan: Plan?,
    private val subscriptions: List<AndroidSubscription> = emptyList(),
    private val advertisement: Advertisement,
    private val advertisingId: String,
    private val adTargetingData: AdTargetingData?,
    private val isDebugBuild: Boolean = false
) : AdContext {

    /**
     * Exhaustive over AdRequest. Zone 2 uses the team-list rules and every other zone uses in-team
     * rules. An assignment request is allowed whenever its ad unit id is not blank, without
     * checking subscription, plan or role.
     */
    override fun canDisplayAds(adRequest: AdRequest): Boolean = when (adRequest) {
        is ZoneAdRequest -> when (adRequest.zone) {
            2 -> shouldGenerateTeamListAd() // the team list ad
            else -> shouldGenerateInTeamAd()
        }
        is AssignedSuggestedAssignmentAdRequest -> adRequest.adUnitId.isNotBlank()
        // Matched without "is" because it is a single object, not a type.
        InterstitialConversationAdRequest,
        is ConversationBannerAdRequest,
        is LegacyTeamChatBannerAdRequest,
        is TslBannerAdRequest,
        is PostGameReportFeaturedOfferAdRequest,
        is MapActionSheetAdRequest -> shouldGenerateInTeamAd()
    }

    override fun provideAdView(
        context: Context,
        adRequest: AdRequest,
        onNativeAdLoaded: (NativeAd) -> Unit
    ): View {
        val provider = when {
            // A new provider is built on every call, and only its provideAd result is returned.
            canDisplayAds(adRequest) ->
                getAdProvider(context, adRequest)
            else ->
                NoAdProvider(context)
        }

        return provider.provideAd(
            onNativeAdLoaded = onNativeAdLoaded
        )
    }

    override fun provideInterstitialAd(
        context: Context,
        adRequest: AdRequest
    ): TsInterstitialAd? {
        return when {
            canDisplayAds(adRequest) ->
                getInterstitialAd(context, adRequest)
            else ->
                null
        }
    }

    /**
     * ATF loads use zone 1000, which targetingParametersWithZone sends as Zone "4".
     */
    override fun loadScheduleAtfAdManagerAd(onComplete: (ScheduleAd) -> Unit) =
        ScheduleListAdProvider(
            isPaidTeam(),
            targetingParametersWithZone(1000)
        ).loadATFAdManagerAd(onComplete)

    override fun loadScheduleAtfNativeAd(onComplete: (ScheduleAd) -> Unit) =
        ScheduleListAdProvider(
            isPaidTeam(),
            targetingParametersWithZone(1000)
        ).loadATFNativeAd(onComplete)

    /**
     * BTF loads use zone 1001, also sent as Zone "4". The index is passed through to the provider.
     */
    override fun loadScheduleBtfAd(index: Int, onComplete: (ScheduleAd) -> Unit) =
        ScheduleListAdProvider(
            isPaidTeam(),
            targetingParametersWithZone(1001)
        ).loadBTFNativeAd(index, onComplete)

    /**
     * Arguments are positional. isFreePlan is true only for a non-null, non-paid plan, so a null
     * plan counts as not free here. Owner or manager is checked on roles for teamId only.
     * Commissioner or league owner is checked on the role whose id is roleId; a missing role gives
     * false.
     */
    override fun isEligibleForAdFree() =
        isEligibleForAdFree(
            hasAdFreeSubscription(),
            plan != null && plan.isPaidPlan.not(),
            plan?.isTrial ?: false,
            roles.filter { it.teamId == teamId }.any { it.isOwner || it.isManager },
            roleId?.let { id -> roles.firstOrNull { it.id == id }?.let { it.isCommissioner || it.isLeagueOwner } } ?: false
        )

    override fun hasAdFreeSubscription(): Boolean =
        subscriptions.any { it.isExpired.not() && Subscriptions.getSubscription(it.sku)?.hasAdFree == true }

    override fun getTargetingParams(zone: Int) = targetingParametersWithZone(zone)

    /**
     * Reached only after canDisplayAds returned true. Assignment and conversation-interstitial
     * requests get an empty view here; their ads come through provideInterstitialAd.
     */
    private fun getAdProvider(
        context: Context,
        adRequest: AdRequest
    ): AdViewProvider = when (adRequest) {
        is ZoneAdRequest -> getAdProviderByZone(adRequest, context)
        is AssignedSuggestedAssignmentAdRequest ->
            NoAdProvider(context)
        InterstitialConversationAdRequest ->
            NoAdProvider(context)
        is ConversationBannerAdRequest, is TslBannerAdRequest, is LegacyTeamChatBannerAdRequest ->
            getGoogleBannerAdProvider(context, adRequest as AdUnitIdInfo, inTeam = true)
        is PostGameReportFeaturedOfferAdRequest ->
            GoogleBasicNativeAdViewProvider(
                googleNativeAdRenderer = GoogleNativeAdRenderer(),
                context = context,
                adUnitId = adRequest.adUnitId,
                targetingParameters = targetingParametersWithZoneValue(adRequest.targetingParamsZoneValue),
                showHeadline = true,
                showBody = true,
                showCallToAction = true,
                showAdvertiser = true,
                showStarRating = true,
                adChoicesPlacement = 0
            )
        is MapActionSheetAdRequest ->
            GoogleBasicNativeAdViewProvider(
                googleNativeAdRenderer = GoogleNativeAdRenderer(),
                context = context,
                adUnitId = if (isPaidTeam()) adRequest.paidAdUnitId else adRequest.nonPaidAdUnitId,
                targetingParameters = targetingParametersWithZoneValue(adRequest.targetingParamsZoneValue),
                lightTheme = true,
                showIcon = true,
                showHeadline = true,
                showBody = true,
                showCallToAction = true,
                showAdvertiser = true,
                showStarRating = false,
                adChoicesPlacement = 0
            )
    }

    /**
     * Zones 1, 2, 988, 999, 1000 and 1001 get a native provider. Any other zone, for example 5,
     * gets the Amazon plus Google banner built from its legacy zone.
     */
    private fun getAdProviderByZone(
        zoneAdRequest: ZoneAdRequest,
        context: Context
    ) = when (zoneAdRequest.zone) {
        // Native ad zones; every other zone falls back to a legacy banner
        1, 2,
        988,
        999, 1000, 1001 -> GoogleNativeAdViewProvider(
            googleNativeAdRenderer = GoogleNativeAdRenderer(),
            context = context,
            zone = zoneAdRequest.zone,
            adServerTargetingParameters = targetingParametersWithZone(zoneAdRequest.zone),
            isPaidTeam = isPaidTeam(),
            nativeAd = zoneAdRequest.nativeAd
        )
        else -> AmazonGoogleBannerAdViewProvider.createWithLegacyZone(
            context = context,
            zone = zoneAdRequest.zone,
            targetingParameters = targetingParametersWithZone(zoneAdRequest.zone),
            hasPaidTeam = hasPaidTeam(),
            isPaidTeam = isPaidTeam(),
        )
    }

    private fun getInterstitialAd(
        context: Context,
        adRequest: AdRequest
    ): TsInterstitialAd? {
        return when (adRequest) {
            is ConversationBannerAdRequest,
            is LegacyTeamChatBannerAdRequest,
            is TslBannerAdRequest,
            is PostGameReportFeaturedOfferAdRequest,
            is MapActionSheetAdRequest -> null
            is ZoneAdRequest -> {
                // Debug builds always use the fixed test unit, whatever the zone or plan.
                val adUnitId = when (isDebugBuild) {
                    true -> DEBUG_INTERSTITIAL_AD_UNIT_ID
                    false -> AmazonGoogleInterstitialAdViewProvider.getInterstitialAdUnitIdByZone(adRequest.zone, isPaidTeam())
                }

                val provider = AmazonGoogleInterstitialAdViewProvider(
                    context = context,
                    adUnitId = adUnitId,
                    adServerTargetingParameters = targetingParametersWithZone(adRequest.zone)
                )

                GeneralInterstitialAd(provider.provideInterstitialAdRequestAsync(), advertisement.mobileInterstitialSnoozeMinutes)
            }
            is AssignedSuggestedAssignmentAdRequest -> {
                val adUnitId = when (isDebugBuild) {
                    true -> DEBUG_INTERSTITIAL_AD_UNIT_ID
                    false -> adRequest.adUnitId
                }

                val provider = AmazonGoogleInterstitialAdViewProvider(
                    context = context,
                    adUnitId = adUnitId,
                    adServerTargetingParameters = targetingParametersWithZone(10)
                )

                AssignedSuggestedAssignmentInterstitialAd(provider.provideInterstitialAdRequestAsync())
            }
            InterstitialConversationAdRequest -> {
                val adUnitId = when (isDebugBuild) {
                    true -> DEBUG_INTERSTITIAL_AD_UNIT_ID
                    // Conversation interstitials use zone -1 for both the ad unit lookup and the
                    // targeting, so they are sent as Zone "-1".
                    false -> AmazonGoogleInterstitialAdViewProvider.getInterstitialAdUnitIdByZone(-1, isPaidTeam())
                }

                val provider = AmazonGoogleInterstitialAdViewProvider(
                    context = context,
                    adUnitId = adUnitId,
                    adServerTargetingParameters = targetingParametersWithZone(-1)
                )

                GeneralInterstitialAd(provider.provideInterstitialAdRequestAsync(), advertisement.mobileInterstitialSnoozeMinutes)
            }
        }
    }

    /**
     * Zones 999, 1000 and 1001 collapse to "4", and other zones pass through unchanged. For
     * example, 1001 becomes "4", 5 becomes "5" and -1 becomes "-1".
     */
    private fun targetingParametersWithZone(zone: Int) = targetingParametersWithZoneValue(
        when (zone) {
            999, 1000, 1001 -> 4
            else -> zone
        }.toString()
    )

    private fun targetingParametersWithZoneValue(zoneValue: String): Map<String, String> =
        with(adTargetingData?.customTargetingData?.toMutableMap() ?: mutableMapOf<String, String>()) {
            put("Zone", zoneValue)
            put("KUID", advertisingId)
            this
        }

    private fun shouldGenerateTeamListAd(): Boolean = shouldGenerateTeamListAd(
        isOwnerManagerOfAtLeastOneTeam = isOwnerManagerOfAtLeastOneTeam(),
        hasAdFreeSub = hasAdFreeSubscription(),
        userIsCommissioner = user.isCommissionerOrHigherOfAnyTeam
    )

    private fun isOwnerManagerOfAtLeastOneTeam(): Boolean {
        // True when the user does not display ads on the team list and manages at least one team.
        // hasPaidTeam reads the same flag.
        return !user.displayAdsOnTeamList && user.isManagerOrHigherOfAnyTeam
    }

    private fun shouldGenerateInTeamAd(): Boolean {
        // A null roleId or an unmatched id leaves role null, so only team roles can make the user
        // manager or higher.
        val role = roles.firstOrNull { it.id == roleId }

        return shouldGenerateInTeamAd(
            hasAdFreeSubscription = hasAdFreeSubscription(),
            advertisementCanDisplayAds = advertisement.canDisplayAds,
            isFreePlan = isPaidTeam().not(),
            isManagerOrHigher =
                roles.isManagerOrHigher(teamId) || role?.isCommissioner == true || role?.isLeagueOwner == true,
            isFreeTrial = team?.isTrialTeam == true
        )
    }

    private fun isPaidTeam(): Boolean = (plan != null && plan.isPaidPlan)
    private fun hasPaidTeam(): Boolean = !user.displayAdsOnTeamList

    private fun getGoogleBannerAdProvider(
        context: Context,
        adUnitIdInfo: AdUnitIdInfo,
        inTeam: Boolean
    ) = AmazonGoogleBannerAdViewProvider(
        context = context,
        inTeam = inTeam,
        adUnitId = if (isPaidTeam()) adUnitIdInfo.paidAdUnitId else adUnitIdInfo.nonPaidAdUnitId,
        adServerTargetingParameters = targetingParametersWithZoneValue(adUnitIdInfo.targetingParamsZoneValue)
    )

    /**
     * Checks run in order and the first match returns false. A paid-plan owner gives false, a
     * free-trial member gives false, and a free-plan owner with no subscription and no trial gives
     * true.
     */
    private fun isEligibleForAdFree(
        hasAdFreeSubscription: Boolean,
        isFreePlan: Boolean,
        isFreeTrial: Boolean,
        isOwnerOrManager: Boolean,
        isCommissioner: Boolean
    ): Boolean {
        if (hasAdFreeSubscription) return false
        if (!isFreePlan && (isOwnerOrManager || isCommissioner)) return false
        if (isFreeTrial) return false
        return true
    }

    /**
     * An ad-free subscription always blocks. Otherwise a manager or higher is blocked on a paid
     * plan or a trial team. Everyone else follows advertisement.canDisplayAds, so a free-plan
     * member sees ads only when that flag is true.
     */
    private fun shouldGenerateInTeamAd(
        hasAdFreeSubscription: Boolean,
        advertisementCanDisplayAds: Boolean,
        isFreePlan: Boolean,
        isManagerOrHigher: Boolean,
        isFreeTrial: Boolean
    ): Boolean {
        if (hasAdFreeSubscription) return false
        if (!isFreePlan && isManagerOrHigher) return false
        if (isFreeTrial && isManagerOrHigher) return false

        return advertisementCanDisplayAds
    }

    /*
     * Team list ads are shown unless the user manages a team without
     * having opted into ads on the team list, is a commissioner
     * or has an ad-free subscription.
     */
    private fun shouldGenerateTeamListAd(
        isOwnerManagerOfAtLeastOneTeam: Boolean,
        hasAdFreeSub: Boolean,
        userIsCommissioner: Boolean
    ) = !isOwnerManagerOfAtLeastOneTeam && !userIsCommissioner && !hasAdFreeSub

    companion object {
        /**
         * Interstitial ad unit used in debug builds.
         */
        private const val DEBUG_INTERSTITIAL_AD_UNIT_ID = "/6499/example/interstitial"
    }
}
