/*
 * Declares the one method that injects dependencies into a DeveloperOptionsActivity.
 */
package com.cyratia.cyratia.features.about.devoptions;

public interface DeveloperOptionsActivity_GeneratedInjector {
  void injectDeveloperOptionsActivity(DeveloperOptionsActivity developerOptionsActivity);
}
