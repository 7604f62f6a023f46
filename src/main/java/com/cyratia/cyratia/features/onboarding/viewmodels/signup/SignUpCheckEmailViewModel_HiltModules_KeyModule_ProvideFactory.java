/*
 * Dagger factory for KeyModule's map entry. create() returns one instance, built lazily through
 * the holder class. get() boxes the result of provide(), which delegates to KeyModule.provide()
 * and so is always true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpCheckEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpCheckEmailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpCheckEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignUpCheckEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpCheckEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
