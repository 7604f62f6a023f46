/*
 * Dagger factory for the boolean that KeyModule contributes for SignUpCreateAccountViewModel.
 * create() always returns the single holder instance, and get() boxes provide(), which forwards to
 * KeyModule.provide() and yields true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpCreateAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignUpCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpCreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
