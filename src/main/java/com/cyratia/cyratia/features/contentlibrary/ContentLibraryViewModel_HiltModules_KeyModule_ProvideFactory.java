/*
 * Supplies the constant value of ContentLibraryViewModel's KeyModule entry through one shared
 * factory instance that has no state.
 */
package com.cyratia.cyratia.features.contentlibrary;

import dagger.internal.Factory;

public final class ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentLibraryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is first initialized when create() reads it, and the JVM's class-initialization
   * rules make that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
