/*
 * Wraps KeyModule's constant true flag in a Dagger Factory, with get and provide both delegating
 * to KeyModule.provide.
 */
package com.cyratia.cyratia.features.nps;

import dagger.internal.Factory;

public final class NpsSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NpsSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NpsSurveyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, built lazily and thread-safely when create first loads this holder.
   */
  private static final class InstanceHolder {
    static final NpsSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NpsSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
