/*
 * Declares the entry point a component uses to inject a HealthCheckExplainerFragment.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer;

public interface HealthCheckExplainerFragment_GeneratedInjector {
  void injectHealthCheckExplainerFragment(HealthCheckExplainerFragment healthCheckExplainerFragment);
}
