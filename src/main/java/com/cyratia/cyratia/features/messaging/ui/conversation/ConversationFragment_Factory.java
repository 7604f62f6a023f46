/*
 * Builds ConversationFragment instances for Dagger from four providers: session, router,
 * preferences and analytics. create stores the providers, and get reads them in constructor order
 * and passes the values to newInstance, which calls the fragment's constructor.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationFragment_Factory implements Factory<ConversationFragment> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private ConversationFragment_Factory(Provider<AppSession> appSessionProvider,
      Provider<Router> routerProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.routerProvider = routerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public ConversationFragment get() {
    // Every get call fetches a value from each of the four providers and builds a new fragment;
    // the argument order here must match newInstance and the constructor.
    return newInstance(appSessionProvider.get(), routerProvider.get(), appPrefsProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static ConversationFragment_Factory create(Provider<AppSession> appSessionProvider,
      Provider<Router> routerProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ConversationFragment_Factory(appSessionProvider, routerProvider, appPrefsProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Lets callers build the fragment from ready instances without going through any provider.
   */
  public static ConversationFragment newInstance(AppSession appSession, Router router,
      AppPrefs appPrefs, CyraTiaAnalytics cyraTiaAnalytics) {
    return new ConversationFragment(appSession, router, appPrefs, cyraTiaAnalytics);
  }
}
