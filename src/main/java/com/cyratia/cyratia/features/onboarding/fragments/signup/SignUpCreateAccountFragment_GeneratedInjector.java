/*
 * Declares the single method through which a SignUpCreateAccountFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpCreateAccountFragment_GeneratedInjector {
  void injectSignUpCreateAccountFragment(SignUpCreateAccountFragment signUpCreateAccountFragment);
}
