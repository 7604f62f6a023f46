/*
 * AdContext decides, from a user's team, roles, plan, subscriptions and advertising settings,
 * whether an ad may be shown for a request and which provider builds it. The provideAdView
 * overloads and provideInterstitialAd both check canDisplayAds for the request's zone, which picks
 * the team-list or in-team eligibility rules. They then map the request's subtype to a view
 * provider or an interstitial request provider, each fed with targetingParams. The eligibility
 * checks share hasAdFreeSubscription and isManagerOrHigher. Nothing is stored between calls, so
 * each call recomputes its answer from the constructor values.
 */
package com.cyratia.core.advertising.context

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.CoreApplication
import com.cyratia.core.advertising.withAdRequest
import com.cyratia.core.advertising.withAdvertisingId
import com.cyratia.core.advertising.withAppVersion
import com.cyratia.core.advertising.withPos
import com.cyratia.core.advertising.withScheduleTestFlag
import com.cyratia.core.advertising.interstitial.GeneralInterstitialAd
import com.cyratia.core.advertising.interstitial.TsInterstitialAd
import com.cyratia.core.advertising.provider.AdViewProvider
import com.cyratia.core.advertising.provider.BannerAdViewProvider
import com.cyratia.core.advertising.provider.BasicNativeAdViewProvider
import com.cyratia.core.advertising.provider.CompetingAdViewProvider
import com.cyratia.core.advertising.provider.CustomNativeAdViewProvider
import com.cyratia.core.advertising.provider.InterstitialAdRequestProvider
import com.cyratia.core.advertising.provider.NoAdViewProvider
import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.core.extensions.logD
import com.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.core.models.snapi.Advertisement
import com.cyratia.core.models.snapi.AndroidSubscription
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.User
import com.cyratia.core.subscriptions.Subscriptions
import kotlin.NoWhenBranchMatchedException

data class AdContext(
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
    private val isCompetingScheduleAdEnabled: Boolean = false,
    private val isDebugBuild: Boolean = false
) {

    /**
     * Only zone 2 uses the team-list rules; every other value, including the default -1, uses the
     * in-team rules, so canDisplayAds() with no argument means shouldGenerateInTeamAd().
     */
    fun canDisplayAds(zone: Int = -1): Boolean {
        return when (zone) {
            // zone 2 is the team list
            2 -> shouldGenerateTeamListAd()
            else -> shouldGenerateInTeamAd()
        }
    }

    fun provideAdView(context: Context, adRequest: AdRequest): View {
        return getAdProvider(context, adRequest)
            .provideAdView()
            .also { "Providing view for ad request: $adRequest".logD() }
    }

    /**
     * The callback is attached only when the chosen provider passes the BasicNativeAdViewProvider
     * is-check, and it is set before provideAdView runs; with any other provider, including the
     * no-ad one, it is silently dropped.
     */
    fun provideAdView(context: Context, adRequest: AdRequest, onNativeAdLoaded: (NativeAd) -> Unit): View {
        val adViewProvider = getAdProvider(context, adRequest)

        if (adViewProvider is BasicNativeAdViewProvider) {
            adViewProvider.nativeAdListener = onNativeAdLoaded
        }

        return adViewProvider
            .provideAdView()
            .also { "Providing view for ad request: $adRequest".logD() }
    }

    /**
     * Returns null when the request's zone fails canDisplayAds; the log line is written either
     * way.
     */
    fun provideInterstitialAd(context: Context, adRequest: AdRequest.InterstitialAdRequest): TsInterstitialAd? {
        val interstitialAd = getInterstitialAd(context, adRequest)
        "Providing interstitial for ad request: $adRequest".logD()
        return interstitialAd
    }

    /**
     * The checks run in order and the first match wins. An active ad-free subscription, a paid
     * plan held by a manager-or-higher, or a trial plan all mean not eligible. A null plan falls
     * through to true unless a subscription matched.
     */
    fun isEligibleForAdFree(): Boolean {
        return when {
            hasAdFreeSubscription() -> false
            plan?.isPaidPlan == true && isManagerOrHigher() -> false
            plan?.isTrial == true -> false
            else -> true
        }
    }

    /**
     * A subscription counts only if it is not expired and its sku resolves through
     * Subscriptions.getSubscription to an entry whose hasAdFree is true; an unknown sku gives null
     * and does not count, and an empty list gives false.
     */
    fun hasAdFreeSubscription(): Boolean {
        return subscriptions.any {
            !it.isExpired && Subscriptions.getSubscription(it.sku)?.hasAdFree == true
        }
    }

    private fun getAdProvider(context: Context, adRequest: AdRequest): AdViewProvider {
        // Ineligible requests still get a provider, NoAdViewProvider, so provideAdView always
        // returns a View rather than null.
        if (!canDisplayAds(adRequest.zone)) {
            return NoAdViewProvider(context)
        }

        // Subtypes are tested top to bottom. Native requests get BasicNativeAdViewProvider. The
        // banner group always passes inTeam = false. An InterstitialAdRequest gets no view here,
        // because interstitials go through provideInterstitialAd. Any subtype not listed throws
        // NoWhenBranchMatchedException, so a new AdRequest subtype must be added here.
        return when {
            // Native Ad Providers
            adRequest is AdRequest.TeamListAdRequest ||
            adRequest is AdRequest.TeamOverviewAdRequest ||
            adRequest is AdRequest.EventDetailAdRequest ->
                BasicNativeAdViewProvider(
                    context,
                    adRequest.unitId,
                    targetingParams().withAdRequest(adRequest),
                )

            // For schedule lists, pos "A" gets CompetingAdViewProvider and every other pos gets
            // the basic native provider; both add the schedule test flag taken from
            // isCompetingScheduleAdEnabled.
            adRequest is AdRequest.ScheduleListAdRequest ->
                if (adRequest.pos == "A")
                    CompetingAdViewProvider(
                        context,
                        adRequest.unitId,
                        targetingParams().withAdRequest(adRequest)
                            .withScheduleTestFlag(isCompetingScheduleAdEnabled)
                    )
                else
                    BasicNativeAdViewProvider(
                        context,
                        adRequest.unitId,
                        targetingParams().withAdRequest(adRequest)
                            .withScheduleTestFlag(isCompetingScheduleAdEnabled),
                    )

            adRequest is AdRequest.PgrFeaturedOfferAdRequest ->
                BasicNativeAdViewProvider(
                    context,
                    adRequest.unitId,
                    targetingParams().withAdRequest(adRequest),
                )

            adRequest is AdRequest.MapActionSheetAdRequest ->
                BasicNativeAdViewProvider(
                    context,
                    adRequest.unitId,
                    targetingParams().withAdRequest(adRequest),
                )

            // Location cards pass the request's zone and its own nativeAd instead of a unit ID, so
            // this provider works from a native ad the caller supplies.
            adRequest is AdRequest.LocationCardAdRequest -> {
                CustomNativeAdViewProvider(
                    context = context,
                    zone = adRequest.zone,
                    targetParams = targetingParams().withAdRequest(adRequest),
                    nativeAd = adRequest.nativeAd
                )
            }

            // Banner Ad Providers
            adRequest is AdRequest.RosterListAdRequest ||
            adRequest is AdRequest.MessageListAdRequest ||
            adRequest is AdRequest.OverflowMenuAdRequest ||
            adRequest is AdRequest.DmConversationBannerAdRequest ||
            adRequest is AdRequest.GmConversationBannerAdRequest ||
            adRequest is AdRequest.TeamChatConversationBannerAdRequest ||
            adRequest is AdRequest.TslBannerAdRequest ||
            adRequest is AdRequest.LegacyTeamChatBannerAdRequest ||
            adRequest is AdRequest.AlertDetailAdRequest ->
                BannerAdViewProvider(
                    context,
                    inTeam = false,
                    adUnitId = adRequest.unitId,
                    targetParams = targetingParams().withAdRequest(adRequest)
                )

            // Interstitial Ad Providers
            adRequest is AdRequest.InterstitialAdRequest ->
                NoAdViewProvider(context)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun getInterstitialAd(context: Context, adRequest: AdRequest.InterstitialAdRequest): TsInterstitialAd? {
        return if (!canDisplayAds(adRequest.zone)) {
            null
        } else {
            // The five listed interstitial subtypes share one provider, with pos added on top of
            // the request targeting; any other subtype throws, so a new interstitial type needs a
            // branch here.
            val adRequestProvider = when {
                adRequest is AdRequest.InterstitialAdRequest.EventDetailInterstitialAdRequest ||
                adRequest is AdRequest.InterstitialAdRequest.AssignmentInterstitialAdRequest ||
                adRequest is AdRequest.InterstitialAdRequest.ConversationInterstitialAdRequest ||
                adRequest is AdRequest.InterstitialAdRequest.EmailDetailInterstitialAdRequest ||
                adRequest is AdRequest.InterstitialAdRequest.TslInterstitialAdRequest ->

                    InterstitialAdRequestProvider(
                        context,
                        adRequest.unitId,
                        targetingParams()
                            .withAdRequest(adRequest)
                            .withPos(adRequest.pos)
                    )

                else -> throw NoWhenBranchMatchedException()
            }

            // Wraps the asynchronously built request together with the snooze minutes from
            // advertisement.
            GeneralInterstitialAd(
                adRequestProvider.provideInterstitialAdRequestAsync(),
                advertisement.mobileInterstitialSnoozeMinutes
            )
        }
    }

    /**
     * Starts from a fresh copy of customTargetingData, or an empty map when adTargetingData or its
     * map is null, so the additions made per request never change the shared targeting data. It
     * then adds the advertising ID and the app version name.
     */
    fun targetingParams(): MutableMap<String, String> {
        val params = adTargetingData
            ?.customTargetingData
            ?.toMutableMap() ?: mutableMapOf()

        return params
            // adds advertising ID
            .withAdvertisingId(advertisingId)
            // adds app version
            .withAppVersion(CoreApplication.getInstance().appVersionName)
    }

    /**
     * Team-list rules: an ad-free subscription or a commissioner role on any team blocks ads.
     * Otherwise ads show if the user opted into team-list ads or is not manager-or-higher
     * anywhere. For example, a manager with displayAdsOnTeamList false gets false.
     */
    private fun shouldGenerateTeamListAd(): Boolean {
        return when {
            hasAdFreeSubscription() -> false
            user.isCommissionerOrHigherOfAnyTeam() -> false
            user.displayAdsOnTeamList || user.isManagerOrHigherOfAnyTeam().not() -> true
            else -> false
        }
    }

    /**
     * In-team rules: an ad-free subscription, a paid plan with a manager-or-higher role, or a
     * trial team with a manager-or-higher role blocks ads; otherwise the advertisement's
     * canDisplayAds flag decides.
     */
    private fun shouldGenerateInTeamAd(): Boolean {
        return when {
            hasAdFreeSubscription() -> false
            plan?.isPaidPlan == true && isManagerOrHigher() -> false
            team?.isTrialTeam() == true && isManagerOrHigher() -> false
            else -> advertisement.canDisplayAds
        }
    }

    /**
     * With no teamId this is always false. A role counts when its teamId matches, or when the
     * current team is in that role's division. Any owner, manager, commissioner or league-owner
     * flag on a counted role gives true.
     */
    private fun isManagerOrHigher(): Boolean {
        if (teamId == null) {
            return false
        }
        val rolesForTeamOrLeague = roles.filter { it.teamId == teamId || team?.isInDivision(it.divisionId) == true }
        return rolesForTeamOrLeague.any { it.isOwner || it.isManager || it.isCommissioner || it.isLeagueOwner }
    }
}
