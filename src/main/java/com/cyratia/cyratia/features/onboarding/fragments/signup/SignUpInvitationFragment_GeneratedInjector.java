/*
 * Declares the single method through which a SignUpInvitationFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpInvitationFragment_GeneratedInjector {
  void injectSignUpInvitationFragment(SignUpInvitationFragment signUpInvitationFragment);
}
