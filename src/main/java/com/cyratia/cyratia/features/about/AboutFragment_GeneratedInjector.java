/*
 * Declares the one method a component uses to inject dependencies into an existing AboutFragment.
 */
package com.cyratia.cyratia.features.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
