/*
 * Hosts a WebView screen whose start URL comes from the ViewModel, which is fed the intent extras;
 * that same intent also supplies the title, host whitelist, close URL and result flag. onCreate
 * wipes web storage, cookies, cache and history, attaches the two client objects, then waits for
 * the ViewModel's state to load a URL. The WebViewClient routes each navigation: it dismisses the
 * screen, hands the URL to a native intent, or checks its host against the whitelist once the
 * first page has loaded. The chrome client sends pop-up windows outside the app and bridges file
 * picking through onActivityResult via the shared fileUploadCallback.
 */
package com.cyratia.cyratia.features.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.braintreepayments.api.PopupBridgeClient
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.WebViewUtils
import com.cyratia.cyratia.databinding.ActivityWebViewBinding
import com.cyratia.cyratia.network.HttpHeaderManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
open class WebViewActivity : Hilt_WebViewActivity() {
    companion object {
        private const val FILE_CHOOSER_REQUEST_CODE = 1
        private const val ACCEPT_TYPES_IMAGE_PREFIX = "image/*"

        /**
         * Only the extras written by newBundle are set here; "title", "auth_client_id",
         * "analytics_screen_name" and "should_handle_web_view_back_behavior" are also read by this
         * activity and must be added by the caller if needed.
         */
        fun newIntent(
            context: Context?,
            @StringRes titleResId: Int,
            url: String?,
            whiteList: List<String> = emptyList(),
            closeWebViewUrl: String? = null,
            shouldPostActivityResult: Boolean = false,
            destinationKey: String = "view_web_view",
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtras(
                newBundle(
                    titleResId,
                    url,
                    whiteList,
                    closeWebViewUrl,
                    shouldPostActivityResult,
                    destinationKey,
                ),
            )
            return intent
        }

        /**
         * The keys written here must match the literal keys read back in onCreate and onResume,
         * since both sides use plain strings.
         */
        private fun newBundle(
            @StringRes titleResId: Int,
            url: String?,
            whiteList: List<String>,
            closeWebViewUrl: String?,
            shouldPostActivityResult: Boolean,
            destinationKey: String,
        ) = Bundle().apply {
            putInt("title_res_id", titleResId)
            putString("url", url)
            putStringArrayList("whitelist", ArrayList(whiteList))
            putString("close_web_view_url", closeWebViewUrl)
            putBoolean("should_post_activity_result", shouldPostActivityResult)
            putString("destination_key", destinationKey)
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Holds the page's pending upload request between onShowFileChooser and onActivityResult; null
     * means no upload is waiting.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created with the activity but only touches binding inside callbacks, which run after
     * onCreate has set binding and attached this client.
     */
    private val webChromeClient =
        object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int,
            ) {
                binding.progressBar.progress = newProgress
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                // The popup's URL is its first navigation in a temporary WebView.
                val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
                // This WebView is never shown; it exists only to capture the first URL the pop-up
                // tries to open.
                val popupWebView = WebView(view.context)
                popupWebView.webViewClient =
                    object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            popup: WebView,
                            request: WebResourceRequest,
                        ): Boolean {
                            val url = request.url.toString()
                            try {
                                val nativeIntent = WebViewUtils.getNativeIntent(url)
                                if (nativeIntent != null) {
                                    view.context.startActivity(nativeIntent)
                                } else {
                                    // popups that can't be handled natively are opened outside the app
                                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    view.context.startActivity(browserIntent)
                                }
                            } catch (ex: Throwable) {
                                onError(ex)
                            }
                            // Posting defers destroy until after this callback has returned, so
                            // the WebView is not torn down while it is still calling into this
                            // method.
                            popup.post { popup.destroy() }
                            return true
                        }
                    }
                // Handing the temporary WebView back through the transport and returning true
                // tells the opener that a window was created.
                transport.webView = popupWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ): Boolean {
                // so we don't break an existing upload
                fileUploadCallback?.onReceiveValue(null)
                // The new callback replaces the old one only after the old one has been answered
                // with null.
                fileUploadCallback = filePathCallback

                val docStorageIntent = Intent(Intent.ACTION_GET_CONTENT)
                docStorageIntent.addCategory(Intent.CATEGORY_OPENABLE)
                // Only images are offered, whatever accept types the page asked for in
                // fileChooserParams.
                docStorageIntent.type = ACCEPT_TYPES_IMAGE_PREFIX

                startActivityForResult(
                    Intent.createChooser(docStorageIntent, (getString(R.string.choose_file))),
                    FILE_CHOOSER_REQUEST_CODE,
                )
                return true
            }
        }

    private val webViewClient =
        object : WebViewClient() {
            // Both overloads share one routing path, so the request form and the string form
            // behave the same.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean = shouldOverrideUrlLoading(view, request.url.toString())

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                // Matched as an exact string, so any extra query or different slashes will not
                // trigger the dismissal.
                if (url == "https://app.example//dismissweb") {
                    finish()
                    return true
                }
                // An empty URL skips every rule and falls through to return false, letting the
                // WebView handle it.
                if (url.isNotEmpty()) {
                    try {
                        val nativeIntent = WebViewUtils.getNativeIntent(url)
                        if (nativeIntent != null) {
                            view.context.startActivity(nativeIntent)
                            return true
                        }
                        // The finish call does not return early, so the code falls through to
                        // clear isFirstLoad and return false.
                        if (closeWebViewUrl != null && url == closeWebViewUrl) {
                            finish()
                        } else if (urlWhitelistArray.isNotEmpty() && !isFirstLoad) {
                            val uri = Uri.parse(url)
                            val host = uri.host
                            if (host != null) {
                                urlWhitelistArray.forEach {
                                    if (isHostAllowed(host, it)) {
                                        return false // accept url
                                    }
                                }
                            }
                            // Also reached when the URL has no host, for example a bare
                            // "about:blank", so such URLs are blocked once a whitelist is active.
                            return true // block hosts outside the whitelist
                        }
                        isFirstLoad = false
                    } catch (ex: Throwable) {
                        onError(ex)
                    }
                }
                return false
            }

            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                // Setting the flag here as well switches whitelist checking on even if the first
                // load never passed through shouldOverrideUrlLoading.
                isFirstLoad = false
                binding.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

    private var urlWhitelistArray: List<String> = emptyList()
    private var closeWebViewUrl: String? = null
    private var isFirstLoad = true

    private val viewModel: WebViewViewModel by viewModels()

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    @Inject
    lateinit var httpHeaderManager: HttpHeaderManager
    private var popupBridgeClient: PopupBridgeClient? = null

    /**
     * Replacing intent lets onResume and onBackPressed read the new extras; onCreate does not run
     * again, so the page is not reloaded.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        intent = newIntent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing storage and cookies before any page loads means each opening of this screen
        // starts without a prior web session.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences()

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A string "title" extra wins; otherwise a nonzero title_res_id is resolved, and 0 (the
        // default) leaves the title null.
        binding.toolbar.title =
            intent.getStringExtra("title") ?: intent.getIntExtra("title_res_id", 0).takeIf {
                it != 0
            }?.let(
                ::getString,
            )

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient

        val webSettings = binding.webView.settings
        // The WebView identifies itself with the same user-agent value the app's HTTP headers use.
        webSettings.userAgentString = httpHeaderManager.headers["user-agent"]
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportMultipleWindows(true)

        intent.getStringArrayListExtra("whitelist")?.let {
            urlWhitelistArray = it
        }
        intent.getStringExtra("close_web_view_url")?.let {
            closeWebViewUrl = it
        }

        // The result is set before anything loads, so the caller receives RESULT_OK however the
        // activity later finishes.
        if (intent.getBooleanExtra("should_post_activity_result", false)) {
            setResult(RESULT_OK)
        }

        // The scheme string given here is the one the bridge listens for on returning pop-up
        // flows; bridge errors go to the same onError as load failures.
        popupBridgeClient =
            PopupBridgeClient(
                this,
                binding.webView,
                "tsweb://",
            ).apply { setErrorListener { onError(it) } }

        // Only Success loads anything; the URL passed in the extras is not loaded directly but
        // goes through processData first.
        viewModel.webViewState.observe(this) { state ->
            when (state) {
                is WebViewState.Loading -> {
                    // Nothing to do
                }

                is WebViewState.Success -> {
                    loadUrl(state.url)
                }

                is WebViewState.Error -> {
                    onError(state.throwable)
                }
            }
        }

        viewModel.processData(
            intent.getStringExtra("destination_key"),
            intent.getStringExtra("url"),
            intent.getStringExtra("auth_client_id"),
        )
    }

    override fun onResume() {
        super.onResume()
        // Any screen name other than the two listed values gives null and nothing is tracked;
        // since this runs on every resume, each return to the screen tracks a view again.
        val screenName: ScreenViewed.ScreenName? =
            when (intent.getStringExtra("analytics_screen_name")) {
                ScreenViewed.ScreenName.FUNDRAISING.value -> ScreenViewed.ScreenName.FUNDRAISING
                ScreenViewed.ScreenName.TEAM_STORE.value -> ScreenViewed.ScreenName.TEAM_STORE
                else -> null
            }
        screenName?.let { cyraTiaAnalytics.track(ScreenViewed(screenName = it)) }
    }

    // Used for image upload file picker. File chooser creates a new activity onto the stack and triggers this method
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results for other request codes go to the superclass untouched.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (fileUploadCallback == null) {
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
            // A cancelled pick or missing data gives null, which tells the page no file was
            // chosen; a success gives a one-element array.
            val result = if (resultCode == RESULT_OK) data?.data?.let { arrayOf(it) } else null
            fileUploadCallback?.onReceiveValue(result)
            // Clearing the callback ensures it is answered at most once.
            fileUploadCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Defaults to true when the extra is absent, so back moves through web history before
        // closing the screen.
        if (intent.getBooleanExtra("should_handle_web_view_back_behavior", true)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * An entry matches its own host and any subdomain. For entry ".example.com", domain is
     * "example.com": "example.com" and "shop.example.com" pass, but "badexample.com" fails because
     * it lacks the dot before the domain. A blank entry matches nothing.
     */
    private fun isHostAllowed(
        host: String,
        entry: String,
    ): Boolean {
        val domain = entry.trim().removePrefix(".")
        if (domain.isEmpty()) return false
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

    private fun onError(t: Throwable) {
        Timber.e(t, "Error loading WebView")
        // Every failure shows the same user message, whatever its cause.
        Notify.info(binding.toolbar, getString(R.string.auth_url_error), Notify.DEFAULT_ALERT_COLOR)
    }
}
