/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean and shares one instance of it. get
 * delegates to provide, so it returns true on every call.
 */
package com.cyratia.cyratia.features.imports.contacts;

import dagger.internal.Factory;

public final class ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportContactsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create first touches it, relying on JVM
   * class initialisation.
   */
  private static final class InstanceHolder {
    static final ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
