/*
 * Two Dagger modules that file MemberOverviewViewModel under its class key: one binds the
 * ViewModel into a map of ViewModel, and the other provides true into a map of boolean.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberOverviewViewModel_HiltModules {
  /**
   * The outer class is never instantiated; it only nests the two modules.
   */
  private MemberOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberOverviewViewModel.class)
    public abstract ViewModel binds(MemberOverviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberOverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
