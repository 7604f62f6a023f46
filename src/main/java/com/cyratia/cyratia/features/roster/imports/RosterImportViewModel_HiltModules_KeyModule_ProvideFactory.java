/*
 * Exposes the RosterImportViewModel KeyModule marker as a Factory. create always returns one
 * shared instance, and get forwards through provide to KeyModule.provide.
 */
package com.cyratia.cyratia.features.roster.imports;

import dagger.internal.Factory;

public final class RosterImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RosterImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RosterImportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance only when create first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final RosterImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterImportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
