/*
 * Declares one method that injects an already created TeamWizardScheduleFragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

public interface TeamWizardScheduleFragment_GeneratedInjector {
  void injectTeamWizardScheduleFragment(TeamWizardScheduleFragment teamWizardScheduleFragment);
}
