/*
 * Declares the method a Hilt component calls to inject an AvailabilityUpsellTabFragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell;

@SuppressWarnings("deprecation")
public interface AvailabilityUpsellTabFragment_GeneratedInjector {
  void injectAvailabilityUpsellTabFragment(
      AvailabilityUpsellTabFragment availabilityUpsellTabFragment);
}
