/*
 * Declares the method a Hilt component uses to inject an EventDetailTabFragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab;

@SuppressWarnings("deprecation")
public interface EventDetailTabFragment_GeneratedInjector {
  void injectEventDetailTabFragment(EventDetailTabFragment eventDetailTabFragment);
}
