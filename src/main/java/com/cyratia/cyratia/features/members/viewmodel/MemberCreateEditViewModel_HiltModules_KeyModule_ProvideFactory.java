/*
 * Dagger factory for KeyModule's map entry. One shared instance is created lazily through the
 * holder class, and its get boxes the true value returned by KeyModule.provide.
 */
package com.cyratia.cyratia.features.members.viewmodel;

import dagger.internal.Factory;

public final class MemberCreateEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberCreateEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberCreateEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is not created until create first runs, and JVM class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final MemberCreateEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberCreateEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
