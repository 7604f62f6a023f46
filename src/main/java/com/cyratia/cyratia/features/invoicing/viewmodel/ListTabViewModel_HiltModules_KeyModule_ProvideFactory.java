/*
 * Dagger factory for ListTabViewModel's boolean map entry; both get and provide delegate to
 * KeyModule.provide, so the value is always true.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class ListTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder instance on every call rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ListTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
