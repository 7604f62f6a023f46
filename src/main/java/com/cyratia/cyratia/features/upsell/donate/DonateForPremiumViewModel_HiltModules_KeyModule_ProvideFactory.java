/*
 * Exposes KeyModule's constant true as a Dagger factory. Both get and provide delegate to
 * KeyModule.provide, and create always returns the one shared instance held in InstanceHolder.
 */
package com.cyratia.cyratia.features.upsell.donate;

import dagger.internal.Factory;

public final class DonateForPremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DonateForPremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonateForPremiumViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DonateForPremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonateForPremiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
