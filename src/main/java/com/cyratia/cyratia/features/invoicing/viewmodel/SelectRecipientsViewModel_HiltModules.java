/*
 * Declares two Dagger map contributions for SelectRecipientsViewModel, both keyed by its class:
 * the ViewModel bound as ViewModel, and a constant true.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectRecipientsViewModel_HiltModules {
  private SelectRecipientsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectRecipientsViewModel.class)
    public abstract ViewModel binds(SelectRecipientsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static, so Dagger calls it without creating a KeyModule, whose constructor is
     * private.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectRecipientsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
