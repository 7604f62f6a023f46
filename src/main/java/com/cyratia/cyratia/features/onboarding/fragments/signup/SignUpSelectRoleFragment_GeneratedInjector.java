/*
 * Declares the single method through which a SignUpSelectRoleFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

public interface SignUpSelectRoleFragment_GeneratedInjector {
  void injectSignUpSelectRoleFragment(SignUpSelectRoleFragment signUpSelectRoleFragment);
}
