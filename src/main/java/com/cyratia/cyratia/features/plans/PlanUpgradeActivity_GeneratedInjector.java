/*
 * Dagger entry point used to inject the members of a PlanUpgradeActivity.
 */
package com.cyratia.cyratia.features.plans;

public interface PlanUpgradeActivity_GeneratedInjector {
  void injectPlanUpgradeActivity(PlanUpgradeActivity planUpgradeActivity);
}
