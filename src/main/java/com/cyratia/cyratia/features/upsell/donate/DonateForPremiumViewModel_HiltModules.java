/*
 * Registers DonateForPremiumViewModel with Hilt's view model lookup through two Dagger modules,
 * both keyed by the view model's class.
 */
package com.cyratia.cyratia.features.upsell.donate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DonateForPremiumViewModel_HiltModules {
  private DonateForPremiumViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into a map of ViewModel bindings under its class key, so it can
     * be retrieved as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DonateForPremiumViewModel.class)
    public abstract ViewModel binds(DonateForPremiumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key into a Boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DonateForPremiumViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
