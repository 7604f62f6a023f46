/*
 * Assigns the analytics and router dependencies to the fields of an existing
 * MemberCreateEditFragment. injectMembers reads each provider once per call, analytics first and
 * router second, and passes the values to the static setters. The fragment factory calls those
 * same setters, so both paths write the fields the same way.
 */
package com.cyratia.cyratia.features.members.fragment;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.navigation.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemberCreateEditFragment_MembersInjector implements MembersInjector<MemberCreateEditFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<Router> routerProvider;

  private MemberCreateEditFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider, Provider<Router> routerProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MemberCreateEditFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider, Provider<Router> routerProvider) {
    return new MemberCreateEditFragment_MembersInjector(cyraTiaAnalyticsProvider, routerProvider);
  }

  @Override
  public void injectMembers(MemberCreateEditFragment instance) {
    // Each call asks the providers again, so whether the fragment shares instances with other
    // objects depends on how the providers are scoped.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static so the factory can reuse the same assignment. It writes the field directly, so
   * cyraTiaAnalytics must stay visible within this package.
   */
  public static void injectCyraTiaAnalytics(MemberCreateEditFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  /**
   * Like injectCyraTiaAnalytics, this writes the field directly, so router must stay visible
   * within this package.
   */
  public static void injectRouter(MemberCreateEditFragment instance, Router router) {
    instance.router = router;
  }
}
