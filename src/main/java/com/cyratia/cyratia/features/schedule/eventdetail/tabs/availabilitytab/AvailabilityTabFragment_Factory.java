/*
 * Builds AvailabilityTabFragment instances for Dagger with the navigation dependency passed
 * straight into the constructor. create stores the navigation provider; get asks it for a value on
 * every call and delegates to newInstance, which callers can also use with a navigation object
 * they already hold.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab;

import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityTabFragment_Factory implements Factory<AvailabilityTabFragment> {
  private final Provider<EventDetailNavigation> navigationProvider;

  private AvailabilityTabFragment_Factory(Provider<EventDetailNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public AvailabilityTabFragment get() {
    // Each built fragment gets the provider's value at the moment get runs.
    return newInstance(navigationProvider.get());
  }

  public static AvailabilityTabFragment_Factory create(
      Provider<EventDetailNavigation> navigationProvider) {
    return new AvailabilityTabFragment_Factory(navigationProvider);
  }

  public static AvailabilityTabFragment newInstance(EventDetailNavigation navigation) {
    return new AvailabilityTabFragment(navigation);
  }
}
