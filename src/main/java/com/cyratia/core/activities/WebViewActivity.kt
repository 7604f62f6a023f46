/*
 * Shows a URL from its launching intent in a WebView with a close toolbar and a progress bar. The
 * two clients send mailto links and new-window requests to outside activities. Once the first page
 * is past, they keep navigation inside the WebView only for whitelisted hosts. Back steps through
 * WebView history before closing the activity, and the companion builds the launch intent from a
 * title resource and a URL.
 */
package com.cyratia.core.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.utils.WebViewUtils
import com.cyratia.lumberjack.Lumberjack

@Suppress("UNUSED")
open class WebViewActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    /**
     * Hosts read from ARGUMENT_WHITELIST; while the list is empty, no host is blocked.
     */
    private var urlWhitelistArray : List<String> = listOf()
    /**
     * Cleared when a page finishes or when a non-mailto URL passes through the else branch; while
     * it is true, the whitelist is not applied.
     */
    private var isFirstLoad = true

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.progress = newProgress
        }

        // Handles links that ask for a new window, which is possible because multiple windows are
        // enabled in onCreate. The link comes from the hit test: a mailto link opens its mail
        // intent and anything else opens through ACTION_VIEW. On any failure it logs the error and
        // returns false, declining the new window.
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val result = view.hitTestResult
            val data = result.extra
            return try {
                val uri = WebViewUtils.getMailToIntent(data)
                when (uri) {
                    null -> view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
                    else -> view.context.startActivity(uri)
                }
                true
            } catch (e: Throwable) {
                logNavigationError(e, data)
                false
            }
        }
    }

    private val webViewClient = object : WebViewClient()  {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Both overloads share one check, so older and newer WebView callbacks follow the same
            // rules.
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return try {
                val mailToIntent = WebViewUtils.getMailToIntent(url)
                when {
                    mailToIntent != null -> {
                        view.context.startActivity(mailToIntent)
                        true
                    }
                    // After the first load, only hosts matching the whitelist stay inside the WebView.
                    urlWhitelistArray.isNotEmpty() && !isFirstLoad -> {
                        val host = Uri.parse(url).host
                        // Returning true keeps the WebView from loading the URL. Hosts match
                        // exactly or as subdomains, so with "example.com" whitelisted,
                        // "app.example.com" stays inside. A URL with no host is always blocked.
                        !(host != null && urlWhitelistArray.any { host == it || host.endsWith(".$it") })
                    }
                    else -> {
                        // Lets the URL load and clears the flag, so at most one navigation passes
                        // unchecked before the whitelist applies.
                        isFirstLoad = false
                        false
                    }
                }
            } catch (e: Throwable) {
                // A failure leaves the decision to the WebView, which then loads the URL itself.
                logNavigationError(e, url)
                false
            }
        }


        override fun onPageFinished(view: WebView, url: String) {
            isFirstLoad = false
            progressBar?.visibility = View.GONE
            super.onPageFinished(view, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        toolbar = findViewById(R.id.toolbar) as Toolbar
        progressBar = findViewById(R.id.progressBar) as ProgressBar
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar?.setNavigationOnClickListener { finish() }
        // Falls back to the default title when no title resource was passed.
        toolbar?.setTitle(intent.getIntExtra(ARGUMENT_TITLE_RES_ID, R.string.title_web_view))

        webView = findViewById(R.id.webView)
        webView?.setWebViewClient(webViewClient)
        webView?.setWebChromeClient(webChromeClient)
        webView?.settings?.userAgentString = CoreApplication.customUserAgent
        webView?.settings?.javaScriptEnabled = true
        // Without this, onCreateWindow is not called for links that open a new window.
        webView?.settings?.setSupportMultipleWindows(true)

        // Read before loadUrl so the list is in place before any navigation callback runs.
        intent.getStringArrayListExtra(ARGUMENT_WHITELIST)?.let {
            urlWhitelistArray = it
        }

        intent.getStringExtra(ARGUMENT_URL)?.let {
            webView?.loadUrl(it)
        }
    }

    override fun onBackPressed() {
        val webView = this.webView
        if(webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    private fun logNavigationError(t: Throwable, urlData: String?) {
        Lumberjack().log(String.format("Error while navigating to url in WebView. urlData: %1\$s.", urlData), t, WebViewActivity::class.java.simpleName, true, true)
    }

    companion object {
        const val ARGUMENT_URL = "url"
        const val ARGUMENT_TITLE_RES_ID = "title_res_id"
        const val ARGUMENT_WHITELIST = "whitelist"

        /**
         * The intent carries no whitelist, so callers that want host limits must add
         * ARGUMENT_WHITELIST as a string list themselves.
         */
        fun newIntent(context: Context, titleResId: Int, url: String): Intent {
            return  Intent(context, WebViewActivity::class.java).apply {
                putExtras(newBundle(titleResId, url))
            }
        }

        fun newBundle(@StringRes titleResId: Int, url: String) = Bundle().apply {
            putInt(ARGUMENT_TITLE_RES_ID, titleResId)
            putString(ARGUMENT_URL, url)
        }
    }
}
