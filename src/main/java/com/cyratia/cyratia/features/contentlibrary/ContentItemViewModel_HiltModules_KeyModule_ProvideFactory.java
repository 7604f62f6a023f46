/*
 * Supplies the constant value of ContentItemViewModel's KeyModule entry. It does this through one
 * shared factory instance that has no state.
 */
package com.cyratia.cyratia.features.contentlibrary;

import dagger.internal.Factory;

public final class ContentItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentItemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is first initialized when create() reads it, and the JVM's
   * class-initialization rules make that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ContentItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
