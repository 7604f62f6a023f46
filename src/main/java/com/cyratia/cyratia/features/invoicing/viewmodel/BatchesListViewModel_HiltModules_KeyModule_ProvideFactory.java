/*
 * Supplies the constant true entry for BatchesListViewModel's key map: get boxes provide's result,
 * provide calls KeyModule.provide, and create hands back one shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class BatchesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BatchesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BatchesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the shared instance once, on the first create call.
   */
  private static final class InstanceHolder {
    static final BatchesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatchesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
