/*
 * Declares the hook through which the component injects fields into a WebViewViewBindingActivity.
 */
package com.cyratia.cyratia.features.webview;

public interface WebViewViewBindingActivity_GeneratedInjector {
  void injectWebViewViewBindingActivity(WebViewViewBindingActivity webViewViewBindingActivity);
}
