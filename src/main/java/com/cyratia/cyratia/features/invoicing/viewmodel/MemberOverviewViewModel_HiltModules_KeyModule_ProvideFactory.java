/*
 * Factory that yields the constant true that KeyModule.provide returns for
 * MemberOverviewViewModel's key; get boxes it to Boolean, and create returns a single shared
 * instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class MemberOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberOverviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers building the instance until create is first called.
     */
    static final MemberOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
