/*
 * Sets a WebViewActivity's analytics and HTTP header manager fields from two providers. Each
 * injectMembers call reads both providers afresh, analytics first. The public static setters
 * assign one field at a time and can be used without any provider.
 */
package com.cyratia.cyratia.features.webview;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public WebViewActivity_MembersInjector(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new WebViewActivity_MembersInjector(cyraTiaAnalyticsProvider, httpHeaderManagerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static void injectCyraTiaAnalytics(WebViewActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  /**
   * Assigns the field with no null check, so a null argument leaves the activity without a header
   * manager.
   */
  public static void injectHttpHeaderManager(WebViewActivity instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
