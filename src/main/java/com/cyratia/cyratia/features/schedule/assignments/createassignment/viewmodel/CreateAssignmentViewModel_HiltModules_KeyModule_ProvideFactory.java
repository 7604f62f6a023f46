/*
 * Exposes the key module's provide method as a Dagger factory that returns the constant true,
 * boxed as a Boolean.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

import dagger.internal.Factory;

public final class CreateAssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to meet the Factory<Boolean> contract.
    return provide();
  }

  public static CreateAssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAssignmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created single instance; it can be shared because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final CreateAssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
