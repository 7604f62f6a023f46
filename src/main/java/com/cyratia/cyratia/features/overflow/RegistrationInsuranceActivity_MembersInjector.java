/*
 * Fills the fields that RegistrationInsuranceActivity needs, taking each value from its own
 * Provider. injectMembers first sets the analytics and header manager fields through the web view
 * activity's injector, then sets the session and preferences fields. The two static inject methods
 * assign one field each and can also be called directly.
 */
package com.cyratia.cyratia.features.overflow;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.webview.WebViewActivity_MembersInjector;
import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationInsuranceActivity_MembersInjector implements MembersInjector<RegistrationInsuranceActivity> {
  /**
   * Each provider's get is called again on every injectMembers call, so whether instances are
   * shared depends on the providers.
   */
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public RegistrationInsuranceActivity_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<RegistrationInsuranceActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider) {
    return new RegistrationInsuranceActivity_MembersInjector(cyraTiaAnalyticsProvider, httpHeaderManagerProvider, appSessionProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(RegistrationInsuranceActivity instance) {
    // The superclass fields are set first, through the web view activity's own static helpers,
    // before this class's fields.
    WebViewActivity_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    WebViewActivity_MembersInjector.injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Plain assignment, which can be used without a provider: passing null leaves the field null.
   */
  public static void injectAppSession(RegistrationInsuranceActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAppPrefs(RegistrationInsuranceActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
