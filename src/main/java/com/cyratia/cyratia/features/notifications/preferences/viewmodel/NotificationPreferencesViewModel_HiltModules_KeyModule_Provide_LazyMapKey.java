package com.cyratia.cyratia.features.notifications.preferences.viewmodel;

/**
 * Holds the class name used as the lazy map key of the key module binding.
 */
public final class NotificationPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationPreferencesViewModel keepFieldType;

  /**
   * Same string as the binds module key. Both must name the same class so the two map entries
   * match.
   */
  public static String lazyClassKeyName =
      "com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel";
}
