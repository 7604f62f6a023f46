/*
 * Fills the analytics and session fields of an UpsellCarouselActivity from two providers.
 * injectMembers asks each provider for a value on every call and assigns analytics before session.
 * The static setters let a caller assign one field directly, bypassing the providers.
 */
package com.cyratia.cyratia.features.upsell;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpsellCarouselActivity_MembersInjector implements MembersInjector<UpsellCarouselActivity> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<AppSession> appSessionProvider;

  public UpsellCarouselActivity_MembersInjector(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<UpsellCarouselActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider) {
    return new UpsellCarouselActivity_MembersInjector(cyraTiaAnalyticsProvider, appSessionProvider);
  }

  @Override
  public void injectMembers(UpsellCarouselActivity instance) {
    // Whether get() yields a fresh or a shared object depends on how each provider was built, not
    // on this class.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  public static void injectCyraTiaAnalytics(UpsellCarouselActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  /**
   * Writes the field directly, so it must stay non-private and visible from this package.
   */
  public static void injectAppSession(UpsellCarouselActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
