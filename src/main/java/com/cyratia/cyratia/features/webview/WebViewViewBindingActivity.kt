/*
 * Shows a web page in a WebView whose target URL is produced by WebViewViewModel from intent
 * extras. Each launch starts from wiped storage, and the page is loaded only when the model
 * reports success. The navigation client decides each URL in this order: the dismiss URL, then
 * native intents, then the close URL, then the host whitelist. The chrome client sends new windows
 * to outside apps and runs the image picker, whose callback waits in fileUploadCallback until
 * onActivityResult answers it.
 */
package com.cyratia.cyratia.features.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isVisible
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
import rx.plugins.RxJavaHooks
import timber.log.Timber
import com.cyratia.cyratia.core.activities.EdgeToEdgeViewBindingActivity

@AndroidEntryPoint(EdgeToEdgeViewBindingActivity::class)
open class WebViewViewBindingActivity : Hilt_WebViewViewBindingActivity<ActivityWebViewBinding>() {
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    @Inject
    lateinit var httpHeaderManager: HttpHeaderManager

    /**
     * Created in onCreate with this activity's WebView and a scheme string; its errors go to
     * RxJavaHooks.onError.
     */
    private var popupBridgeClient: PopupBridgeClient? = null
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult; it stays null when nothing is pending.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    private var urlWhitelistArray: List<String> = emptyList()
    private var closeWebViewUrl: String? = null
    /**
     * Lets the first navigation past the whitelist check; onPageFinished or that first allowed
     * navigation sets it to false.
     */
    private var isFirstLoad = true

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityWebViewBinding.inflate(layoutInflater)

    private val viewModel: WebViewViewModel by viewModels()

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing the intent makes later reads in onResume and onBackPressed see the new extras.
        // onCreate does not run again, so no new page is loaded here.
        intent = newIntent
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wipes web storage, cookies, cache, form data, history and SSL choices, so each launch
        // starts with no earlier session; flush writes the cookie removal to storage.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences()

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A literal "title" string wins; otherwise a nonzero title_res_id is resolved, and with
        // neither the title is null.
        binding.toolbar.title =
            intent.getStringExtra("title") ?: intent.getIntExtra("title_res_id", 0).takeIf { it != 0 }?.let(::getString)

        binding.webView.apply {
            webViewClient = this@WebViewViewBindingActivity.webViewClient
            webChromeClient = this@WebViewViewBindingActivity.webChromeClient
            settings.apply {
                // The user agent comes from the "user-agent" header entry and is null when that
                // key is absent.
                userAgentString = httpHeaderManager.headers["user-agent"] as String?
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                setSupportMultipleWindows(true)
            }
        }

        intent.getStringArrayListExtra("whitelist")?.let {
            urlWhitelistArray = it
        }
        intent.getStringExtra("close_web_view_url")?.let {
            closeWebViewUrl = it
        }
        // The result is set before any navigation, so every later finish, including a dismiss or
        // close URL, reports RESULT_OK to the caller.
        if (intent.getBooleanExtra("should_post_activity_result", false)) {
            setResult(Activity.RESULT_OK)
        }

        popupBridgeClient = PopupBridgeClient(this, binding.webView, "tsweb://").apply {
            setErrorListener { error ->
                RxJavaHooks.onError(error)
            }
        }

        // Loading is ignored, Success loads the resolved URL, and Error logs the failure and shows
        // the error message.
        viewModel.webViewState.observe(this) { state ->
            when (state) {
                is WebViewState.Loading -> Unit
                is WebViewState.Success -> loadUrl(state.url)
                is WebViewState.Error -> onError(state.throwable)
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

        // Only the fundraising and team store names map to a tracked screen; null or any other
        // value sends no event.
        when (intent.getStringExtra("analytics_screen_name")) {
            ScreenViewed.ScreenName.FUNDRAISING.value -> ScreenViewed.ScreenName.FUNDRAISING
            ScreenViewed.ScreenName.TEAM_STORE.value -> ScreenViewed.ScreenName.TEAM_STORE
            null -> null
            else -> {
                null
            }
        }?.let { cyraTiaAnalytics.track(ScreenViewed(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a result arriving with no pending callback, go to the default
        // handling.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (fileUploadCallback == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        // Results stay null on cancel or when no data URI came back, so the page is told no file
        // was picked.
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            data?.dataString?.let {
                results = arrayOf(data.data!!)
            }
        }

        fileUploadCallback?.onReceiveValue(results)
        // Clearing the callback means a late or repeated result cannot answer the same page
        // request twice.
        fileUploadCallback = null
    }

    override fun onBackPressed() {
        // The flag defaults to true, so back walks WebView history until it is empty and then
        // closes the screen.
        if (intent.getBooleanExtra("should_handle_web_view_back_behavior", true) &&
            binding.webView.canGoBack()
        ) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private val webViewClient = object : WebViewClient() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // The request-based override uses the same string-based logic, so every API level
            // follows one rule set.
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The dismiss URL closes this screen
            if (url == "https://app.example//dismissweb") {
                finish()
                return true
            }

            // Returning true keeps the WebView from loading the URL; returning false lets it load.
            if (url.isNotEmpty()) {
                try {
                    // A URL that maps to a native intent is started outside the WebView and never
                    // loaded here.
                    WebViewUtils.getNativeIntent(url)?.let { intent ->
                        view.context.startActivity(intent)
                        return true
                    }

                    // The close URL finishes the activity but still falls through and returns
                    // false.
                    if (closeWebViewUrl != null && url == closeWebViewUrl) {
                        finish()
                    } else if (urlWhitelistArray.isNotEmpty() && !isFirstLoad) {
                        Uri.parse(url).host?.let { host ->
                            if (urlWhitelistArray.any { whitelistItem ->
                                    hostMatchesWhitelistItem(
                                        host,
                                        whitelistItem,
                                    )
                                }
                            ) {
                                return false
                            }
                        }

                        return true
                    }

                    // Reached by the first navigation or when no whitelist applies, so later
                    // navigations face the whitelist check.
                    isFirstLoad = false
                } catch (t: Throwable) {
                    // A failure from URL handling or starting an activity is shown to the user,
                    // and the URL is then left to load.
                    onError(t)
                }
            }

            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            isFirstLoad = false
            // Hides the progress bar once any page finishes.
            binding.progressBar.isVisible = false
            super.onPageFinished(view, url)
        }
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * Matches the exact host or any subdomain of a trimmed entry, ignoring case. With entry
     * "example.org", host "a.example.org" ends with ".example.org" and matches, while
     * "badexample.org" does not. An entry ".example.org" matches only subdomains, not
     * "example.org" itself. Blank entries never match.
     */
    private fun hostMatchesWhitelistItem(host: String, whitelistItem: String): Boolean {
        val entry = whitelistItem.trim()
        if (entry.isEmpty()) return false
        if (host.equals(entry, ignoreCase = true)) return true
        val suffix = if (entry.startsWith(".")) entry else ".$entry"
        return host.endsWith(suffix, ignoreCase = true)
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // The new window's URL is taken from its first navigation in a temporary WebView. It
            // is opened outside this WebView, either by a native intent or by an ACTION_VIEW viewer.
            val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
            // This temporary WebView is handed back through the transport so the page's window
            // request gets a target.
            val popupWebView = WebView(view.context)
            popupWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(popup: WebView, request: WebResourceRequest): Boolean {
                    openWindowUrl(popup, request.url.toString())
                    // Destruction is posted so the popup is not destroyed while inside its own
                    // callback.
                    popup.post { popup.destroy() }
                    return true
                }
            }
            // The transport message must be sent for the new window to be attached; returning true
            // tells the WebView a window was created.
            transport.webView = popupWebView
            resultMsg.sendToTarget()
            return true
        }

        private fun openWindowUrl(view: WebView, data: String) {
            try {
                val intent = WebViewUtils.getNativeIntent(data)
                if (intent != null) {
                    view.context.startActivity(intent)
                } else {
                    // Without a native mapping, the URL is handed to whichever app handles
                    // ACTION_VIEW for it.
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                    view.context.startActivity(webIntent)
                }
            } catch (t: Throwable) {
                onError(t)
            }
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Any earlier callback still pending is answered with null first, so a page request is
            // never left without an answer.
            fileUploadCallback?.onReceiveValue(null)
            fileUploadCallback = filePathCallback

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The picker offers only openable content of any image type.
            intent.type = ACCEPT_TYPES_IMAGE_PREFIX

            val chooserIntent = Intent.createChooser(intent, getString(R.string.choose_file))
            this@WebViewViewBindingActivity.startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE)
            // Returning true tells the WebView this activity now owns the callback.
            return true
        }
    }

    /**
     * Used for ViewModel errors and URL handling errors; it logs the throwable and shows a generic
     * message on the toolbar.
     */
    private fun onError(t: Throwable) {
        Timber.e(t, "Error loading WebView")
        Notify.info(
            binding.toolbar,
            getString(R.string.auth_url_error),
            Notify.DEFAULT_ALERT_COLOR,
        )
    }

    companion object {
        /**
         * This must match the check in onActivityResult, or picked files never reach the page.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 1
        private const val ACCEPT_TYPES_IMAGE_PREFIX = "image/*"

        /**
         * Builds the launch intent for this activity. The title is given only as a resource id,
         * and the analytics screen name, back-behavior flag, literal title and auth client id are
         * read by the activity but not set here.
         */
        fun newIntent(
            context: Context?,
            @StringRes titleResId: Int,
            url: String?,
            whiteList: List<String> = emptyList(),
            closeWebViewUrl: String? = null,
            shouldPostActivityResult: Boolean = false,
            destinationKey: String = "view_web_view",
        ): Intent =
            Intent(context, WebViewViewBindingActivity::class.java).putExtras(
                newBundle(titleResId, url, whiteList, closeWebViewUrl, shouldPostActivityResult, destinationKey),
            )

        private fun newBundle(
            @StringRes resId: Int,
            url: String?,
            customUrl: List<String>,
            closeWebViewUrl: String?,
            shouldPostActivityResult: Boolean,
            destinationKey: String,
        ): Bundle =
            Bundle().apply {
                putInt("title_res_id", resId)
                putString("url", url)
                // The whitelist list is copied into an ArrayList because the bundle stores a
                // string ArrayList.
                putStringArrayList("whitelist", ArrayList(customUrl))
                putString("close_web_view_url", closeWebViewUrl)
                putBoolean("should_post_activity_result", shouldPostActivityResult)
                putString("destination_key", destinationKey)
            }
    }
}
