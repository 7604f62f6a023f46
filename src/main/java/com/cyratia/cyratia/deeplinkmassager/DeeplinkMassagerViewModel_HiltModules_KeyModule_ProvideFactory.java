/*
 * Feeds the DeeplinkMassagerViewModel key string into Dagger's set binding. One factory instance
 * is shared through a lazily loaded holder, and provide() throws if KeyModule.provide() returns
 * null.
 */
package com.cyratia.cyratia.deeplinkmassager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkMassagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeeplinkMassagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeeplinkMassagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeeplinkMassagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeeplinkMassagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
