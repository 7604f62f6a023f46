package com.cyratia.cyratia.features.notifications.preferences.viewmodel;

/**
 * Holds the class name used as the lazy map key of the view model binding.
 */
public final class NotificationPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Refers to the view model type from the class that holds its key name.
   */
  static NotificationPreferencesViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name exactly, or lookups by name miss it.
   */
  public static String lazyClassKeyName =
      "com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel";
}
