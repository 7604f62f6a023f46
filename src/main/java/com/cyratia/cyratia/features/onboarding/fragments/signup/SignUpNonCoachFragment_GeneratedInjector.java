/*
 * Declares the single method through which a SignUpNonCoachFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpNonCoachFragment_GeneratedInjector {
  void injectSignUpNonCoachFragment(SignUpNonCoachFragment signUpNonCoachFragment);
}
