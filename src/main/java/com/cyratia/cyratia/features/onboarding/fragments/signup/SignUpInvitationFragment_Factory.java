/*
 * Supplies SignUpInvitationFragment objects that take no dependencies, so the factory keeps no
 * state and create always returns one shared instance.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import dagger.internal.Factory;

public final class SignUpInvitationFragment_Factory implements Factory<SignUpInvitationFragment> {
  @Override
  public SignUpInvitationFragment get() {
    return newInstance();
  }

  public static SignUpInvitationFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpInvitationFragment newInstance() {
    return new SignUpInvitationFragment();
  }

  /**
   * Holder class: the shared factory is built only once, when create first loads this class.
   */
  private static final class InstanceHolder {
    static final SignUpInvitationFragment_Factory INSTANCE = new SignUpInvitationFragment_Factory();
  }
}
