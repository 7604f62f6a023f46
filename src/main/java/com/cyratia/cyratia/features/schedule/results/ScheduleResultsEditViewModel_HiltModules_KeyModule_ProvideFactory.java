/*
 * Dagger factory for KeyModule's map value. create() returns one shared instance, and get() boxes
 * the boolean from KeyModule.provide(), which is always true.
 */
package com.cyratia.cyratia.features.schedule.results;

import dagger.internal.Factory;

public final class ScheduleResultsEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleResultsEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the value is defined only in KeyModule.
   */
  public static boolean provide() {
    return ScheduleResultsEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScheduleResultsEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleResultsEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
