/*
 * Registers TeamWizardPlanSelectionViewModel in two Dagger multibinding maps under one lazy class
 * key: BindsModule maps it to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamWizardPlanSelectionViewModel_HiltModules {
  private TeamWizardPlanSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamWizardPlanSelectionViewModel.class)
    public abstract ViewModel binds(TeamWizardPlanSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamWizardPlanSelectionViewModel.class)
    public static boolean provide() {
      // Always true; only the key's presence in the map matters.
      return true;
    }
  }
}
