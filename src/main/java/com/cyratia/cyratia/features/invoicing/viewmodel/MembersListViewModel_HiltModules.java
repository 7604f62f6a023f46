/*
 * Puts MembersListViewModel into two Dagger multibinding maps under a lazy class key: the
 * ViewModel itself through an abstract binding, and a constant true through a static provider.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembersListViewModel_HiltModules {
  private MembersListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type tells Dagger which binding supplies the ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MembersListViewModel.class)
    public abstract ViewModel binds(MembersListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembersListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
