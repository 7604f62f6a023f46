/*
 * Dagger factory for SignUpSelectRoleViewModel, which needs no dependencies, so no providers are
 * stored and one shared factory serves every request.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpSelectRoleViewModel_Factory implements Factory<SignUpSelectRoleViewModel> {
  @Override
  public SignUpSelectRoleViewModel get() {
    // Each call builds a new view model instance.
    return newInstance();
  }

  public static SignUpSelectRoleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpSelectRoleViewModel newInstance() {
    return new SignUpSelectRoleViewModel();
  }

  /**
   * Holder class defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    static final SignUpSelectRoleViewModel_Factory INSTANCE = new SignUpSelectRoleViewModel_Factory();
  }
}
