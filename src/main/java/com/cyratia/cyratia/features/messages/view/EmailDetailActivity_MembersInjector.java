/*
 * Fills the four dependency fields of an EmailDetailActivity from providers held since
 * construction. create stores the providers without calling them. Each injectMembers call then
 * asks every provider for a value and writes it through the matching static setter, in the order
 * session, prefs, ad context, analytics. The static setters can also be called alone to set a
 * single field.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmailDetailActivity_MembersInjector implements MembersInjector<EmailDetailActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  /**
   * Private, so instances come only through create; the providers stay unresolved until
   * injectMembers runs.
   */
  private EmailDetailActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  public static MembersInjector<EmailDetailActivity> create(
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new EmailDetailActivity_MembersInjector(appSessionProvider, appPrefsProvider, adContextProvider, cyraTiaAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmailDetailActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so appSession must not be private in EmailDetailActivity and this
   * class must stay in its package.
   */
  public static void injectAppSession(EmailDetailActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAppPrefs(EmailDetailActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectAdContextProvider(EmailDetailActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }

  public static void injectCyraTiaAnalytics(EmailDetailActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
