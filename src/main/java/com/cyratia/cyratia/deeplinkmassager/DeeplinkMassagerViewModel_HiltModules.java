/*
 * Registers DeeplinkMassagerViewModel with Dagger. BindsModule puts the view model into a
 * ViewModel map keyed by its class-name string, and KeyModule contributes that same string to a
 * set of view-model keys.
 */
package com.cyratia.cyratia.deeplinkmassager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeeplinkMassagerViewModel_HiltModules {
  private DeeplinkMassagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerViewModel")
    public abstract ViewModel binds(DeeplinkMassagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key and the map entry would no
      // longer pair.
      return "com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerViewModel";
    }
  }
}
