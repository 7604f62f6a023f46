/*
 * Declares one method that injects an already created TeamWizardPlanSelectionFragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

public interface TeamWizardPlanSelectionFragment_GeneratedInjector {
  void injectTeamWizardPlanSelectionFragment(TeamWizardPlanSelectionFragment teamWizardPlanSelectionFragment);
}
