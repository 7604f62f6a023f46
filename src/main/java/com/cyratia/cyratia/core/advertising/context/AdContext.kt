/*
 * Decides whether the current user, team and plan allow ads, and turns an AdRequest into the
 * matching view provider, native ad or interstitial. Each entry point first calls canDisplayAds
 * with the request's zone. Zone 2 selects the team-list rules and any other zone selects the
 * in-team rules, so a blocked request gets a no-ad view, no callback, or null. Allowed requests
 * are routed by AdRequest subtype to a provider, and each provider gets the refresh interval,
 * bidders, page URL, targeting map and user ppid. Subscription state is read from the
 * SubscriptionManager on every check, while the other inputs are fixed when the context is built.
 */
package com.cyratia.cyratia.core.advertising.context

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd
import com.cyratia.cyratia.core.advertising.provider.AdViewProvider
import com.cyratia.cyratia.core.advertising.provider.BannerAdViewProvider
import com.cyratia.cyratia.core.advertising.provider.BasicNativeAdViewProvider
import com.cyratia.cyratia.core.advertising.provider.LargeBannerAdViewProvider
import com.cyratia.cyratia.core.advertising.provider.MediumRectangleAdCardViewProvider
import com.cyratia.cyratia.core.advertising.provider.NativeOrBannerAdViewProvider
import com.cyratia.cyratia.core.advertising.provider.NativeVideoAdProvider
import com.cyratia.cyratia.core.advertising.provider.NoAdViewProvider
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.advertising.view.AdView
import com.cyratia.cyratia.core.advertising.withAdRequest
import com.cyratia.cyratia.core.advertising.withAdvertisingId
import com.cyratia.cyratia.core.advertising.withAppVersion
import com.cyratia.cyratia.core.advertising.withPos
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.cyratia.core.models.snapi.Advertisement
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.hasCyraTiaPlus
import com.cyratia.cyratia.subscription.hasCyraTiaPlusTier1
import timber.log.Timber

/**
 * Snapshot of the user, team, roles, plan and ad settings. As a data class, its equality and copy
 * cover every constructor value, the subscription manager included.
 */
data class AdContext(
    private val teamId: String?,
    private val user: User,
    private val team: Team?,
    private val roles: List<TeamRole>,
    private val plan: Plan?,
    private val advertisement: Advertisement,
    private val advertisingId: String,
    private val adBidders: List<AdBidder>,
    private val adTargetingData: AdTargetingData?,
    private val adRefreshInterval: Int,
    private val areScheduleListBackfillAdsEnabled: Boolean = true,
    private val isDebugBuild: Boolean = false,
    private val subscriptionManager: SubscriptionManager
) {

    /**
     * Whether the context resolves to display ads.
     * @param zone defaults to -1, which applies the in-team rules. Set to 2 to indicate the TeamList.
     */
    fun canDisplayAds(zone: Int = -1): Boolean =
        if (zone == 2) shouldGenerateTeamListAd() else shouldGenerateInTeamAd()

    /**
     * Every provider built in getAdProvider takes its bidders from this call, so all requests
     * share the same adBidders list.
     */
    fun getBidders(adRequest: AdRequest) = adBidders

    /**
     * JvmOverloads lets Java callers leave out the trailing callbacks, which then default to
     * no-ops.
     */
    @JvmOverloads
    fun injectAdView(container: ViewGroup, adRequest: AdRequest,
                     onError: (Throwable) -> Unit = {}, onNativeAdLoaded: (NativeAd) -> Unit = {}): View {
        // Providers come from getAdProvider, which already returns a NoAdViewProvider when ads are
        // blocked for the request's zone or the request type has no mapping.
        val adProvider = getAdProvider(container, adRequest)
        // Only BasicNativeAdViewProvider exposes a native-ad listener, and it is assigned before
        // provideAdView is called. Other provider types never invoke onNativeAdLoaded.
        if (adProvider is BasicNativeAdViewProvider) {
            adProvider.nativeAdListener = onNativeAdLoaded
        }
        val adView = adProvider.provideAdView()
        // onError is wired only when the provided view is an AdView. Any other view never reports
        // errors to the caller.
        if (adView is AdView) {
            adView.onError = onError
        }

        Timber.d("Injecting view for ad request: $adRequest")
        // The view is added to the container here, so the returned view is already attached and
        // callers must not add it again.
        container.addView(adView)
        return adView
    }

    /**
     * @param adRequest only [AdRequest.PgrVideoAdRequest] is supported
     */
    fun provideNativeAd(
        context: Context,
        adRequest: AdRequest,
        onError: (LoadAdError) -> Unit = {},
        onAdLoaded: (NativeAd) -> Unit = {}
    ) {
        // Both conditions must hold. Any other request type, or a blocked zone, returns without
        // calling either callback, so callers get no signal at all.
        if (canDisplayAds(adRequest.zone) && adRequest is AdRequest.PgrVideoAdRequest) {
            NativeVideoAdProvider().provideNativeAd(
                context,
                adRequest,
                getContentUrl(adRequest),
                targetingParams().withAdRequest(adRequest),
                user.ppid,
                onError,
                onAdLoaded
            )
        }
    }

    fun provideInterstitialAd(context: Context, adRequest: AdRequest.InterstitialAdRequest, appPrefs: AppPrefs): InterstitialAd? {
        // Returns null when canDisplayAds fails for the request's zone. Callers must handle a
        // missing interstitial.
        val ad = getInterstitialAd(context, adRequest, appPrefs)

        Timber.d("Providing interstitial for ad request: $adRequest")
        return ad
    }

    /**
     * If true, the More tab should show a subscription upsell unit.
     *
     * @deprecated This method should no longer be used as the More tab will be removed soon and
     *             replacements use different logic. Remove this method when the More tab is removed.
     */
    @Deprecated("This method should no longer be used as the More tab will be removed soon and replacements use different logic. Remove this method when the More tab is removed.")
    fun shouldShowCyraTiaPlusUpsell() = when {
        // Branches are checked in order. An active subscription hides the upsell first, then a
        // paid plan held by a manager or higher, then any trial plan whatever the user's role.
        subscriptionManager.subscriptionState.value.hasCyraTiaPlus() -> false
        plan != null && plan.isPaidPlan && isManagerOrHigher() -> false
        plan != null && plan.isTrial -> false
        else -> true
    }

    private fun getAdProvider(viewGroup: ViewGroup, adRequest: AdRequest): AdViewProvider {
        return when {
            // The zone check comes first, so no ad provider is built for a blocked context
            // whatever the request type.
            !canDisplayAds(adRequest.zone) -> NoAdViewProvider(viewGroup.context)
            // Event detail and team overview requests get a medium rectangle with FLUID as an
            // alternative size, and they pass their pos through.
            adRequest is AdRequest.EventDetailAdRequest || adRequest is AdRequest.TeamOverviewAdRequest -> MediumRectangleAdCardViewProvider(
                context = viewGroup.context,
                unitId = adRequest.unitId,
                pos = adRequest.pos,
                adSizes = listOf(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID),
                adRefreshInterval = adRefreshInterval,
                bidders = getBidders(adRequest),
                contentUrl = getContentUrl(adRequest),
                targetingParams = targetingParams().withAdRequest(adRequest),
                ppid = user.ppid
            )
            // These request types all use the plain banner provider, which takes no pos.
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
                    context = viewGroup.context,
                    unitId = adRequest.unitId,
                    adRefreshInterval = adRefreshInterval,
                    bidders = getBidders(adRequest),
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid
                )
            // The PGR banner is built with a refresh interval of 0 instead of adRefreshInterval,
            // and it carries the request's correlator.
            adRequest is AdRequest.PgrBannerAdRequest -> LargeBannerAdViewProvider(
                context = viewGroup.context,
                unitId = adRequest.unitId,
                adRefreshInterval = 0,
                bidders = getBidders(adRequest),
                contentUrl = getContentUrl(adRequest),
                targetingParams = targetingParams().withAdRequest(adRequest),
                correlator = adRequest.correlator,
                ppid = user.ppid
            )
            // Team list and team overview native requests use the native-or-banner provider with
            // their pos.
            adRequest is AdRequest.TeamListAdRequest || adRequest is AdRequest.TeamOverviewNativeAdRequest ->
                NativeOrBannerAdViewProvider(
                    context = viewGroup.context,
                    unitId = adRequest.unitId,
                    pos = adRequest.pos,
                    adRefreshInterval = adRefreshInterval,
                    bidders = getBidders(adRequest),
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid
                )
            adRequest is AdRequest.ScheduleListAdRequest -> when {
                // Position A always uses the native-or-banner provider. Other positions use it
                // only while backfill is enabled. For example, with backfill off, pos "B" falls to
                // BasicNativeAdViewProvider.
                areScheduleListBackfillAdsEnabled || adRequest.pos == "A" -> NativeOrBannerAdViewProvider(
                    context = viewGroup.context,
                    unitId = adRequest.unitId,
                    pos = adRequest.pos,
                    adRefreshInterval = adRefreshInterval,
                    bidders = getBidders(adRequest),
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid
                )
                else -> BasicNativeAdViewProvider(
                    context = viewGroup.context,
                    adUnitId = adRequest.unitId,
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid,
                )
            }
            // Map action sheet and assignments requests always use the basic native provider, with
            // no banner alternative and no refresh interval.
            adRequest is AdRequest.MapActionSheetAdRequest -> {
                BasicNativeAdViewProvider(
                    context = viewGroup.context,
                    adUnitId = adRequest.unitId,
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid,
                )
            }
            adRequest is AdRequest.AssignmentsAdRequest -> {
                BasicNativeAdViewProvider(
                    context = viewGroup.context,
                    adUnitId = adRequest.unitId,
                    contentUrl = getContentUrl(adRequest),
                    targetingParams = targetingParams().withAdRequest(adRequest),
                    ppid = user.ppid,
                )
            }
            else -> NoAdViewProvider(viewGroup.context)
        }
    }

    /**
     * Only the six listed interstitial subtypes build an ad, using the snooze minutes from the
     * advertisement settings and the request's pos in the targeting map. Any other subtype that
     * reaches here throws NoWhenBranchMatchedException.
     */
    private fun getInterstitialAd(context: Context, adRequest: AdRequest.InterstitialAdRequest, appPrefs: AppPrefs) = when {
        !canDisplayAds(adRequest.zone) -> null
        adRequest is AdRequest.InterstitialAdRequest.EventDetailInterstitialAdRequest
            || adRequest is AdRequest.InterstitialAdRequest.AssignmentInterstitialAdRequest
            || adRequest is AdRequest.InterstitialAdRequest.ConversationInterstitialAdRequest
            || adRequest is AdRequest.InterstitialAdRequest.EmailDetailInterstitialAdRequest
            || adRequest is AdRequest.InterstitialAdRequest.AlertDetailInterstitialAdRequest
            || adRequest is AdRequest.InterstitialAdRequest.TslInterstitialAdRequest ->
                InterstitialAd(
                    context = context,
                    appPrefs = appPrefs,
                    snoozeMinutes = advertisement.mobileInterstitialSnoozeMinutes,
                    unitId = adRequest.unitId,
                    targetingParams = targetingParams().withAdRequest(adRequest).withPos(adRequest.pos),
                    ppid = user.ppid
                )
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Team-list rule, checked in order: a Tier1 subscription or a commissioner role on any team
     * turns ads off. After that, the user's displayAdsOnTeamList flag turns them on.
     */
    private fun shouldGenerateTeamListAd(): Boolean {
        val state = subscriptionManager.subscriptionState.value

        return when {
            state.hasCyraTiaPlusTier1() -> false
            user.isCommissionerOrHigherOfAnyTeam() -> false
            else -> when {
                // Without the flag, being a manager of any team suppresses ads. For example, a
                // user who manages one team and has the flag off gets no team-list ad, while a
                // plain member does get one.
                user.displayAdsOnTeamList -> true
                else -> !user.isManagerOrHigherOfAnyTeam()
            }
        }
    }

    /**
     * In-team rule: a Tier1 subscription turns ads off. So does a paid or trial plan, but only for
     * a manager or higher. Otherwise the advertisement's own canDisplayAds decides, so a regular
     * member on a paid plan can still see ads.
     */
    private fun shouldGenerateInTeamAd(): Boolean {
        val state = subscriptionManager.subscriptionState.value

        return when {
            state.hasCyraTiaPlusTier1() -> false
            plan != null && plan.isPaidPlan && isManagerOrHigher() -> false
            plan != null && plan.isTrial && isManagerOrHigher() -> false
            else -> advertisement.canDisplayAds
        }
    }

    /**
     * With no current teamId, no role counts, so the user is treated as below manager.
     */
    private fun isManagerOrHigher(): Boolean {
        if (teamId == null) {
            return false
        }

        val highestRole = getHighestTeamRole() ?: return false
        // The RoleType of the highest role is compared against TeamManager, so TeamManager itself
        // and any higher type pass. No matching roles gives false.
        return TeamRole.RoleType.fromTeamRole(highestRole) >= TeamRole.RoleType.TeamManager
    }

    /**
     * reduceOrNull returns null for an empty role list. The strict less-than keeps the earlier
     * role when two roles map to the same RoleType.
     */
    private fun getHighestTeamRole() = getTeamRoles()
        .reduceOrNull { highestRole, teamRole ->
            if (TeamRole.RoleType.fromTeamRole(highestRole) < TeamRole.RoleType.fromTeamRole(teamRole)) {
                teamRole
            } else {
                highestRole
            }
        }

    /**
     * A role counts when it belongs to the current team, or when its division is one the team
     * reports via isInDivision. With no team, only direct team matches count.
     */
    private fun getTeamRoles() = roles
        .filter { role ->
            role.teamId == teamId || (team?.isInDivision(role.divisionId) ?: false)
        }

    /**
     * Builds the page URL sent to providers as content context. TeamList, RosterList and the
     * message-style requests are matched by equality, the others by type, and the team id is
     * formatted into the path. Request types not listed get null.
     */
    private fun getContentUrl(adRequest: AdRequest): String? = when {
        adRequest == AdRequest.TeamListAdRequest -> "https://go.rosterhub.example/team/dashboard"
        adRequest is AdRequest.TeamOverviewAdRequest || adRequest is AdRequest.TeamOverviewNativeAdRequest -> String.format("https://go.rosterhub.example/%s/home", teamId)
        adRequest is AdRequest.ScheduleListAdRequest -> String.format("https://go.rosterhub.example/%s/schedule", teamId)
        adRequest is AdRequest.EventDetailAdRequest -> String.format("https://go.rosterhub.example/%s/schedule/view_event/%s", teamId, adRequest.eventId)
        adRequest == AdRequest.RosterListAdRequest -> String.format("https://go.rosterhub.example/%s/roster", teamId)
        adRequest == AdRequest.MessageListAdRequest
            || adRequest == AdRequest.TeamChatConversationBannerAdRequest
            || adRequest == AdRequest.AlertDetailAdRequest
            || adRequest == AdRequest.DmConversationBannerAdRequest
            || adRequest == AdRequest.GmConversationBannerAdRequest
            || adRequest == AdRequest.InterstitialAdRequest.ConversationInterstitialAdRequest -> String.format("https://go.rosterhub.example/%s/messages", teamId)
        else -> null
    }

    /**
     * Copies the custom targeting data into a new mutable map, or starts empty when there is none.
     * This lets the per-request withAdRequest additions stay out of the shared data. It then adds
     * the advertising id and the fixed app version string.
     */
    private fun targetingParams(): MutableMap<String, String> {
        val params = (adTargetingData?.customTargetingData ?: emptyMap()).toMutableMap()
        return params.withAdvertisingId(advertisingId).withAppVersion(
            "7.63.0"
        )
    }
}
