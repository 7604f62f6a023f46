/*
 * Contract a Dagger component implements to inject fields into an EventDetailFragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
