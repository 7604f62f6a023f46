package com.cyratia.cyratia.features.nps;

/**
 * Holds the class name used as the lazy map key of the key module binding.
 */
public final class NpsSurveyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NpsSurveyViewModel keepFieldType;

  /**
   * Must stay identical to the binds module key string.
   */
  public static String lazyClassKeyName =
      "com.cyratia.cyratia.features.nps.NpsSurveyViewModel";
}
