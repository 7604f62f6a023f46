/*
 * Builds EventDetailTabFragment instances by calling the no-argument constructor and then setting
 * the navigation field through EventDetailTabFragment_MembersInjector. Navigation is therefore not
 * yet set while the constructor runs and is only present once get returns.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab;

import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailTabFragment_Factory implements Factory<EventDetailTabFragment> {
  private final Provider<EventDetailNavigation> navigationProvider;

  private EventDetailTabFragment_Factory(Provider<EventDetailNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public EventDetailTabFragment get() {
    EventDetailTabFragment instance = newInstance();
    // The navigation provider is read once for each fragment built, after the instance exists.
    EventDetailTabFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    return instance;
  }

  public static EventDetailTabFragment_Factory create(
      Provider<EventDetailNavigation> navigationProvider) {
    return new EventDetailTabFragment_Factory(navigationProvider);
  }

  public static EventDetailTabFragment newInstance() {
    return new EventDetailTabFragment();
  }
}
