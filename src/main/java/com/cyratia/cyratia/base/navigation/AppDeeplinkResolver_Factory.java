/*
 * Builds AppDeeplinkResolver for Dagger from five providers: the set of DeeplinkResolver
 * instances, the app session, analytics, and the team-plan and store URL providers. create stores
 * the providers. get reads each one once per call and passes the values to newInstance, which
 * calls the resolver's constructor with them in the same order.
 */
package com.cyratia.cyratia.base.navigation;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.StoreUrlProvider;
import com.cyratia.cyratia.core.utils.TeamPlanUrlProvider;
import com.cyratia.cyratia.navigation.DeeplinkResolver;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

public final class AppDeeplinkResolver_Factory implements Factory<AppDeeplinkResolver> {
  /**
   * The whole Set of DeeplinkResolver is one dependency, so every resolver in that set arrives
   * together as a single constructor argument.
   */
  private final Provider<Set<DeeplinkResolver>> moduleResolversProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<TeamPlanUrlProvider> teamPlanUrlProvider;

  private final Provider<StoreUrlProvider> storeUrlProvider;

  private AppDeeplinkResolver_Factory(Provider<Set<DeeplinkResolver>> moduleResolversProvider,
      Provider<AppSession> appSessionProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<TeamPlanUrlProvider> teamPlanUrlProvider,
      Provider<StoreUrlProvider> storeUrlProvider) {
    this.moduleResolversProvider = moduleResolversProvider;
    this.appSessionProvider = appSessionProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.teamPlanUrlProvider = teamPlanUrlProvider;
    this.storeUrlProvider = storeUrlProvider;
  }

  /**
   * Each call reads all five providers again and constructs a new resolver; nothing is cached in
   * this class.
   */
  @Override
  public AppDeeplinkResolver get() {
    return newInstance(moduleResolversProvider.get(), appSessionProvider.get(), cyraTiaAnalyticsProvider.get(), teamPlanUrlProvider.get(), storeUrlProvider.get());
  }

  public static AppDeeplinkResolver_Factory create(
      Provider<Set<DeeplinkResolver>> moduleResolversProvider,
      Provider<AppSession> appSessionProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<TeamPlanUrlProvider> teamPlanUrlProvider,
      Provider<StoreUrlProvider> storeUrlProvider) {
    return new AppDeeplinkResolver_Factory(moduleResolversProvider, appSessionProvider, cyraTiaAnalyticsProvider, teamPlanUrlProvider, storeUrlProvider);
  }

  /**
   * Parameters map one-to-one and in order onto the AppDeeplinkResolver constructor. Adding a
   * dependency there means adding a field, a constructor parameter, a create parameter and a read
   * in get here as well.
   */
  public static AppDeeplinkResolver newInstance(Set<DeeplinkResolver> moduleResolvers,
      AppSession appSession, CyraTiaAnalytics cyraTiaAnalytics,
      TeamPlanUrlProvider teamPlanUrlProvider, StoreUrlProvider storeUrlProvider) {
    return new AppDeeplinkResolver(moduleResolvers, appSession, cyraTiaAnalytics, teamPlanUrlProvider, storeUrlProvider);
  }
}
