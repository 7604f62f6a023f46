/*
 * Web view load progress: loading, a url to show, or the failure's cause.
 */
package com.cyratia.cyratia.features.webview

sealed class WebViewState {
    data object Loading : WebViewState()
    data class Success(val url: String) : WebViewState()
    data class Error(val throwable: Throwable) : WebViewState()
}
