package com.cyratia.cyratia.features.nps;

/**
 * Holds the class name used as the lazy map key of the view model binding.
 */
public final class NpsSurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NpsSurveyViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, or lookups by name miss it.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.nps.NpsSurveyViewModel";
}
