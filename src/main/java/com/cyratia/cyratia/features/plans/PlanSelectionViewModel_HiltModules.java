/*
 * Holds two Dagger modules that are both keyed by the PlanSelectionViewModel class. BindsModule
 * puts the view model into a ViewModel map, and KeyModule puts true into a boolean map under the
 * same key.
 */
package com.cyratia.cyratia.features.plans;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanSelectionViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the nested modules.
   */
  private PlanSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanSelectionViewModel.class)
    public abstract ViewModel binds(PlanSelectionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
