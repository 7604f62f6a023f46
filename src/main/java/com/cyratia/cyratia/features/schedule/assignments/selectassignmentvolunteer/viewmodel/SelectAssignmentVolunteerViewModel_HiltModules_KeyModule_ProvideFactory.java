/*
 * Exposes KeyModule's provide binding as a Dagger Factory of Boolean through one shared instance;
 * get returns the true from provide in boxed form.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel;

import dagger.internal.Factory;

public final class SelectAssignmentVolunteerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectAssignmentVolunteerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so the value is defined only in KeyModule.
    return SelectAssignmentVolunteerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the single factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    static final SelectAssignmentVolunteerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectAssignmentVolunteerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
