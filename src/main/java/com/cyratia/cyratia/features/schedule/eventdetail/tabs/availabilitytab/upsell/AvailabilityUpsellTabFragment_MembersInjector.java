/*
 * Fills the cyraTiaAnalytics field of an AvailabilityUpsellTabFragment that already exists.
 * injectMembers reads the stored provider and passes the value to the static
 * injectCyraTiaAnalytics, which the factory also calls directly, so both paths set the field the
 * same way.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AvailabilityUpsellTabFragment_MembersInjector implements MembersInjector<AvailabilityUpsellTabFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private AvailabilityUpsellTabFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(AvailabilityUpsellTabFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<AvailabilityUpsellTabFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new AvailabilityUpsellTabFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  public static void injectCyraTiaAnalytics(AvailabilityUpsellTabFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // A plain field write, so the field cannot be private to the fragment; whatever value is
    // passed, null included, is stored as given and replaces any earlier one.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
