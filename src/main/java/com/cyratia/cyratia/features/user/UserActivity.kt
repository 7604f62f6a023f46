/*
 * Hosts the signed-in user flow. On creation it installs a splash screen and fragment factory,
 * queues an FCM token save, wires AXNavigator into Navigation and inflates the layout and a
 * Compose overlay, then turns the launch intent into either a login root or a team root plus deep
 * links. Intents, Firebase dynamic links and remote deep links all go through navigate, which a
 * Mutex serializes so that team resolution, root replacement and link replay from one call never
 * interleave with another. resolveTeamAndRole switches the session's team before
 * navigateToInitialDestination reads it, and teamSwitchFailed carries the result of that switch to
 * the link replay. While resumed, the activity listens for authentication changes and reports
 * display, notification and VPN state to analytics, and changes to the fragment stack restyle the
 * system bars.
 */
package com.cyratia.cyratia.features.user

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.utmParameters
import com.google.firebase.ktx.Firebase
import com.raltetia.roktsdk.Rokt
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.base.di.factory.TSFragmentFactoryEntryPoint
import com.cyratia.cyratia.base.extensions.drawUnderSystemBars
import com.cyratia.cyratia.base.extensions.launchPlayStoreUpdate
import com.cyratia.cyratia.base.extensions.setSystemNavigationBarColor
import com.cyratia.cyratia.base.extensions.setSystemStatusBarColor
import com.cyratia.cyratia.base.fcm.FcmTokenSaveWorker
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.base.navigation.login
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.session.ActiveTeamSession
import com.cyratia.cyratia.core.activities.BridgeActivity
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.extensions.isSystemInDarkTheme
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.databinding.ActivityUserFlowBinding
import com.cyratia.cyratia.deeplink.RemoteDeepLinkManager
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.notifications.NotificationListenerService
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.navigation.AXNavigator
import com.cyratia.cyratia.navigation.Navigation
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.cyratia.update.ApplicationUpdateViewModel
import com.cyratia.cyratia.update.RecommendedApplicationUpdateDialog
import com.cyratia.cyratia.update.RequiredApplicationUpdateDialog
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BridgeActivity::class)
class UserActivity : Hilt_UserActivity() {

    companion object {
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, UserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        @JvmStatic
        fun newIntent(context: Context, teamId: String, roleId: String, roleMemberId: String, navIndex: Int = 0): Intent = Intent(
            context,
            UserActivity::class.java
        ).apply {
            putExtra("team_id", teamId)
            putExtra("role_id", roleId)
            putExtra("arg_role_member_id", roleMemberId)
            putExtra("initial_team_nav_item", navIndex)
        }

        @JvmStatic
        fun newIntent(context: Context, deepLinks: List<String>): Intent {
            return Intent(context, UserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putStringArrayListExtra("deep_links", ArrayList(deepLinks))
            }
        }

        @JvmStatic
        fun newIntentFromDuplicateEvent(context: Context): Intent {
            return Intent(context, UserActivity::class.java).apply {
                putExtra("from_copy", true)
            }
        }

        /**
         * Draws content under both bars, makes both transparent and passes darkSystemIcons through
         * to the styling of each bar.
         */
        private fun UserActivity.applySystemBars(darkSystemIcons: Boolean) {
            drawUnderSystemBars(true)
            setSystemStatusBarColor(android.R.color.transparent, darkSystemIcons)
            setSystemNavigationBarColor(android.R.color.transparent, darkSystemIcons)
        }
    }

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var appDeeplinkResolver: AppDeeplinkResolver

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var paywallManager: PaywallManager

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    @Inject
    lateinit var conversationsRepository: ConversationsRepository

    @Inject
    lateinit var remoteDeepLinkManager: RemoteDeepLinkManager

    /**
     * Created in initNavigation, so onResume and onDestroy depend on onCreate having run.
     */
    private lateinit var navigator: AXNavigator
    private val viewModel: UserViewModel by viewModels()
    private val applicationUpdateViewModel by viewModels<ApplicationUpdateViewModel>()
    private lateinit var binding: ActivityUserFlowBinding
    /**
     * Held for a whole navigate call, so concurrent launches from intents, dynamic links and
     * remote links run one after another.
     */
    private val navigationMutex = Mutex()
    /**
     * Reset at the start of each resolveTeamAndRole call and read by navigate while the same lock
     * is held.
     */
    private var teamSwitchFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory must be set before super.onCreate so that fragments restored from
        // saved state are built through it.
        installSplashScreen()
        supportFragmentManager.fragmentFactory =
            EntryPointAccessors.fromApplication(this, TSFragmentFactoryEntryPoint::class.java).fragmentFactory
        super.onCreate(savedInstanceState)
        val roktTagId = "YOUR_ROKT_TAG_ID"
        Rokt.init(roktTagId, "7.63.0", this)
        // Uses appSession, which is only injected once super.onCreate has run.
        initNotifications()
        // The navigator has to be installed before processIntent sends router commands.
        initNavigation()

        binding = ActivityUserFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setComposeContent()
        observeData()

        // The intent is processed only on a fresh creation. After recreation the saved state is
        // kept and the intent is not replayed.
        if (savedInstanceState == null) {
            processIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later steps read the activity's intent property, not this parameter, so it has to be
        // replaced first.
        setIntent(intent)

        // A launcher intent delivered to the running instance is ignored, so tapping the app icon
        // keeps the current navigation instead of creating a new root.
        if (intent.action == Intent.ACTION_MAIN &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            return
        }

        processIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // topFragmentKey is null when the stack is empty, and in that case the bars are left as
        // they are.
        navigator.topFragmentKey?.let {
            refreshSystemBarColors(it)
        }
        // Added on resume and removed in onPause, so the listener is registered only while the
        // activity is in the foreground.
        appSession.addAuthenticationListener(authenticationListener)
        viewModel.checkPrivacySettings(this@UserActivity)
        viewModel.syncSubscriptionState()
        trackSystemSettings()
        // Runs on every resume, so the update dialogs below can appear after the app returns from
        // the background.
        applicationUpdateViewModel.checkForApplicationUpdate()
    }

    override fun onPause() {
        super.onPause()
        appSession.removeAuthenticationListener(authenticationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the stack listener added in initNavigation and the remote deep-link listener set
        // in observeData, whose callback captures this activity.
        navigator.removeFragmentStackChangedListener(fragmentStackChangedListener)
        remoteDeepLinkManager.clearRemoteDeepLinkListener()
    }

    private fun initNotifications() {
        if (appSession.isLoggedIn()) {
            // A token save is queued only for a logged-in user, keyed by that user's id.
            val fcmJobRequest = FcmTokenSaveWorker.createWorkRequest(
                appSession.userSession().userId,
                "7.63.0",
                packageName
            )
            // APPEND_OR_REPLACE queues this token save after any pending save with the same
            // unique name rather than replacing it, and a failed or cancelled earlier save does
            // not block this one.
            WorkManager.getInstance(this).beginUniqueWork(
                FcmTokenSaveWorker.uniqueJobName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                fcmJobRequest
            ).enqueue()
        }
    }

    private fun initNavigation() {
        navigator = AXNavigator(this, R.id.fragment_container, appDeeplinkResolver)
        // Installs this navigator in the shared holder, so navigation.router commands act on
        // R.id.fragment_container.
        navigation.navigatorHolder.navigator = navigator
        navigator.addFragmentStackChangedListener(fragmentStackChangedListener)

        // This callback is always enabled, so it takes every back press and hands it to the router
        // instead of the default back handling.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation.router.back()
            }
        }

        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun setComposeContent() {
        binding.composeView.setContent {
            AppTheme {
                val applicationUpdateDialogInformation by
                    applicationUpdateViewModel.applicationUpdateDialogInformation
                        .observeAsState()
                // Keyed on the dialog information, so it runs again on each change. The compose
                // view is shown only while update information exists.
                LaunchedEffect(applicationUpdateDialogInformation) {
                    binding.composeView.visibility = if (applicationUpdateDialogInformation == null) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
                // A null value shows no update dialog. isRequired picks the dialog that cannot
                // simply be hidden.
                applicationUpdateDialogInformation?.let { dialogInformation ->
                    if (dialogInformation.isRequired) {
                        // Dismissing the required dialog closes the activity, so the user either
                        // updates or leaves.
                        RequiredApplicationUpdateDialog(
                            onDismissRequest = { finish() },
                            onUpdateClick = { launchPlayStoreUpdate() }
                        )
                    } else {
                        // Dismiss and "maybe later" only hide the dialog. onDeclined also stores
                        // the declined minimum version before hiding it.
                        RecommendedApplicationUpdateDialog(
                            onDismissRequest = {
                                applicationUpdateViewModel
                                    .dismissApplicationUpdateDialog()
                            },
                            onUpdateClick = { launchPlayStoreUpdate() },
                            onMaybeLaterClick = {
                                applicationUpdateViewModel
                                    .dismissApplicationUpdateDialog()
                            },
                            onDeclined = {
                                applicationUpdateViewModel
                                    .storeLastDeclinedRecommendedMinimumVersion()
                                applicationUpdateViewModel
                                    .dismissApplicationUpdateDialog()
                            }
                        )
                    }
                }
            }
            // Placed outside AppTheme, so the offline alert does not get that theme.
            NetworkOfflineAlert()
        }
    }

    /**
     * Process the given [intent] extras to determine intended startup course.
     */
    private fun processIntent(intent: Intent) {
        // A logged-out user gets a login root that carries any deep_links extra, and the
        // dynamic-link check and team resolution are skipped.
        if (!appSession.isLoggedIn()) {
            val deepLinks: ArrayList<String> = intent.extras?.getStringArrayList("deep_links")
                ?: arrayListOf()
            navigation.router.newRoot(login(deepLinks))
            return
        }
        // The lookup is asynchronous, and its success handler calls navigate separately. The mutex
        // orders that call relative to the launch below.
        checkForFirebaseDynamicLink()
        val deepLinks = when {
            Intent.ACTION_VIEW == intent.action -> {
                // A "cyratia" scheme URI is itself the single deep link. Other VIEW intents fall
                // back to the deep_links extra, which may be null.
                if (intent.data?.scheme == "cyratia") {
                    arrayListOf(intent.data.toString())
                } else {
                    intent.extras?.getStringArrayList("deep_links")
                }
            }
            else -> intent.extras?.getStringArrayList("deep_links")
        }
        // Launched in a coroutine because navigate suspends on the mutex and on the role lookup.
        lifecycleScope.launch {
            navigate(deepLinks)
            (intent.extras?.getSerializable("push_message") as? PushMessage)?.let {
                if (it.isDM()) {
                    NotificationListenerService.removeNotification(it.id)
                }
            }
        }
    }

    /**
     * Navigates to the initial, proper destination. Active team exists ? Go to Team Home Page
     * : Go to Team Picker
     */
    internal suspend fun navigate(deepLinks: List<String>?) {
        // The lock covers all three steps, so a second call cannot swap the root between this
        // call's team switch and its link replay.
        navigationMutex.withLock {
            resolveTeamAndRole(deepLinks)
            navigateToInitialDestination()

            // Links are replayed on top of the new root only when a team is selected and no switch
            // failed. For example, a failed switch to team 42 leaves the old team's root and drops
            // the links.
            if (!teamSwitchFailed && appSession.hasSelectedTeam() && deepLinks != null) {
                deepLinks.forEach { deepLink ->
                    appDeeplinkResolver.navigateToLink(navigation.router, deepLink)
                }
            }
        }
    }

    private suspend fun resolveTeamAndRole(deepLinks: List<String>?) {
        teamSwitchFailed = false
        // Read from the activity's intent, which onNewIntent keeps current.
        val teamIdExtra = intent?.extras?.getString("team_id")
        // Only the first deep link is read, and its team_id wins, e.g. a link ending in
        // "?team_id=42" gives "42". Otherwise the team_id extra is used.
        val teamId = deepLinks?.getOrNull(0)?.let { Uri.parse(it) }
            ?.getQueryParameter("team_id") ?: teamIdExtra
        // The role ids count only when the team came from the extra. For example, with extra team
        // 7 and a link carrying team_id=42, both role ids become null and the code falls through
        // to the highest-role lookup for 42.
        val roleId = intent?.extras?.getString("role_id")?.takeIf { teamId == teamIdExtra }
        val roleMemberId = intent?.extras?.getString("arg_role_member_id")?.takeIf { teamId == teamIdExtra }

        // With all three ids known, conversations are cancelled and the team is set without any
        // lookup.
        if (teamId != null && roleId != null && roleMemberId != null) {
            conversationsRepository.cancelAll()
            appSession.userSession().setTeam(teamId, roleId, roleMemberId)
        } else if (!(teamId == null || teamId == appSession.userSession().teamSession().teamId)) {
            try {
                val roleProviderSession = RoleProvider(appSession.userSession())
                val role = roleProviderSession.getHighestRole(teamId)
                conversationsRepository.cancelAll()
                appSession.userSession().setTeam(teamId, role.id, role.parentId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The current team stays selected, so the initial destination is built from it
                // while the deep links are skipped.
                teamSwitchFailed = true
                Lumberjack().log("Unable to set team. Cannot determine highest role for team ID: $teamId", e, UserActivity::class.simpleName)
            }
        }
    }

    /**
     * Navigate to the first destination
     */
    private fun navigateToInitialDestination() {
        // With no selected team, the root becomes the team list.
        val destination = if (appSession.userSession().hasSelectedTeam()) {
            team(
                navIndex = if (intent.extras?.getBoolean("from_copy") == true) {
                    1
                } else {
                    intent.extras?.getInt("initial_team_nav_item") ?: 0
                },
                isRoutedFromSnackbar = intent.extras?.containsKey("routed_from_snackbar") == true
            )
        } else teamList()
        // newRoot replaces the whole stack, so every navigate call starts from a clean root.
        navigation.router.newRoot(destination)
    }

    private fun checkForFirebaseDynamicLink() {
        // The intent's data URI is resolved when present; otherwise the whole intent is passed.
        val dynamicLinkData = intent.data?.let { Firebase.dynamicLinks.getDynamicLink(it) }
            ?: Firebase.dynamicLinks.getDynamicLink(intent)
        // Listeners registered with the activity are removed when it stops, so a late result while
        // stopped is not delivered.
        dynamicLinkData.addOnSuccessListener(this) { dynamicLink: PendingDynamicLinkData? ->
            dynamicLink?.let { pendingData ->
                pendingData.link?.let { deepLink ->
                    val uriBuilder: Uri.Builder = deepLink.buildUpon()
                    // Each UTM value is appended only if present. For example, link …/p with
                    // utm_source "mail" becomes …/p?utm_source=mail.
                    pendingData.utmParameters.getString(UTM_SOURCE)?.let { utmSource ->
                        uriBuilder.appendQueryParameter(UTM_SOURCE, utmSource)
                    }
                    pendingData.utmParameters.getString(UTM_MEDIUM)?.let { utmMedium ->
                        uriBuilder.appendQueryParameter(UTM_MEDIUM, utmMedium)
                    }
                    pendingData.utmParameters.getString(UTM_CAMPAIGN)?.let { utmCampaign ->
                        uriBuilder.appendQueryParameter(UTM_CAMPAIGN, utmCampaign)
                    }
                    val link = uriBuilder.build()
                    // This runs outside processIntent's coroutine and waits for the mutex like any
                    // other navigate call.
                    lifecycleScope.launch {
                        navigate(listOf(link.toString()))
                    }
                }
            }
        }.addOnFailureListener(this) { exception ->
            Timber.e(exception, "Error getting Firebase Dynamic link.")
        }
    }

    private fun observeData() {
        // The listener is set each time an ActiveTeamSession is emitted; other states leave it
        // unchanged.
        appSession.userSession().teamSessionState.observe(this) {
            if (it is ActiveTeamSession) {
                remoteDeepLinkManager.setRemoteDeepLinkListener(
                    object : RemoteDeepLinkManager.RemoteDeepLinkListener {
                        override fun onDeepLink(deepLink: String) {
                            lifecycleScope.launch {
                                navigate(listOf(deepLink))
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * The last entry is the top screen, and an empty stack changes nothing.
     */
    private val fragmentStackChangedListener: (List<String>) -> Unit = { stack ->
        stack.lastOrNull()?.let { refreshSystemBarColors(it) }
    }

    private val authenticationListener = object : AppSession.AuthenticationListener {
        // Clears posted notifications, scheduled anniversary jobs and live managers, and resets
        // consent to unknown.
        override suspend fun onClearUserData() {
            NotificationListenerService.clearNotifications(this@UserActivity)
            JobSchedulerNotificationScheduler(appSession.appPrefs)
                .cancelAllNotifications(this@UserActivity)
            LiveManagerProvider.clear()
            ComScoreUtil.updateUserConsentUnknown()
        }

        override fun onLoggedIn(userUuid: String, userEmail: String) {}

        // NEW_TASK with CLEAR_TASK empties the task so onboarding becomes its only activity, and
        // finish also ends this one.
        override fun onLoggedOut() {
            val intent = Intent(this@UserActivity, OnboardingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * The first branch matches a substring, so "team_list_divisions:5" gets dark icons. The other
     * sets need exact keys, and any key not listed leaves the bars unchanged.
     */
    private fun refreshSystemBarColors(screenKey: String) {
        when {
            screenKey.contains("team_list_divisions:") -> applySystemBars(true)
            setOf(
                "conversation",
                "conversation_select_recipients",
                "statistics",
                "schedule_event_detail"
            ).contains(screenKey) -> applySystemBars(false)
            setOf(
                "about",
                "content_library_item",
                "content_library_list",
                "create_member",
                "my_account",
                "subscriptions",
                "paywall",
                "team_home",
                "team_list",
                "team_menu",
                "notification_preferences",
                "archived_conversations"
            ).contains(screenKey) -> applySystemBars(true)
        }
    }

    /**
     * Sets analytic event tracking for system settings.
     */
    private fun trackSystemSettings() {
        // Without a stored user uuid, nothing is reported.
        val currentUserId = appSession.appPrefs.lastUserUuid ?: return
        val isDarkModeOn = isSystemInDarkTheme()
        val displayMode = if (isDarkModeOn) Identify.AppDisplayMode.DARK else Identify.AppDisplayMode.LIGHT

        cyraTiaAnalytics.identify(
            userUuid = currentUserId,
            event = Identify(
                appDisplayMode = displayMode,
                duckDuckGoIsInstalled = isDuckDuckGoInstalled(),
                notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled(),
                vpnInUse = isVpnActive()
            )
        )
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that maps to
     * false.
     */
    private fun isDuckDuckGoInstalled(): Boolean {
        return try {
            applicationContext.packageManager.getPackageInfo(
                "com.duckduckgo.mobile.android",
                0
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Returns true as soon as any network reports the VPN transport. Networks with null
     * capabilities are skipped.
     */
    private fun isVpnActive(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        allNetworks.forEach { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true
            }
        }
        return false
    }

    @Composable
    private fun NetworkOfflineAlert() {
        // collectAsState recomposes this function whenever the connectivity flag changes.
        val connected by ConnectivityStatusObserver.connected.collectAsState()
        if (!connected) {
            // The state is remembered inside the offline branch, so it is forgotten when the
            // connection returns, and the next time the device goes offline the dialog shows
            // again.
            var showDialog by remember { mutableStateOf(true) }

            if (showDialog) {
                AlertDialog(
                    onDismissRequest = { showDialog = false },
                    confirmButton = {
                        TextButton(onClick = { showDialog = false }) {
                            Text(text = "OK")
                        }
                    },
                    title = { Text("Network Offline") },
                    text = { Text("An internet connection is required.") },
                )
            }
        }
    }
}
