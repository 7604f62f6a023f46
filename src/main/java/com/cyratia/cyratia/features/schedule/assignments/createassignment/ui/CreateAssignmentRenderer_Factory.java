/*
 * Builds CreateAssignmentRenderer objects for Dagger from a Router and a CyraTiaAnalytics. Each
 * comes from its own provider and is read when get is called, not when the factory is made.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateAssignmentRenderer_Factory implements Factory<CreateAssignmentRenderer> {
  private final Provider<Router> routerProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private CreateAssignmentRenderer_Factory(Provider<Router> routerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public CreateAssignmentRenderer get() {
    // Reads both providers on every call, so each renderer gets whatever they return at that
    // moment; router comes first, then analytics, matching the constructor's parameters.
    return newInstance(routerProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static CreateAssignmentRenderer_Factory create(Provider<Router> routerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new CreateAssignmentRenderer_Factory(routerProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static CreateAssignmentRenderer newInstance(Router router,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new CreateAssignmentRenderer(router, cyraTiaAnalytics);
  }
}
