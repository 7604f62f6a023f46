/*
 * Declares the entry point a component uses to inject a HealthCheckStatusFragment.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus;

public interface HealthCheckStatusFragment_GeneratedInjector {
  void injectHealthCheckStatusFragment(HealthCheckStatusFragment healthCheckStatusFragment);
}
