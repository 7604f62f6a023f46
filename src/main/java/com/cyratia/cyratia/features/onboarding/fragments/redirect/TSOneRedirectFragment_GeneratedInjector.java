/*
 * Declares the single method through which a TSOneRedirectFragment receives its injected
 * dependencies.
 */
package com.cyratia.cyratia.features.onboarding.fragments.redirect;

public interface TSOneRedirectFragment_GeneratedInjector {
  void injectTSOneRedirectFragment(TSOneRedirectFragment ts_one_redirect_fragment);
}
