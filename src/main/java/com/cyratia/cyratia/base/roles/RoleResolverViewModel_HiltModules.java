/*
 * Registers RoleResolverViewModel in Dagger map multibindings keyed lazily by its class. KeyModule
 * contributes a true flag under that key, and BindsModule binds the view model itself as a
 * ViewModel under the same key.
 */
package com.cyratia.cyratia.base.roles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoleResolverViewModel_HiltModules {
  private RoleResolverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoleResolverViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoleResolverViewModel.class)
    public abstract ViewModel binds(RoleResolverViewModel vm);
  }
}
