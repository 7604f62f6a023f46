/*
 * Supplies SignUpNonCoachViewModel to Dagger with no dependencies; create() returns one shared
 * factory, and get() and newInstance() each build a new view model on every call.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpNonCoachViewModel_Factory implements Factory<SignUpNonCoachViewModel> {
  @Override
  public SignUpNonCoachViewModel get() {
    return newInstance();
  }

  public static SignUpNonCoachViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpNonCoachViewModel newInstance() {
    return new SignUpNonCoachViewModel();
  }

  private static final class InstanceHolder {
    static final SignUpNonCoachViewModel_Factory INSTANCE = new SignUpNonCoachViewModel_Factory();
  }
}
