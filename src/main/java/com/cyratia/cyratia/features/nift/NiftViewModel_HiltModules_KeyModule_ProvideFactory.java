/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean and shares one stateless instance that is
 * held in a lazily loaded holder class.
 */
package com.cyratia.cyratia.features.nift;

import dagger.internal.Factory;

public final class NiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static NiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NiftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on the first create call, so this instance is built
     * once, without explicit locking.
     */
    static final NiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
