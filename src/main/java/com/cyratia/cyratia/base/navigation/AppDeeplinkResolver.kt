package com.cyratia.cyratia.base.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.DeepLinkOpened
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.StoreUrlProvider
import com.cyratia.cyratia.core.utils.TeamPlanUrlProvider
import com.cyratia.cyratia.features.members.view.AddFamilyMemberActivity
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.FragmentDestination
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.NavigationBundle
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.activity
import com.cyratia.cyratia.navigation.fragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Serves as both the app-level `DeeplinkResolver` and the entry point for raw URIs. It consults
 * the same `moduleResolvers` set before applying its own host table.
 */
class AppDeeplinkResolver @Inject constructor(
    private val moduleResolvers: Set<@JvmSuppressWildcards DeeplinkResolver>,
    private val appSession: AppSession,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val teamPlanUrlProvider: TeamPlanUrlProvider,
    private val storeUrlProvider: StoreUrlProvider,
) : DeeplinkResolver {

    companion object {
        /**
         * Builds no resolver of its own. It reads the singleton instance through the Hilt entry
         * point from the application component. `remember` has no keys, so the lookup runs once
         * for each composition instance and is reused across recompositions.
         */
        @Composable
        fun rememberAppDeeplinkResolver(): AppDeeplinkResolver {
            // Read outside `remember` because `LocalContext.current` is a composable read and
            // can't be called inside the `remember` lambda.
            val context = LocalContext.current
            return remember {
                EntryPointAccessors.fromApplication(
                    context,
                    AppDeeplinkResolverEntryPoint::class.java,
                )
                    .getAppDeeplinkResolver()
            }
        }

        /**
         * Exposes the resolver from `SingletonComponent` so that code which can't use constructor
         * injection, such as composables, can still reach it.
         */
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface AppDeeplinkResolverEntryPoint {
            fun getAppDeeplinkResolver(): AppDeeplinkResolver
        }

        const val SCHEME_APP = "app"
        const val SCHEME_CYRATIA = "cyratia"

        // Magic Link
        const val HOST_MAGIC_LINK = "links.example"
        const val PATH_SEGMENT_STARTUP = "startup"
        const val REDIRECT_URI_MAGIC_LINK = "$SCHEME_APP://$HOST_MAGIC_LINK/$PATH_SEGMENT_STARTUP"

        // Navigate To Team Tab Deeplink
        const val HOST_TAB = "tab"
        /**
         * The `when` in `handleCyraTiaSchemeLink` matches string literals rather than these
         * constants. Changing a constant's value alone does not change which links are routed.
         */
        const val PATH_SEGMENT_HOME = "home"
        const val PATH_SEGMENT_CONTENT = "content"
        const val PATH_SEGMENT_ROSTER = "roster"
        /**
         * Read by the `tab`, `content`, `viewPhotos`, `dornetia`, `web_checkout` and
         * `createPayment` branches. It is read as a nullable value in some branches and as a
         * required one in others.
         */
        const val PARAM_TEAM_ID = "team_id"

        // Create Event Deeplink
        const val HOST_ADD_EVENT = "add-event"

        const val HOST_CONTENT = "content"
        const val PATH_SEGMENT_LAYOUT = "layout"
        const val PATH_SEGMENT_ITEM = "item"
        const val PARAM_LAYOUT_ID = "layout_id"
        const val PARAM_ITEM_ID = "item_id"

        const val HOST_TEAM_LIST = "team_list"

        // Payments
        const val HOST_WEB_CHECKOUT = "web_checkout"
        const val PARAM_CODE = "code"
        const val PARAM_COUPON = "coupon"

        // Set up team
        const val HOST_NEW_TEAM = "new_team"

        // Survey
        const val HOST_SURVEY = "survey"
        /**
         * No branch below reads this parameter. The `survey` host opens `npsSurvey()` without it.
         */
        const val PARAM_SURVEY_TYPE = "survey_type"

        // Rate_app
        const val HOST_RATE_APP = "rate_app"

        // Team Store
        const val HOST_TEAM_STORE = "teamstore"

        // Rokt
        const val HOST_OFFERS = "offers"

        const val HOST_ALL_TEAM_SCHEDULE = "allteamschedule"

        // Fundraising
        const val HOST_FUNDRAISING = "fundraising"

        const val HOST_RECRUITING = "recruiting"

        const val HOST_PAYWALL = "paywall"
        const val HOST_DORNETIA = "dornetia"

        /**
         * Holds a comma-separated list. For example, `a, ,b` is split, trimmed and emptied of
         * blanks into `[a, b]` before it reaches `paywall`.
         */
        const val PARAM_DORNETIA_PARAMS = "dornetia_params"
        const val PARAM_PLACEMENT = "placement"

        const val PARAM_PAYWALL_NAME = "paywall_name"

        // Deeplink utm params
        const val PARAM_UTM_SOURCE = "utm_source"
        /**
         * These UTM values are read only by `resolve(Uri)` on the `cyratia` scheme. They feed both
         * the `DeepLinkOpened` event and the user identify call.
         */
        const val PARAM_UTM_MEDIUM = "utm_medium"
        const val PARAM_UTM_CAMPAIGN = "utm_campaign"
        const val PARAM_UTM_CONTENT = "utm_content"
        const val PARAM_UTM_TERM = "utm_term"

        const val PARAM_EVENT_ID = "event_id"

        const val PARAM_ROLE_ID = "role_id"

        const val PARAM_CONTACT_ID = "contact_id"
    }

    /**
     * Never returns null. Module resolvers are tried first, then the `cyratia` host table (which
     * keeps `requestCode`), and finally an `ACTION_VIEW` intent for any other scheme. Analytics
     * are not tracked on this path.
     */
    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination {
        Timber.d("Resolving deep link destination: ${deeplinkDestination.link}")
        // `asSequence` makes the mapping lazy, so resolvers after the first non-null result are
        // never called. The set's iteration order decides which resolver wins when several could
        // answer.
        val moduleResolved = moduleResolvers.asSequence().map { resolver ->
            resolver.resolve(deeplinkDestination)
        }.firstOrNull { it != null }
        return moduleResolved
            ?: resolveCyraTiaSchemeLink(deeplinkDestination)
            ?: toViewIntentDestination(deeplinkDestination)
    }

    /**
     * Differs from the overload above in three ways. It tracks UTM analytics for `cyratia` links,
     * passes no request code, and sends non-`cyratia` schemes to an in-app web view instead of an
     * external view intent.
     */
    fun resolve(link: Uri): Destination {
        Timber.d("Resolving deep link: $link")
        // Wraps the raw URI in a `DeeplinkDestination` so module resolvers see the same shape as
        // in the other overload.
        return moduleResolvers.asSequence().map { resolver ->
            resolver.resolve(DeeplinkDestination(link.toString(), link))
        }.firstOrNull { it != null } ?: when (link.scheme) {
            SCHEME_CYRATIA -> {
                val utmSource = link.getQueryParameter(PARAM_UTM_SOURCE)
                val utmMedium = link.getQueryParameter(PARAM_UTM_MEDIUM)
                val utmCampaign = link.getQueryParameter(PARAM_UTM_CAMPAIGN)
                val utmContent = link.getQueryParameter(PARAM_UTM_CONTENT)
                val utmTerm = link.getQueryParameter(PARAM_UTM_TERM)
                // Tracked before the login check inside `handleCyraTiaSchemeLink`. A logged-out
                // user opening a link is still recorded, even though the user is redirected to
                // onboarding.
                cyraTiaAnalytics.track(
                    DeepLinkOpened(
                        url = link.toString(),
                        utmCampaign = utmCampaign,
                        utmMedium = utmMedium,
                        utmSource = utmSource,
                    ),
                )
                // Falls back to an empty string when no last user UUID is stored. The identify
                // call is still made in that case.
                cyraTiaAnalytics.identify(
                    appSession.appPrefs.lastUserUuid.orEmpty(),
                    Identify(
                        utmCampaign = utmCampaign,
                        utmContent = utmContent,
                        utmMedium = utmMedium,
                        utmSource = utmSource,
                        utmTerm = utmTerm,
                    ),
                )
                // The request code defaults to null on this path, so any branch that forwards
                // `destinationRequestCode` receives null.
                handleCyraTiaSchemeLink(link)
            }
            else -> {
                Timber.d("Deep linking to web view")
                webView(titleResId = R.string.app_name, url = link.toString())
            }
        }
    }

    /**
     * Returns null for non-`cyratia` schemes so that `resolve` can fall through to the view
     * intent.
     */
    private fun resolveCyraTiaSchemeLink(deeplinkDestination: DeeplinkDestination): Destination? {
        return when (deeplinkDestination.link.scheme) {
            SCHEME_CYRATIA -> handleCyraTiaSchemeLink(
                deeplinkDestination.link,
                deeplinkDestination.requestCode,
            )
            else -> null
        }
    }

    /**
     * Throws `ResolveDeeplinkException` for a missing host or an unknown host. Throws
     * `NullPointerException` when a required query parameter read with `!!` is absent.
     * `navigateToLink` catches both and returns false.
     */
    private fun handleCyraTiaSchemeLink(
        link: Uri,
        destinationRequestCode: Int? = null,
    ): Destination {
        Timber.d("Handling cyratia:// deeplink: $link")
        // Checked before the host is read, so every `cyratia` link from a logged-out user goes to
        // onboarding, even a malformed one.
        if (!appSession.isLoggedIn()) {
            // The full link is stored under `target_uri`. This lets the onboarding activity
            // receive it and route it after login.
            val bundle = NavigationBundle().apply {
                put("target_uri", link.toString())
            }
            return ActivityDestination(
                key = "login",
                activityClass = OnboardingActivity::class.java,
                extras = bundle,
            )
        }
        return when (link.host ?: throw ResolveDeeplinkException(link)) {
            // Tab indices of the team screen: 0 home, 2 roster, 4 content
            "tab" -> when (link.lastPathSegment) {
                "content" -> team(navIndex = 4, teamId = link.getQueryParameter(PARAM_TEAM_ID))
                "roster" -> team(navIndex = 2, teamId = link.getQueryParameter(PARAM_TEAM_ID))
                "home" -> team(navIndex = 0, teamId = link.getQueryParameter(PARAM_TEAM_ID))
                else -> team(teamId = link.getQueryParameter(PARAM_TEAM_ID))
            }

            "event" -> {
                // The team comes from the current session rather than from the link. Only
                // `event_id` is read from the URI, and it is required.
                eventDetail(
                    eventId = link.getQueryParameter(PARAM_EVENT_ID)!!,
                    teamId = appSession.userSession().teamSession().teamId,
                )
            }

            "content" -> when (link.lastPathSegment) {
                // Opens the content tab (index 4) with the discover tab from `layout_id`
                // preselected. Both query values may be null.
                PATH_SEGMENT_LAYOUT ->
                    team(
                        navIndex = 4,
                        teamId = link.getQueryParameter(PARAM_TEAM_ID),
                        preselectedDiscoverTabId = link.getQueryParameter(PARAM_LAYOUT_ID),
                    )
                // `item_id` is required. `team_id` may be absent. The view is attributed to
                // `DEEP_LINK` in analytics.
                PATH_SEGMENT_ITEM ->
                    contentLibraryItem(
                        contentItemId = link.getQueryParameter(PARAM_ITEM_ID)!!,
                        teamId = link.getQueryParameter(PARAM_TEAM_ID),
                        analyticsViewSource = LibraryContentItemViewed.LibraryContentItemViewSource.DEEP_LINK,
                    )
                else -> throw ResolveDeeplinkException(link)
            }
            "viewPhotos" -> {
                // `team_id` and `album_id` are required. `photo_id` is optional, and its presence
                // decides between the album view and a single-image resolver.
                val teamId = link.getQueryParameter(PARAM_TEAM_ID)!!
                val imageId = link.getQueryParameter("photo_id")
                val albumId = link.getQueryParameter("album_id")!!
                val roleId = appSession.userSession().teamSession().roleId
                // With no `photo_id`, only the album view receives the caller's request code.
                // `teamMediaResolver` is called without one.
                if (imageId == null) {
                    teamMedia(
                        teamId = teamId,
                        roleId = roleId,
                        groupId = albumId,
                        requestCode = destinationRequestCode,
                    )
                } else {
                    teamMediaResolver(teamId, roleId, albumId, imageId)
                }
            }

            "squadlocker" -> {
                // A remote-config flag gates this branch. When it is off, resolving fails instead
                // of opening anything.
                val isTeamStoreEnabled =
                    appSession.remoteConfigRepository.squadlockerEnabled
                if (!isTeamStoreEnabled) throw ResolveDeeplinkException(
                    link,
                    "teamStoreEnabled=$isTeamStoreEnabled",
                )
                // `runBlocking` blocks the current thread until the store URL is fetched.
                // `navigateToLink` keeps this off the main thread, but direct callers of `resolve`
                // do not.
                val teamStoreUrl = runBlocking(Dispatchers.IO) {
                    storeUrlProvider.getStoreUrl()
                }
                // A null store URL is treated as a resolution failure rather than opening the
                // store without a URL.
                if (teamStoreUrl == null) throw ResolveDeeplinkException(link, "teamStoreUrl=$teamStoreUrl")
                squadlocker(url = teamStoreUrl)
            }

            "allteamschedule" -> {
                allTeamSchedule()
            }

            "paywall" -> {
                paywall(link.getQueryParameter(PARAM_PAYWALL_NAME))
            }

            "dornetia" -> {
                // Both `placement` and `team_id` are mandatory. A missing one throws with a
                // message naming which parameter was absent.
                val placement = link.getQueryParameter(PARAM_PLACEMENT) ?: throw ResolveDeeplinkException(link, "no paywall placement provided")
                val teamId = link.getQueryParameter(PARAM_TEAM_ID) ?: throw ResolveDeeplinkException(link, "no team_id provided")
                // Optional comma-separated dornetia params
                val dornetiaParamPairs = link.getQueryParameter(PARAM_DORNETIA_PARAMS)?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?: emptyList()
                // Uses the three-argument `paywall` overload. The `paywall` host above passes only
                // the optional paywall name, which may be null.
                paywall(placement, teamId, dornetiaParamPairs)
            }

            "editScore" -> {
                // The team, role and event are taken from the session, except `event_id`, which is
                // required in the link.
                editScore(
                    teamId = appSession.userSession().teamSession().teamId,
                    roleId = appSession.userSession().teamSession().roleId,
                    eventId = link.getQueryParameter(PARAM_EVENT_ID)!!,
                )
            }

            "offers" -> {
                // The title comes from remote config. The link itself supplies no parameters.
                rokt(
                    roktTitle = appSession.remoteConfigRepository.roktItemTitle,
                )
            }

            "rate_app" -> {
                rateApp()
            }

            "createRoster" -> {
                createMember(
                    teamId = appSession.userSession().teamSession().teamId,
                    roleId = appSession.userSession().teamSession().roleId,
                )
            }
            "rosterAddContact" -> {
                // Builds the activity destination through the navigation DSL. A missing `team_id`
                // or `contact_id` throws while the destination is being built.
                activity {
                    val teamId = link.getQueryParameter(PARAM_TEAM_ID)!!
                    val contactId = link.getQueryParameter(PARAM_CONTACT_ID)!!
                    key = "roster_edit"
                    activityClass = AddFamilyMemberActivity::class.java
                    arguments {
                        argument { "team_id" to teamId }
                        argument { "selected_member_id" to contactId }
                    }
                }
            }
            "next_event_assignments" -> {
                fragment {
                    key = "next_event_assignments"
                    fragmentClass = EventDetailFragment::class.java
                    arguments {
                        // Parses with `toBoolean()`, so only a case-insensitive `true` gives true.
                        // Any other present value gives false, and an absent value defaults to
                        // false.
                        argument { "from_push" to (link.getQueryParameter("from_push")?.toBoolean() ?: false) }
                        // Defaults to true when absent. The `schedule_event_detail` host below
                        // defaults the same flag to false.
                        argument { "arg_start_on_assignments_tab" to (link.getQueryParameter("arg_start_on_assignments_tab")?.toBoolean() ?: true) }
                    }
                    requestCode = destinationRequestCode
                }
            }
            "schedule_event_detail" -> {
                fragment {
                    key = "schedule_event_detail"
                    fragmentClass = EventDetailFragment::class.java
                    arguments {
                        // These ids may be null. They go through `ignoreUnhandledArgument`, unlike
                        // the `argument` entries that always carry a value.
                        ignoreUnhandledArgument { "team_id" to link.getQueryParameter("team_id") }
                        // The link's `member_id` parameter is passed to the fragment under the
                        // argument name `role_id`.
                        ignoreUnhandledArgument { "role_id" to link.getQueryParameter("member_id") }
                        ignoreUnhandledArgument { "event_id" to link.getQueryParameter("event_id") }
                        argument { "from_push" to (link.getQueryParameter("from_push")?.toBoolean() ?: false) }
                        argument { "arg_start_on_assignments_tab" to (link.getQueryParameter("arg_start_on_assignments_tab")?.toBoolean() ?: false) }
                        ignoreUnhandledArgument { "arg_role_member_id" to link.getQueryParameter("arg_role_member_id") }
                        // Always set to true for this host. It cannot be overridden from the link.
                        argument { "skip_animation" to true }
                    }
                    requestCode = destinationRequestCode
                }
            }
            "add-event" -> {
                // Takes no parameters from the link. The team and role both come from the current
                // session.
                createEvent(
                    teamId = appSession.userSession().teamSession().teamId,
                    roleId = appSession.userSession().teamSession().roleId,
                )
            }

            "createEvent" -> {
                // Resolves exactly like `add-event`. Both host names lead to the same destination.
                createEvent(
                    teamId = appSession.userSession().teamSession().teamId,
                    roleId = appSession.userSession().teamSession().roleId,
                )
            }

            "postgameReport" ->
                fragment {
                    key = "postgameReport"
                    fragmentClass = PostGameReportFragment::class.java
                    val eventId = link.getQueryParameter("event_id")!!
                    val teamId = link.getQueryParameter("team_id")!!
                    // `member_id` is optional. Without it, the role from the current session is
                    // used as the fragment's `member_id` argument.
                    val roleId = link.getQueryParameter("member_id") ?: appSession.userSession().teamSession().roleId
                    val roleMemberId = link.getQueryParameter("arg_role_member_id")
                    val fromPushType = link.getQueryParameter("from_push_type")
                    // Parsed with `toBoolean()`, so a missing or non-`true` value gives false.
                    val fromSnackBar = link.getQueryParameter("from_snack_bar")?.toBoolean() ?: false
                    arguments {
                        argument { "event_id" to eventId }
                        argument { "member_id" to roleId }
                        argument { "team_id" to teamId }
                        argument { "from_snack_bar" to fromSnackBar }
                        ignoreUnhandledArgument { "from_push_type" to fromPushType }
                        ignoreUnhandledArgument { "arg_role_member_id" to roleMemberId }
                        // The request code is converted to a string under `request_key`. When it
                        // is null, the null value goes to `ignoreUnhandledArgument`.
                        ignoreUnhandledArgument { "request_key" to destinationRequestCode?.toString() }
                    }
                }

            "recruiting" -> {
                recruiting()
            }

            "team_list" -> {
                teamList()
            }

            "web_checkout" -> {
                val coupon = link.getQueryParameter(PARAM_COUPON)
                val teamId = link.getQueryParameter(PARAM_TEAM_ID)
                // Blocks until the team plan is invalidated and a fresh plans URL is fetched. Both
                // the coupon and `team_id` may be null.
                val teamPlansUrl = runBlocking(Dispatchers.IO) {
                    teamPlanUrlProvider.invalidateTeamPlanAndFetchTeamPlansUrl(coupon, teamId)
                }
                // A blank URL, for example `""` or spaces only, counts as failure and throws. It
                // does not open an empty plans page.
                if (teamPlansUrl.isNotBlank()) plans(url = teamPlansUrl) else throw ResolveDeeplinkException(link)
            }

            "setupTeam", "new_team", "setupAdditionalTeam" -> {
                // Three host names map to the same destination, always with `isGroup = false`.
                createTeam(isGroup = false)
            }

            "survey" -> {
                npsSurvey()
            }

            "viewInvoicesDue" -> {
                myInvoices()
            }

            "createPayment" -> {
                // Both parameters are required. The `contact_id` value is passed as `roleId`, and
                // the remote-config Stripe flag is forwarded.
                val teamId = link.getQueryParameter(PARAM_TEAM_ID)!!
                val roleMemberId = link.getQueryParameter(PARAM_CONTACT_ID)!!
                teamInvoicing(
                    teamId = teamId,
                    roleId = roleMemberId,
                    stripeOnboardingEnabled = appSession.remoteConfigRepository.stripeOnboardingEnabled,
                )
            }

            "teamstore" -> {
                // Performs the same remote-config check and blocking store-URL fetch as the
                // `squadlocker` host, and produces the same destination.
                val isTeamStoreEnabled =
                    appSession.remoteConfigRepository.squadlockerEnabled
                if (!isTeamStoreEnabled) throw ResolveDeeplinkException(
                    link,
                    "teamStoreEnabled=$isTeamStoreEnabled",
                )
                val teamStoreUrl = runBlocking(Dispatchers.IO) {
                    storeUrlProvider.getStoreUrl()
                }
                if (teamStoreUrl == null) throw ResolveDeeplinkException(link, "teamStoreUrl=$teamStoreUrl")
                squadlocker(url = teamStoreUrl)
            }

            "fundraising" -> {
                // The whitelist and partner code come from remote config. Only `url` is read from
                // the link, and it may be null.
                val isFundraisingEnabled = appSession.remoteConfigRepository.acceleristEnabled
                val acceleristWhitelist = appSession.remoteConfigRepository.acceleristWhitelist
                val authClientId = appSession.remoteConfigRepository.acceleristPartnerCode
                val url = link.getQueryParameter("url")
                // The exception message includes both the flag and the requested URL, which helps
                // when diagnosing rejected links.
                if (!isFundraisingEnabled) {
                    throw ResolveDeeplinkException(
                        link,
                        "fundraisingEnabled=$isFundraisingEnabled, fundraisingUrl=$url",
                    )
                }
                accelerist(url = url, whitelist = acceleristWhitelist, authClientId = authClientId)
            }

            "accelerist" -> {
                // `url` is required here. The auth client id comes from the link's
                // `auth_client_id` parameter, falling back to an empty string rather than the
                // configured partner code that the `fundraising` host uses.
                accelerist(
                    url = link.getQueryParameter("url")!!,
                    whitelist = appSession.remoteConfigRepository.acceleristWhitelist,
                    authClientId = link.getQueryParameter("auth_client_id") ?: "",
                )
            }

            "alert_detail" -> {
                // All three ids are required. `message_id` is passed to `alertDetail` as
                // `alertId`.
                val teamId = link.getQueryParameter("team_id")!!
                val roleId = link.getQueryParameter("role_id")!!
                val messageId = link.getQueryParameter("message_id")!!
                alertDetail(
                    teamId = teamId,
                    roleId = roleId,
                    alertId = messageId,
                )
            }

            else -> throw ResolveDeeplinkException(link)
        }
    }

    /**
     * Used for any non-`cyratia` scheme that no module claimed. The link string doubles as the
     * destination key.
     */
    private fun toViewIntentDestination(deeplinkDestination: DeeplinkDestination) =
        IntentDestination(
            key = deeplinkDestination.link.toString(),
            intent = Intent(Intent.ACTION_VIEW, deeplinkDestination.link),
        )

    /**
     * When no extra info is given, `info` is null and the message ends with the text `null`.
     * Because this is a data class, two exceptions with the same link and info compare equal.
     */
    data class ResolveDeeplinkException(val link: Uri, val info: String? = null) :
        Exception("Error resolving deep link: $link\nAdditional deep link info: $info")

    /**
     * Returns false only when resolution throws. Once a destination exists, navigation is always
     * attempted and true is returned.
     */
    suspend fun navigateToLink(router: Router, link: String): Boolean {
        // Catches every `Exception`, including `NullPointerException` from missing required
        // parameters, and logs it rather than rethrowing.
        val destination = try {
            // Resolving may fetch from the network (web checkout, team store), so it runs off the
            // main thread; navigation below runs back on the caller's thread.
            withContext(Dispatchers.IO) { resolve(link.toUri()) }
        } catch (exception: Exception) {
            Timber.e(exception, "Error resolving link into destination: $link")
            return false
        }
        Timber.d("Resolved link into destination: $link -> $destination")

        // A `FragmentDestination` keyed `team_home` replaces the navigation root instead of being
        // pushed on top. Every other destination, including a non-fragment one, is pushed with
        // standard animations.
        if ((destination as? FragmentDestination)?.key == "team_home") {
            router.newRoot(destination)
        } else {
            router.navigateTo(destination, NavigationAnimations.standardAnimations)
        }
        return true
    }
}
