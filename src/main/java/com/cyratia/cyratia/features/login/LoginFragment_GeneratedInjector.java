/*
 * Declares the one call that injects an existing LoginFragment's dependencies.
 */
package com.cyratia.cyratia.features.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
