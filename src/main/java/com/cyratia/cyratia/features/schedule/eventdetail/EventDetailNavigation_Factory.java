/*
 * Supplies EventDetailNavigation objects: create keeps a Router provider, and each get() reads one
 * Router and hands it to newInstance, which calls the constructor, so every call returns a new
 * navigation object.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailNavigation_Factory implements Factory<EventDetailNavigation> {
  private final Provider<Router> routerProvider;

  private EventDetailNavigation_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public EventDetailNavigation get() {
    return newInstance(routerProvider.get());
  }

  public static EventDetailNavigation_Factory create(Provider<Router> routerProvider) {
    return new EventDetailNavigation_Factory(routerProvider);
  }

  public static EventDetailNavigation newInstance(Router router) {
    return new EventDetailNavigation(router);
  }
}
