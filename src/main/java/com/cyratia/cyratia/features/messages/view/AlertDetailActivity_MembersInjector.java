/*
 * Dagger member injector for AlertDetailActivity, holding one provider for each of the four
 * injected fields. injectMembers takes a value from each provider and assigns it through the
 * matching static method. The fields are package-private in the activity, so these setters sit in
 * the same package to reach them.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertDetailActivity_MembersInjector implements MembersInjector<AlertDetailActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  // Private, so instances come only from create, which takes the providers in the same order the
  // fields are injected.
  private AlertDetailActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(AlertDetailActivity instance) {
    // Fields are assigned in this fixed order: session, prefs, ad context provider, analytics.
    // Each get asks its provider again, so the binding's scope decides whether instances are
    // shared.
    injectAppSession(instance, appSessionProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<AlertDetailActivity> create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new AlertDetailActivity_MembersInjector(appSessionProvider, appPrefsProvider, adContextProvider, cyraTiaAnalyticsProvider);
  }

  // Each static setter writes one field directly without checking the value and can be called on
  // its own, without the other three.
  public static void injectAppSession(AlertDetailActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAppPrefs(AlertDetailActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectAdContextProvider(AlertDetailActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }

  public static void injectCyraTiaAnalytics(AlertDetailActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
