/*
 * Wraps KeyModule's provide method as a stateless Dagger factory of Boolean, and every create call
 * returns the same lazily built instance.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostGameReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide, which is always true, to meet Factory<Boolean>.
    return provide();
  }

  public static PostGameReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostGameReportViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization of this holder creates the shared factory only on first use.
  private static final class InstanceHolder {
    static final PostGameReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostGameReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
