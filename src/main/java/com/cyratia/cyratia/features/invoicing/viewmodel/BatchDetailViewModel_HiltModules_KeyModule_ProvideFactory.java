/*
 * Supplies the constant true entry for BatchDetailViewModel's key map: get boxes provide's result,
 * provide calls KeyModule.provide, and create hands back one shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class BatchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BatchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BatchDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the shared instance once, on the first create call.
   */
  private static final class InstanceHolder {
    static final BatchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatchDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
