/*
 * Supplies SignUpCheckEmailViewModel to Dagger with no dependencies; create() returns one shared
 * factory, and both get() and newInstance() build a new view model on every call.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpCheckEmailViewModel_Factory implements Factory<SignUpCheckEmailViewModel> {
  @Override
  public SignUpCheckEmailViewModel get() {
    return newInstance();
  }

  public static SignUpCheckEmailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpCheckEmailViewModel newInstance() {
    return new SignUpCheckEmailViewModel();
  }

  private static final class InstanceHolder {
    static final SignUpCheckEmailViewModel_Factory INSTANCE = new SignUpCheckEmailViewModel_Factory();
  }
}
