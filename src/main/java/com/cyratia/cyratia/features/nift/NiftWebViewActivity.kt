/*
 * Shows a web page in its own screen. newIntent packs a title and URL into extras, and onCreate
 * reads them back to set the toolbar title and load the page. While the page loads, the chrome
 * client advances the progress bar, and the view client hides it once loading finishes. The
 * toolbar's close icon simply finishes the activity.
 */
package com.cyratia.cyratia.features.nift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyratia.core.CoreApplication
import com.cyratia.cyratia.R

class NiftWebViewActivity : AppCompatActivity() {

    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar
        webView = findViewById<View>(R.id.webView) as WebView

        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar?.setNavigationOnClickListener { finish() }
        toolbar?.setTitle(intent.getStringExtra("title"))

        // Both clients are property initializers that run at construction, so they already exist
        // when onCreate attaches them here.
        webView?.setWebViewClient(webViewClient)
        webView?.setWebChromeClient(webChromeClient)
        webView?.settings?.userAgentString = CoreApplication.customUserAgent
        webView?.settings?.javaScriptEnabled = true
        // If the url extra is absent, nothing is loaded and the web view stays blank.
        intent.getStringExtra("url")?.let { webView?.loadUrl(it) }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The bar is hidden after the first page finishes and is never shown again, so later
            // navigations inside the view show no progress.
            progressBar?.visibility = View.GONE
            super.onPageFinished(view, url)
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // WebChromeClient reports progress from 0 to 100, which matches a ProgressBar's
            // default maximum of 100.
            progressBar?.progress = newProgress
        }
    }

    companion object {
        fun newIntent(context: Context?, title: String?, url: String?): Intent {
            val intent = Intent(context, NiftWebViewActivity::class.java)
            intent.putExtras(newBundle(title, url))
            return intent
        }

        /**
         * These keys must match the ones onCreate reads with getStringExtra, and null title or url
         * values are stored as they are.
         */
        fun newBundle(title: String?, url: String?): Bundle {
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            return args
        }
    }
}
