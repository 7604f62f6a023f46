/*
 * Dagger factory that builds a new SignupViewModel on every get(), while create() always returns
 * one shared factory kept in a nested holder class.
 */
package com.cyratia.cyratia.features.signup;

import dagger.internal.Factory;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  @Override
  public SignupViewModel get() {
    return newInstance();
  }

  public static SignupViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupViewModel newInstance() {
    return new SignupViewModel();
  }

  /**
   * The JVM initializes this holder only when create() first reads it, so the single factory is
   * built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final SignupViewModel_Factory INSTANCE = new SignupViewModel_Factory();
  }
}
