/*
 * Dagger factory for KeyModule's boolean map entry. create returns one shared instance kept in a
 * holder class, and get forwards to KeyModule.provide.
 */
package com.cyratia.cyratia.features.messages;

import dagger.internal.Factory;

public final class ForumPostCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForumPostCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForumPostCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class loading makes
   * that thread safe.
   */
  private static final class InstanceHolder {
    static final ForumPostCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForumPostCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
