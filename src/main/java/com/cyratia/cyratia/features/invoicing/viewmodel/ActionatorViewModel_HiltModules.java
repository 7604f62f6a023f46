/*
 * Enters ActionatorViewModel into two class-keyed Dagger map multibindings: BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionatorViewModel_HiltModules {
  private ActionatorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionatorViewModel.class)
    public abstract ViewModel binds(ActionatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so every entry this module adds carries the same value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActionatorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
