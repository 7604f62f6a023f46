/*
 * Builds EditAssignmentRenderer objects for Dagger from a Router and a CyraTiaAnalytics, each read
 * from its own provider when get is called.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditAssignmentRenderer_Factory implements Factory<EditAssignmentRenderer> {
  private final Provider<Router> routerProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private EditAssignmentRenderer_Factory(Provider<Router> routerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public EditAssignmentRenderer get() {
    // Reads both providers on every call, router first and then analytics, matching the
    // constructor's parameter order.
    return newInstance(routerProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static EditAssignmentRenderer_Factory create(Provider<Router> routerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new EditAssignmentRenderer_Factory(routerProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Static constructor path for callers that already hold both dependencies and want to skip the
   * providers.
   */
  public static EditAssignmentRenderer newInstance(Router router,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new EditAssignmentRenderer(router, cyraTiaAnalytics);
  }
}
