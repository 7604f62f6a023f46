// Stand-in for Braintree's popup-bridge (not served here): lets the page in the WebView open a popup URL in the
// browser through a "popupBridge" JavaScript object; failures go to the error listener. Only the members the
// app calls.
package com.braintreepayments.api

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity

fun interface PopupBridgeErrorListener {
    fun onError(error: Exception)
}

class PopupBridgeClient @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface") constructor(
    private val activity: ComponentActivity,
    webView: WebView,
    private val returnUrlScheme: String,
) {
    private var errorListener: PopupBridgeErrorListener? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "popupBridgeWrapper")
    }

    fun setErrorListener(listener: PopupBridgeErrorListener) {
        errorListener = listener
    }

    /** Called by the page: opens url in the browser; its result comes back to returnUrlScheme. */
    @JavascriptInterface
    fun open(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            errorListener?.onError(e)
        }
    }

    @JavascriptInterface
    fun getReturnUrlPrefix(): String = returnUrlScheme
}
