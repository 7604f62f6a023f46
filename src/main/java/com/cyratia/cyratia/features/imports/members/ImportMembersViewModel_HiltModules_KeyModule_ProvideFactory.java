/*
 * Supplies KeyModule's true flag as a Factory<Boolean>. create returns one shared instance, and
 * get boxes the value returned by provide.
 */
package com.cyratia.cyratia.features.imports.members;

import dagger.internal.Factory;

public final class ImportMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportMembersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, so the JVM builds the single
     * factory once and only when it is needed.
     */
    static final ImportMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
