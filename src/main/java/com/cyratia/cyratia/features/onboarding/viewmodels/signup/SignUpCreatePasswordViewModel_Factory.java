/*
 * Supplies SignUpCreatePasswordViewModel to Dagger, which needs no dependencies; create() returns
 * one shared factory from the holder, and get() or newInstance() each construct a new view model
 * per call.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpCreatePasswordViewModel_Factory implements Factory<SignUpCreatePasswordViewModel> {
  @Override
  public SignUpCreatePasswordViewModel get() {
    return newInstance();
  }

  public static SignUpCreatePasswordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpCreatePasswordViewModel newInstance() {
    return new SignUpCreatePasswordViewModel();
  }

  private static final class InstanceHolder {
    static final SignUpCreatePasswordViewModel_Factory INSTANCE = new SignUpCreatePasswordViewModel_Factory();
  }
}
