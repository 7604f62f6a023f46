/*
 * Declares the single method through which a SignUpCheckEmailFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpCheckEmailFragment_GeneratedInjector {
  void injectSignUpCheckEmailFragment(SignUpCheckEmailFragment signUpCheckEmailFragment);
}
