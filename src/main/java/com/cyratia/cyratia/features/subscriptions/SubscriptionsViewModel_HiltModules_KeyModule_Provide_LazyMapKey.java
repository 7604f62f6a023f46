/*
 * Holds the string key for the KeyModule map entry, which must match SubscriptionsViewModel's full
 * class name.
 */
package com.cyratia.cyratia.features.subscriptions;

public final class SubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubscriptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.subscriptions.SubscriptionsViewModel";
}
