/*
 * Hilt entry point through which the generated component injects a WebViewFragment's fields.
 */
package com.cyratia.cyratia.core.fragments;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
