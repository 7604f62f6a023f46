/*
 * Sets the navigation field on an EventDetailTabFragment after it is constructed. injectMembers
 * pulls a value from the stored provider and routes it through the static injectNavigation, the
 * same setter that EventDetailTabFragment_Factory calls.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab;

import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EventDetailTabFragment_MembersInjector implements MembersInjector<EventDetailTabFragment> {
  private final Provider<EventDetailNavigation> navigationProvider;

  private EventDetailTabFragment_MembersInjector(
      Provider<EventDetailNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public void injectMembers(EventDetailTabFragment instance) {
    injectNavigation(instance, navigationProvider.get());
  }

  public static MembersInjector<EventDetailTabFragment> create(
      Provider<EventDetailNavigation> navigationProvider) {
    return new EventDetailTabFragment_MembersInjector(navigationProvider);
  }

  public static void injectNavigation(EventDetailTabFragment instance,
      EventDetailNavigation navigation) {
    // Direct assignment, so a second call overwrites the earlier navigation, and a null argument
    // is stored as is.
    instance.navigation = navigation;
  }
}
