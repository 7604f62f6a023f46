/*
 * Runs a team-wizard step that shows the new team's plan-selection page in a WebView and reacts to
 * where that page navigates. On attach, it resolves the root, then the current user, then the
 * team, and loads the team's "mobile_plan_selection" link, keeping that URL in initialUrl. The
 * WebView client checks each navigation in order: it logs a picked plan, ends the wizard on team
 * pages, and sends other hosts to an external browser, judging hosts against initialUrl. Ending
 * the wizard first starts a background refresh of team and plan data, then force-refreshes the
 * selected team's resources before refreshing the ad context.
 */
package com.cyratia.cyratia.features.team.wizard

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import com.cyratia.api.models.Me
import com.cyratia.api.models.Plans
import com.cyratia.api.models.Root
import com.cyratia.api.models.Teams
import com.cyratia.core.CoreApplication
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.managers.DataManager
import com.cyratia.core.managers.team.TeamManager
import com.cyratia.core.services.data.DataServiceFactory
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.core.utils.RxTuples
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector

import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.javatuples.Pair

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Wizard step with exit, skip and footer all disabled, so the user leaves it only through the
 * page's own navigation, the back action or the toolbar close button.
 */
class PlanPaymentController : TeamWizardBaseController() {

    /**
     * Set once the team link resolves; its host decides which later navigations stay inside the
     * WebView.
     */
    var initialUrl: String? = null

    lateinit var webView: WebView
    lateinit var toolbar: Toolbar

    /**
     * Kept so a repeated attach cancels the earlier lookup chain and a detach releases it.
     */
    private var rootSubscription: Subscription? = null

    override fun allowExit(): Boolean {
        return false
    }

    override fun allowSkip(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "Plan Payment"
    }

    override fun onNext() {
        // Do nothing, we're in webview
    }

    /**
     * Going back pops this controller off the router instead of stepping through the wizard.
     */
    override fun onPrevious() {
        router.popCurrentController()
    }

    /**
     * The refresh is started before the base wizard ending runs; it reads this controller's values
     * and attached view.
     */
    override fun endWizard() {
        refreshPlanAndAdState()
        super.endWizard()
    }

    override fun hasFooter(): Boolean {
        return false
    }

    override fun onSkip() {
        // Do nothing, we're in webview
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        webView = view.findViewById(R.id.webView)
        // Ensure webview settings are set properly
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The custom user agent identifies the app to the loaded pages.
        webView.settings.userAgentString = CoreApplication.customUserAgent
        webView.settings.allowUniversalAccessFromFileURLs = true
        // Set webViewClient for the main webview instance
        webView.webViewClient = webViewClient
        webView.webChromeClient = chromeClient
        // Scroll bar and over-scroll styles
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        toolbar.title = getString(R.string.select_plan)

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        values.getString(TEAM_WIZARD_USER_ID)
        val teamId = values.getString(TEAM_WIZARD_NEW_TEAM_ID)
        val dataService = DataServiceFactory().defaultDataService
        // Cancels any earlier chain so a second attach cannot load the page twice.
        rootSubscription?.unsubscribe()
        // Each switchMap drops the previous inner stream if its source emits again. The Me result
        // is unused and only orders the team lookup after it.
        rootSubscription = dataService.get(Root::class.java, CoreApplication.rootLink)
                .switchMap { root ->
                    dataService.get(Me::class.java, root.getLink("me"))
                }
                .switchMap {
                    TeamManager(DataServiceType.WATERFALL).getTeamWithId(teamId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { teams: Teams ->
                    val theTeam = teams.findTeamWithId(teamId)
                            ?: return@subscribe

                    // The suffix is joined with "&", so the team link is expected to carry a query
                    // string already.
                    val url = theTeam.getLink("mobile_plan_selection") + "&utm_source=android"
                    initialUrl = url

                    // observeOn above puts this call on the main thread, which WebView requires.
                    webView.loadUrl(url)
                }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Cancelling here stops a late result from loading into a detached WebView.
        rootSubscription?.unsubscribe()
        rootSubscription = null
    }

    /**
     * Two overloads cover the older String callback and the WebResourceRequest one, and both apply
     * the same rules in the same order.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val itemUri = Uri.parse(url)
            Log.d("PlanPaymentController", "Loading url: $itemUri")
            val initUri = Uri.parse(initialUrl)
            val lastPathSegment = itemUri?.lastPathSegment
            val planId = itemUri?.getQueryParameter("plan_id")
            // Any page with a plan_id, unless its last path segment is "edit", counts as a plan
            // pick. It is logged, and the toolbar gains a close icon that ends the wizard.
            if (lastPathSegment != "edit" && planId != null) {
                if (values != null) {
                    val teamId = values.getString(TEAM_WIZARD_NEW_TEAM_ID)
                    if (teamId != null) {
                        logPlan(planId, teamId)
                    }
                }

                toolbar.navigationIcon = resources?.getDrawable(R.drawable.ic_close_white_24dp, null)
                toolbar.setNavigationOnClickListener { endWizard() }
            }
            // Checked before the host rule, so a last segment containing "team", such as "teams",
            // ends the wizard even on a foreign host. Returning true stops the WebView from
            // loading it.
            if (lastPathSegment != null && lastPathSegment.contains("team")) {
                // Close out the wizard
                endWizard()
                return true
            } else if (itemUri.host?.let { !isInitialHost(it, initUri.host!!) } == true) {
                // Open hosts other than the initial one in an external browser
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = itemUri
                startActivity(intent)
                return true
            }
            // Returning false lets the WebView load the URL itself.
            return false
        }

        // Unlike the String overload, this one leaves the toolbar icon alone and logs only when
        // the values hold the new team id.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            val itemUri = request?.url
            Log.d("PlanPaymentController", "Loading url: $itemUri")
            val initUri = Uri.parse(initialUrl)
            val lastPathSegment = itemUri?.lastPathSegment
            val planId = itemUri?.getQueryParameter("plan_id")
            if (lastPathSegment != "edit" && planId != null) {
                if (values != null && values.containsKey(TEAM_WIZARD_NEW_TEAM_ID)) {
                    val teamId = values?.getString(TEAM_WIZARD_NEW_TEAM_ID)!!
                    logPlan(planId, teamId)
                }
            }

            if (lastPathSegment != null && lastPathSegment.contains("team")) {
                // Close out the wizard
                endWizard()
                return true
            } else if (itemUri?.host?.let { !isInitialHost(it, initUri.host!!) } == true) {
                // Open hosts other than the initial one in an external browser
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = itemUri
                startActivity(intent)
                return true
            }
            return false
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {}
    }

    /**
     * Matches the exact host or a subdomain, ignoring case. With initial host "site", "pay.site"
     * matches, but "mysite" does not, because a leading dot is required.
     */
    private fun isInitialHost(host: String, initialHost: String): Boolean {
        return host.equals(initialHost, ignoreCase = true) ||
                host.endsWith(".$initialHost", ignoreCase = true)
    }

    /**
     * Starts two independent calls and returns at once. One fetches the plan by id and logs an
     * analytics event with its name. The other re-fetches the team from the API, ignoring the
     * result, and only prints errors.
     */
    fun logPlan(planId: String, teamId: String) {
        val dataService = DataServiceFactory().getDataService(DataServiceType.WATERFALL)
        dataService.get(Plans::class.java, CoreApplication.rootLink + "plans/" + planId)
                .doOnError { e -> e.printStackTrace() }
                .subscribe({ plans ->
                    val plan = plans[0]
                    Log.d("PlanPaymentController", "Logging plan change: ${plan!!.name}")
                    Analytics.logEvent("New Team", "Prior Owner Picks Plan", plan!!.name)
                }, { e -> e.printStackTrace() })
        val teamManager = TeamManager(DataServiceType.FORCE_API)
        teamManager.getTeamWithId(teamId).subscribe({ }, { e -> e.printStackTrace() })
    }

    /**
     * Refreshes data in two parts. One is an Rx chain that fetches without using its results. The
     * other refreshes the session's team resources in a coroutine and then refreshes the ad
     * context.
     */
    private fun refreshPlanAndAdState() {
        val teamId = values.getString(TEAM_WIZARD_NEW_TEAM_ID)

        val dataService = DataServiceFactory().defaultDataService

        // Root leads to Me, then the team is fetched through both WATERFALL and FORCE_API, then
        // each copy's "plan" link is fetched. Work runs on the IO scheduler, and errors are only
        // printed.
        dataService.get<Root>(Root::class.java, CoreApplication.rootLink)
                .switchMap<Me> { root ->
                    DataManager.getInstance().get(Me::class.java, root.getLink("me"))
                }
                .switchMap<Pair<Teams, Teams>> {
                    val rxTeamManager = TeamManager(DataServiceType.WATERFALL)
                    val apiTeamManager = TeamManager(DataServiceType.FORCE_API)
                    val rxPageObservable = rxTeamManager.getTeamWithId(teamId)
                    val apiPageObservable = apiTeamManager.getTeamWithId(teamId)
                    // zip waits for one emission from each team fetch and pairs them in order, so
                    // the plan step needs both.
                    rx.Observable.zip(rxPageObservable, apiPageObservable, Func2<Teams, Teams, Pair<Teams, Teams>> { teams1, teams2 -> RxTuples.toPair(teams1, teams2) })
                }
                .switchMap<Pair<Plans, Plans>> { teamsTeamsPair ->
                    val rxTeam = teamsTeamsPair.getValue0().findTeamWithId(teamId)
                    val apiTeam = teamsTeamsPair.getValue1().findTeamWithId(teamId)
                    // A team missing from either result makes the !! assertion throw, which Rx
                    // routes to the error callback.
                    val rxPlans = dataService.get<Plans>(Plans::class.java, rxTeam!!.getLink("plan"))
                    val apiPlans = dataService.get<Plans>(Plans::class.java, apiTeam!!.getLink("plan"))
                    rx.Observable.zip(rxPlans, apiPlans, Func2<Plans, Plans, Pair<Plans, Plans>> { plans, plans1 -> RxTuples.toPair(plans, plans1) })
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { e -> e.printStackTrace() })


        // Reload the selected team's team, preference and plan data, then refresh the ad context
        try {

            // A missing view makes the assertion throw; the outer catch prints it and skips the
            // refresh.
            val appComponent = Injector.obtainAppComponent(this.view!!.getContext())
            val appSession = appComponent.appSession()
            // The resource refresh only happens when the session has a selected team.
            if (appSession.hasSelectedTeam()) {
                val teamRepository = appSession.userSession().teamSession().teamRepository

                // The Hilt entry point supplies AdContextProvider to this controller through the
                // application context.
                val adContextProvider = EntryPointAccessors.fromApplication(this.view!!.getContext(), PlanPaymentEntryPoint::class.java).adContextProvider
                // The three reloads run together; the ad context is refreshed once all have finished.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // coroutineScope waits for all three refreshes. If one fails, the others
                        // are cancelled and the exception reaches the catch below.
                        coroutineScope {
                            listOf(
                                async { teamRepository.teamResource.forceRefresh() },
                                async { teamRepository.prefsResource.forceRefresh() },
                                async { teamRepository.teamPlanResource.forceRefresh() }
                            ).awaitAll()
                        }
                        // Reached only after all three refreshes finish without throwing.
                        adContextProvider.refreshAdContext()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Gives this controller access to the singleton-scoped AdContextProvider.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface PlanPaymentEntryPoint {
        val adContextProvider: AdContextProvider
    }

    companion object {

        /**
         * Creates the controller with no arguments; the team id is read from the wizard values
         * when the controller attaches.
         */
        @JvmStatic
        fun newInstance(): PlanPaymentController {
            return PlanPaymentController()
        }
    }
}
