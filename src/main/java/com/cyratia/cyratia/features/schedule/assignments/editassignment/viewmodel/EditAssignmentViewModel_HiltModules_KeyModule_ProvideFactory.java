/*
 * Exposes KeyModule's provide binding as a Dagger Factory of Boolean through one shared instance;
 * get returns provide's true in boxed form.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel;

import dagger.internal.Factory;

public final class EditAssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditAssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so the value is defined only in KeyModule.
    return EditAssignmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the single factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    static final EditAssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditAssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
