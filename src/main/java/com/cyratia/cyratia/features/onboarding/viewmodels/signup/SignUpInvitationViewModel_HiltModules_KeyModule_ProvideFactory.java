/*
 * Dagger factory for KeyModule's entry for SignUpInvitationViewModel. create() returns the one
 * holder instance. get() boxes provide(), which delegates to KeyModule.provide() and so always
 * yields true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpInvitationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpInvitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignUpInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
