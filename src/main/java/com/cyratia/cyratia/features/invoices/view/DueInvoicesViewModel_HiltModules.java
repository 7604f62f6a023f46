/*
 * Registers DueInvoicesViewModel with Hilt's ViewModel support through two Dagger modules that use
 * the same lazy class key. BindsModule adds the concrete view model to a map of ViewModel
 * bindings. KeyModule adds a boolean entry under that key.
 */
package com.cyratia.cyratia.features.invoices.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DueInvoicesViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are meant to be used.
   */
  private DueInvoicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DueInvoicesViewModel.class)
    public abstract ViewModel binds(DueInvoicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DueInvoicesViewModel.class)
    public static boolean provide() {
      // Always returns true, so this entry records only that the key is present.
      return true;
    }
  }
}
