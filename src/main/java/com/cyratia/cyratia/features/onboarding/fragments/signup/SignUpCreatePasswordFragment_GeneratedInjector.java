/*
 * Declares the single method through which a SignUpCreatePasswordFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpCreatePasswordFragment_GeneratedInjector {
  void injectSignUpCreatePasswordFragment(
      SignUpCreatePasswordFragment signUpCreatePasswordFragment);
}
