/*
 * Dagger factory for KeyModule's map value. create() returns one shared instance, and get() boxes
 * the boolean from KeyModule.provide(), which is always true.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

import dagger.internal.Factory;

public final class QuickAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the value is defined only in KeyModule.
   */
  public static boolean provide() {
    return QuickAssignmentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuickAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
