/*
 * Records the fully qualified class name used as the lazy map key for the BindsModule binding.
 */
package com.cyratia.cyratia.features.subscriptions;

public final class SubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.subscriptions.SubscriptionsViewModel";
}
