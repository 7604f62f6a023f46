/*
 * Fills the cyraTiaAnalytics field of an existing GetDirectionsBottomSheet from a Provider. create
 * wraps the provider, and each injectMembers call asks that provider for an instance and writes it
 * straight into the field through the static helper, so the sheet must already be constructed
 * before injection.
 */
package com.cyratia.cyratia.features.schedule.directions;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GetDirectionsBottomSheet_MembersInjector implements MembersInjector<GetDirectionsBottomSheet> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private GetDirectionsBottomSheet_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(GetDirectionsBottomSheet instance) {
    // The provider is queried on every injection; whether the same analytics object comes back
    // each time depends on its binding.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<GetDirectionsBottomSheet> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new GetDirectionsBottomSheet_MembersInjector(cyraTiaAnalyticsProvider);
  }

  public static void injectCyraTiaAnalytics(GetDirectionsBottomSheet instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // Direct field write; renaming or hiding cyraTiaAnalytics breaks this assignment.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
