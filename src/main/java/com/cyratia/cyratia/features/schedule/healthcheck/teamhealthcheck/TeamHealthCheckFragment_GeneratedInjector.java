/*
 * Declares the hook Dagger uses to inject dependencies into a TeamHealthCheckFragment.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

public interface TeamHealthCheckFragment_GeneratedInjector {
  void injectTeamHealthCheckFragment(TeamHealthCheckFragment teamHealthCheckFragment);
}
