/*
 * Shows a web-hosted plan selection page in a WebView during team onboarding. On view creation it
 * passes the fragment arguments to the activity-scoped view model and observes its plan selection
 * state. When that state carries a URL, the URL is stored and loaded. The WebView client then
 * checks each link navigation against the stored URL's host, either ending onboarding through
 * OnboardingActivity, handing the link to another app, or letting the WebView load it. An error
 * state is logged and shown as a notice.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentTeamWizardPlanSelectionBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardPlanSelectionState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardPlanSelectionViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.network.HttpHeaderManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TeamWizardPlanSelectionFragment @Inject constructor() :
    Hilt_TeamWizardPlanSelectionFragment(),
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener,
    ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    @Inject
    lateinit var httpHeaderManager: HttpHeaderManager
    /**
     * Set only when a LoadPlanSelectionWebView state arrives, just before the page loads, so
     * navigation checks can compare hosts against the page that was opened.
     */
    private var planSelectionUrl: String? = null

    private val viewModel: TeamWizardPlanSelectionViewModel by activityViewModels()
    private var binding: FragmentTeamWizardPlanSelectionBinding by autoCleared()

    private val planSelectionClient = object : WebViewClient() {
        // Older overload, taking the URL as a string; both overloads send the parsed Uri through
        // the same check so behaviour matches across platform versions.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return preventNavigatingTooDeep(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            return preventNavigatingTooDeep(request.url)
        }

        // Keeps navigation inside the plan selection host; links to other hosts open externally.
        private fun preventNavigatingTooDeep(uri: Uri): Boolean {
            val planSelectionUri = Uri.parse(planSelectionUrl)

            val lastPath = uri.lastPathSegment
            val planId = uri.getQueryParameter("plan_id")

            if (lastPath != "edit" && planId != null) {
                binding.toolbar.navigationIcon =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white_24dp, context?.theme)
                binding.toolbar.setNavigationOnClickListener {
                    (activity as? OnboardingActivity)?.navigateToUserActivity()
                }
            }

            // Matches by substring, so any last segment containing "team" counts; returning true
            // stops the WebView from loading the page while the activity moves on.
            if (lastPath?.contains("team") == true) {
                (activity as? OnboardingActivity)?.navigateToUserActivity()
                return true
            } else if (uri.host?.let { isPlanSelectionHost(it, planSelectionUri.host!!) } == false) {
                val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                startActivity(intent)
                return true
            }
            // False lets the WebView load the URL itself.
            return false
        }

        private fun isPlanSelectionHost(host: String, planSelectionHost: String): Boolean {
            // The dot prefix limits the suffix match to real subdomains, not hosts that merely end
            // with the same letters.
            return host.equals(planSelectionHost, ignoreCase = true) ||
                host.endsWith(".$planSelectionHost", ignoreCase = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamWizardPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialization runs before the state is observed, using the arguments this fragment was
        // created with.
        viewModel.initialize(arguments.toArgs())

        viewModel.planSelectionState.observe(viewLifecycleOwner, ::onPlanSelectionState)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // The header value is cast to a nullable String; if it is null, WebView falls back to
            // its default user agent.
            settings.userAgentString = httpHeaderManager.headers["user-agent"] as String?
            settings.allowUniversalAccessFromFileURLs = false
            webViewClient = planSelectionClient
            webChromeClient = WebChromeClient()
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
    }

    // The footer is hidden on this screen.
    override fun configureFooter(footer: FooterButton) {
        footer.isVisible = false
    }

    /**
     * Left empty because the footer is hidden, so it offers no actions.
     */
    override fun onFooterAction(action: String) {
    }

    private fun onPlanSelectionState(state: TeamWizardPlanSelectionState) {
        // Loading needs no UI change; only the URL state touches the WebView.
        when (state) {
            is TeamWizardPlanSelectionState.Loading -> Unit
            is TeamWizardPlanSelectionState.LoadPlanSelectionWebView -> {
                planSelectionUrl = state.url
                // The URL is stored before loading so that the host check in the client already
                // sees it when the first navigation arrives.
                binding.webView.loadUrl(state.url)
            }
            is TeamWizardPlanSelectionState.Error -> {
                Lumberjack().log(
                    msg = "Error getting plan selection link",
                    e = state.throwable,
                    tag = TeamWizardPlanSelectionFragment::class.simpleName)
                // The failure is logged with its throwable first, then the user gets a generic
                // data-error notice.
                Notify.info(view, R.string.team_wizard_data_error)
            }
        }
    }
}
