/*
 * Supplies the boolean from KeyModule.provide() as a Factory, and one instance is shared by every
 * caller.
 */
package com.cyratia.cyratia.features.syncschedule;

import dagger.internal.Factory;

public final class SyncScheduleToCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean.
    return provide();
  }

  public static SyncScheduleToCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised once, on first use, so every create() returns the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncScheduleToCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SyncScheduleToCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncScheduleToCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
