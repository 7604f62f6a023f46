/*
 * Supplies SignUpCheckEmailFragment objects that take no dependencies, so the factory keeps no
 * state and create always returns one shared instance.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import dagger.internal.Factory;

public final class SignUpCheckEmailFragment_Factory implements Factory<SignUpCheckEmailFragment> {
  @Override
  public SignUpCheckEmailFragment get() {
    return newInstance();
  }

  public static SignUpCheckEmailFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpCheckEmailFragment newInstance() {
    return new SignUpCheckEmailFragment();
  }

  /**
   * Holder class: the shared factory is built only once, when create first loads this class.
   */
  private static final class InstanceHolder {
    static final SignUpCheckEmailFragment_Factory INSTANCE = new SignUpCheckEmailFragment_Factory();
  }
}
