/*
 * Builds AvailabilityUpsellTabFragment instances in two steps: newInstance calls the no-argument
 * constructor, then get assigns the analytics dependency through the members injector's static
 * setter. The factory keeps only the analytics provider, which create wraps.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityUpsellTabFragment_Factory implements Factory<AvailabilityUpsellTabFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private AvailabilityUpsellTabFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public AvailabilityUpsellTabFragment get() {
    // The no-argument constructor runs first, so cyraTiaAnalytics is still null inside the
    // constructor.
    AvailabilityUpsellTabFragment instance = newInstance();
    // Field injection happens here, after construction; without this line the returned fragment
    // would have cyraTiaAnalytics unset.
    AvailabilityUpsellTabFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static AvailabilityUpsellTabFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new AvailabilityUpsellTabFragment_Factory(cyraTiaAnalyticsProvider);
  }

  // Returns a bare fragment, so a caller using this directly must set the analytics field itself.
  public static AvailabilityUpsellTabFragment newInstance() {
    return new AvailabilityUpsellTabFragment();
  }
}
