/*
 * Supplies the KeyModule marker as a Factory. create returns one shared instance, and get forwards
 * through provide to KeyModule.provide.
 */
package com.cyratia.cyratia.features.rokt;

import dagger.internal.Factory;

public final class RoktViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoktViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoktViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the shared instance only when create first touches it, and JVM class
   * initialization makes that setup happen once.
   */
  private static final class InstanceHolder {
    static final RoktViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoktViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
