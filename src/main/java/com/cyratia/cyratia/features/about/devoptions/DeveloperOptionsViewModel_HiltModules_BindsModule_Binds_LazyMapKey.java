/*
 * Holds the class name used as the lazy key for the BindsModule binding, and a field of the view
 * model's type.
 */
package com.cyratia.cyratia.features.about.devoptions;

public final class DeveloperOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeveloperOptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsViewModel";
}
