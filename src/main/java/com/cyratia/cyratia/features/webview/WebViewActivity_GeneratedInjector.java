/*
 * Declares the single hook that injects a WebViewActivity's dependencies.
 */
package com.cyratia.cyratia.features.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity activity);
}
