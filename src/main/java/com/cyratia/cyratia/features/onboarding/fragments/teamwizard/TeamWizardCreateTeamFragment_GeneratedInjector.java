/*
 * Declares one method that injects an already created TeamWizardCreateTeamFragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

public interface TeamWizardCreateTeamFragment_GeneratedInjector {
  void injectTeamWizardCreateTeamFragment(TeamWizardCreateTeamFragment teamWizardCreateTeamFragment);
}
