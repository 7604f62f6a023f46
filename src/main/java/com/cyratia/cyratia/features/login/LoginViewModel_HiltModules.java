/*
 * Holds two Dagger modules for LoginViewModel. BindsModule adds it to a map of ViewModel bindings
 * keyed by its class name, and KeyModule adds that same name to a string set.
 */
package com.cyratia.cyratia.features.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same literal that KeyModule provides, which ties the two entries
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyratia.cyratia.features.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyratia.cyratia.features.login.LoginViewModel";
    }
  }
}
