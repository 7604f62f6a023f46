/*
 * Builds AssignmentsTabFragment instances for Dagger and passes each one an EventDetailNavigation
 * through its constructor. create wraps a navigation provider, and every get call reads that
 * provider before handing the value to newInstance.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab;

import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentsTabFragment_Factory implements Factory<AssignmentsTabFragment> {
  private final Provider<EventDetailNavigation> navigationProvider;

  private AssignmentsTabFragment_Factory(Provider<EventDetailNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public AssignmentsTabFragment get() {
    // The provider is read on each call, so navigation is fetched when a fragment is built, not
    // when the factory is made.
    return newInstance(navigationProvider.get());
  }

  public static AssignmentsTabFragment_Factory create(
      Provider<EventDetailNavigation> navigationProvider) {
    return new AssignmentsTabFragment_Factory(navigationProvider);
  }

  public static AssignmentsTabFragment newInstance(EventDetailNavigation navigation) {
    return new AssignmentsTabFragment(navigation);
  }
}
