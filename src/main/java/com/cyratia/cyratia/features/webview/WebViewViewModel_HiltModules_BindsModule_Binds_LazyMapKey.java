/*
 * Supplies the class name string used as the lazy map key for the WebViewViewModel entry in
 * BindsModule.
 */
package com.cyratia.cyratia.features.webview;

/**
 * Lazy map key for "com.cyratia.cyratia.features.webview.WebViewViewModel".
 */
public final class WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.webview.WebViewViewModel";

  static WebViewViewModel keepFieldType;
}
