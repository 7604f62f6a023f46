/*
 * Registers WebViewViewModel with Dagger in two parts. BindsModule puts it into a ViewModel map
 * under its class-name string, and KeyModule adds that same string to a set of keys.
 */
package com.cyratia.cyratia.core.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewViewModel_HiltModules {
  private WebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyratia.cyratia.core.viewmodels.WebViewViewModel")
    public abstract ViewModel binds(WebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule, because both name the same entry.
      return "com.cyratia.cyratia.core.viewmodels.WebViewViewModel";
    }
  }
}
