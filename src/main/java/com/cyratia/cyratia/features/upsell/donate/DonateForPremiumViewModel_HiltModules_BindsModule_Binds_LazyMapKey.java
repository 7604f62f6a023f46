package com.cyratia.cyratia.features.upsell.donate;

/**
 * This name must be updated if the view model class is renamed or moved to another package.
 */
public final class DonateForPremiumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static DonateForPremiumViewModel keepFieldType;

  /**
   * Fully qualified name of the view model class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.upsell.donate.DonateForPremiumViewModel";
}
