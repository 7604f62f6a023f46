/*
 * Supplies, through one shared factory instance, the boolean for ContentListViewModel's key
 * module. get() boxes the value from the static provide(), which delegates to
 * ContentListViewModel_HiltModules.KeyModule.provide().
 */
package com.cyratia.cyratia.features.contentlibrary;

import dagger.internal.Factory;

public final class ContentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
