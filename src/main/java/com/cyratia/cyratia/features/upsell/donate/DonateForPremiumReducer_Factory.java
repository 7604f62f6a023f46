/*
 * Supplies DonateForPremiumReducer instances to Dagger. The factory itself is one shared instance,
 * while each get or newInstance call builds a fresh reducer with no dependencies.
 */
package com.cyratia.cyratia.features.upsell.donate;

import dagger.internal.Factory;

public final class DonateForPremiumReducer_Factory implements Factory<DonateForPremiumReducer> {
  @Override
  public DonateForPremiumReducer get() {
    return newInstance();
  }

  public static DonateForPremiumReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DonateForPremiumReducer newInstance() {
    return new DonateForPremiumReducer();
  }

  /**
   * The shared factory is created when this holder class is first initialized, which happens on
   * the first create call.
   */
  private static final class InstanceHolder {
    static final DonateForPremiumReducer_Factory INSTANCE = new DonateForPremiumReducer_Factory();
  }
}
