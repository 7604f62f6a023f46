/*
 * WebView client for a link screen that reports page loading state to a LinkViewModel and turns
 * load failures into a custom error view. Main-frame errors are also sent to the error handler as
 * diagnostics. They may finish the host activity, which is held through a weak reference.
 */
package com.raltetia.roktsdk.internal.linkscreen

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raltetia.roktsdk.internal.util.Constants
import com.raltetia.roktsdk.internal.viewmodel.LinkViewModel
import java.lang.ref.WeakReference

internal class LinkWebViewClient(
    private val activity: WeakReference<Activity>,
    private val linkViewModel: LinkViewModel,
    private val errorHandler: (Constants.DiagnosticsErrorType, Exception) -> Unit
) : WebViewClient() {

    /**
     * Last URL passed to shouldOverrideUrlLoading. It stays empty until the first call, and until
     * then error reports fall back to the view's URL.
     */
    private var url: String = ""

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        this.url = url
        // Returning true stops the WebView from loading the URL itself.
        return linkViewModel.shouldOverrideUrlLoading(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        linkViewModel.loadingStatusLiveData.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        linkViewModel.loadingStatusLiveData.value = false
    }

    /**
     * The handler is cancelled and the view shows the custom error; super is not called.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        view?.showCustomError()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        var brokenUrl = " ,brokenUrl: "
        brokenUrl += if (url != "") url else view?.url
        // Sub-resource failures are ignored; only main-frame errors show the error view and are
        // reported.
        if (request?.isForMainFrame == true) {
            view?.showCustomError()
            val errorMessage = "${linkViewModel.errorDetails} $brokenUrl ${error?.description}"
            errorHandler(Constants.DiagnosticsErrorType.WEBVIEW, Exception(errorMessage))
            // With no description the activity always finishes; with one, it finishes only when
            // errorShouldCloseBrowser accepts it.
            error?.description?.let {
                if (errorShouldCloseBrowser(it.toString())) {
                    finishActivitySafely()
                }
            } ?: finishActivitySafely()
        }
    }

    /**
     * Does nothing if the activity has already been garbage-collected.
     */
    private fun finishActivitySafely() {
        val activity = activity.get()
        activity?.finish()
    }
}
