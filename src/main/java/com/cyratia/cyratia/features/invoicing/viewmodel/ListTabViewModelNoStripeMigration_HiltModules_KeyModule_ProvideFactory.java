/*
 * Exposes the KeyModule's constant true entry as a Dagger Factory: get and the static provide both
 * forward to KeyModule.provide, and create hands out one shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class ListTabViewModelNoStripeMigration_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListTabViewModelNoStripeMigration_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListTabViewModelNoStripeMigration_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, through JVM class initialization, when create first touches InstanceHolder.
     */
    static final ListTabViewModelNoStripeMigration_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListTabViewModelNoStripeMigration_HiltModules_KeyModule_ProvideFactory();
  }
}
