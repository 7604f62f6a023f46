/*
 * Enters BatchesListViewModel into two class-keyed Dagger maps. BindsModule is installed in
 * ViewModelComponent under HiltViewModelMap and maps the key to the view model. KeyModule is
 * installed in ActivityRetainedComponent under HiltViewModelMap.KeySet and maps the key to true.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BatchesListViewModel_HiltModules {
  private BatchesListViewModel_HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BatchesListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BatchesListViewModel vm);
  }

  /**
   * Placing the key entry at activity-retained scope and the binding at view-model scope separates
   * the record of which class keys exist from the making of instances.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BatchesListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
