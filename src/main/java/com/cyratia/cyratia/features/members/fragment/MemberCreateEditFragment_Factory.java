/*
 * Builds MemberCreateEditFragment instances for Dagger. get creates the fragment with its
 * no-argument constructor, then fills its analytics and router fields through the static setters
 * of MemberCreateEditFragment_MembersInjector, asking each provider for a value on every call.
 */
package com.cyratia.cyratia.features.members.fragment;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MemberCreateEditFragment_Factory implements Factory<MemberCreateEditFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<Router> routerProvider;

  private MemberCreateEditFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<Router> routerProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MemberCreateEditFragment get() {
    // The fragment comes first because it takes no constructor arguments. Both dependencies arrive
    // by field assignment afterwards, so the instance stays incomplete until both setters have
    // run.
    MemberCreateEditFragment instance = newInstance();
    MemberCreateEditFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    MemberCreateEditFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static MemberCreateEditFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider, Provider<Router> routerProvider) {
    return new MemberCreateEditFragment_Factory(cyraTiaAnalyticsProvider, routerProvider);
  }

  public static MemberCreateEditFragment newInstance() {
    return new MemberCreateEditFragment();
  }
}
