/*
 * Declares the single method through which a SignUpInvitationFinderFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpInvitationFinderFragment_GeneratedInjector {
  void injectSignUpInvitationFinderFragment(
      SignUpInvitationFinderFragment signUpInvitationFinderFragment);
}
