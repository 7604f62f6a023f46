/*
 * Declares the one method a component uses to inject dependencies into a
 * DeveloperOptionsViewBindingActivity.
 */
package com.cyratia.cyratia.features.about.devoptions;

public interface DeveloperOptionsViewBindingActivity_GeneratedInjector {
  void injectDeveloperOptionsViewBindingActivity(
      DeveloperOptionsViewBindingActivity developerOptionsViewBindingActivity);
}
