/*
 * Declares the entry point a component uses to inject a HealthCheckFormFragment.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

public interface HealthCheckFormFragment_GeneratedInjector {
  void injectHealthCheckFormFragment(HealthCheckFormFragment healthCheckFormFragment);
}
