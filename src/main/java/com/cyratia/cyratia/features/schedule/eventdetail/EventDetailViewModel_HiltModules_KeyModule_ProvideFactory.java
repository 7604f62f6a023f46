/*
 * Exposes KeyModule.provide as a Factory of Boolean: create returns one shared instance held in a
 * lazily loaded nested class, and get boxes the true value that provide forwards from the module.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

import dagger.internal.Factory;

public final class EventDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
