/*
 * Provides the boolean from ForumPostViewModel_HiltModules.KeyModule.provide(), which returns
 * true. get() boxes that value, and create() returns the one instance held in a lazily loaded
 * nested holder class.
 */
package com.cyratia.cyratia.features.forum;

import dagger.internal.Factory;

public final class ForumPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForumPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForumPostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ForumPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForumPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
