/*
 * Declares the single method through which a SignUpPasswordFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpPasswordFragment_GeneratedInjector {
  void injectSignUpPasswordFragment(SignUpPasswordFragment signUpPasswordFragment);
}
