/*
 * Fills the analytics and header-manager fields of a WebViewViewBindingActivity from two
 * providers. The create method stores the providers. Then injectMembers pulls one instance from
 * each provider and hands it to the matching static setter, which writes the field directly.
 */
package com.cyratia.cyratia.features.webview;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewViewBindingActivity_MembersInjector implements MembersInjector<WebViewViewBindingActivity> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private WebViewViewBindingActivity_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public void injectMembers(WebViewViewBindingActivity instance) {
    // Analytics is set before the header manager. Each call to injectMembers asks both providers
    // again, so whether the same objects come back depends on how those providers are scoped.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static MembersInjector<WebViewViewBindingActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new WebViewViewBindingActivity_MembersInjector(cyraTiaAnalyticsProvider, httpHeaderManagerProvider);
  }

  public static void injectCyraTiaAnalytics(WebViewViewBindingActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // These static setters let other injection code assign a single field without building this
    // class. Because they assign the fields directly, those fields cannot be private.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  public static void injectHttpHeaderManager(WebViewViewBindingActivity instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
