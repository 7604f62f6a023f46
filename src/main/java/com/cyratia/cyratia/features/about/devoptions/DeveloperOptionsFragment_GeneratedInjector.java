/*
 * Declares the one method a component uses to inject a DeveloperOptionsFragment's dependencies.
 */
package com.cyratia.cyratia.features.about.devoptions;

public interface DeveloperOptionsFragment_GeneratedInjector {
  void injectDeveloperOptionsFragment(DeveloperOptionsFragment developerOptionsFragment);
}
