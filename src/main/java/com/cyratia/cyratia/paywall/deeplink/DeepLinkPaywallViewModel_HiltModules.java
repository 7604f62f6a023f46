/*
 * Registers DeepLinkPaywallViewModel in two Dagger multibinding maps keyed lazily by its class:
 * BindsModule maps that key to the view model as a ViewModel, while KeyModule maps the same key to
 * true.
 */
package com.cyratia.cyratia.paywall.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeepLinkPaywallViewModel_HiltModules {
  private DeepLinkPaywallViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeepLinkPaywallViewModel.class)
    public abstract ViewModel binds(DeepLinkPaywallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeepLinkPaywallViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
