/*
 * Declares the method a Hilt component uses to inject an AvailabilityTabFragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab;

@SuppressWarnings("deprecation")
public interface AvailabilityTabFragment_GeneratedInjector {
  void injectAvailabilityTabFragment(AvailabilityTabFragment availabilityTabFragment);
}
