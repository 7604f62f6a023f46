/*
 * Registers SplashViewModel with Hilt's view model lookup. BindsModule puts it in a map keyed by
 * its fully qualified class name, and KeyModule adds the same name to a set of keys. The two
 * strings are kept identical so that the key and the map entry line up.
 */
package com.cyratia.cyratia.features.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  /**
   * Private, because this class only groups the two modules.
   */
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyratia.cyratia.features.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyratia.cyratia.features.splash.SplashViewModel";
    }
  }
}
