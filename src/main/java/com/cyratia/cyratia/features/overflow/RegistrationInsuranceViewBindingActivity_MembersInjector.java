/*
 * Dagger members injector for RegistrationInsuranceViewBindingActivity, built from four providers.
 * injectMembers first fills the analytics and HTTP header manager fields through the web view base
 * activity's injector. It then sets the session and preferences through the static methods here,
 * which write the fields directly.
 */
package com.cyratia.cyratia.features.overflow;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity_MembersInjector;
import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationInsuranceViewBindingActivity_MembersInjector implements MembersInjector<RegistrationInsuranceViewBindingActivity> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private RegistrationInsuranceViewBindingActivity_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider, Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public void injectMembers(RegistrationInsuranceViewBindingActivity instance) {
    // Base-class fields are filled before this activity's own. The parent injector's static
    // methods are reused so that its field writes are not copied here.
    WebViewViewBindingActivity_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    WebViewViewBindingActivity_MembersInjector.injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Factory used by the component. The providers are kept and queried on each injectMembers call,
   * not at creation.
   */
  public static MembersInjector<RegistrationInsuranceViewBindingActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider, Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new RegistrationInsuranceViewBindingActivity_MembersInjector(cyraTiaAnalyticsProvider, httpHeaderManagerProvider, appSessionProvider, appPrefsProvider);
  }

  /**
   * Static so the component can also set the field directly with a value it already holds.
   */
  public static void injectAppSession(RegistrationInsuranceViewBindingActivity instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAppPrefs(RegistrationInsuranceViewBindingActivity instance,
      AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
