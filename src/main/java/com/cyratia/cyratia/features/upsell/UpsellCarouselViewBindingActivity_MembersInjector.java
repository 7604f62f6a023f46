/*
 * Holds two providers and, when injectMembers runs, fetches one value from each and writes them
 * into the activity. The analytics field is written first, then the session field. The two static
 * setters do the actual assignment and can also be called with values a caller already has. create
 * calls neither provider, so nothing is fetched until injection.
 */
package com.cyratia.cyratia.features.upsell;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the cyraTiaAnalytics and appSession fields of UpsellCarouselViewBindingActivity from the
 * providers passed to create.
 */
public final class UpsellCarouselViewBindingActivity_MembersInjector implements MembersInjector<UpsellCarouselViewBindingActivity> {
  /**
   * Kept unresolved until injectMembers runs; get is not called in the constructor or in create.
   */
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<AppSession> appSessionProvider;

  private UpsellCarouselViewBindingActivity_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(UpsellCarouselViewBindingActivity instance) {
    // Analytics is assigned before the session; each provider is asked for a value once per
    // injectMembers call.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  /**
   * Only stores the providers; no values are fetched here, so building an injector has no side
   * effects on the activity.
   */
  public static MembersInjector<UpsellCarouselViewBindingActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider) {
    return new UpsellCarouselViewBindingActivity_MembersInjector(cyraTiaAnalyticsProvider, appSessionProvider);
  }

  /**
   * Static so a caller holding a CyraTiaAnalytics instance can set the field directly, without a
   * provider.
   */
  public static void injectCyraTiaAnalytics(UpsellCarouselViewBindingActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  /**
   * Like the analytics setter, this assigns the field directly and does no other work.
   */
  public static void injectAppSession(UpsellCarouselViewBindingActivity instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}
