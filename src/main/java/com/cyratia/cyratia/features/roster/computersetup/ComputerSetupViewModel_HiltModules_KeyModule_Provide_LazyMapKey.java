/*
 * Holds the fully qualified ComputerSetupViewModel class name that keys the marker entry
 * contributed by KeyModule.
 */
package com.cyratia.cyratia.features.roster.computersetup;

public final class ComputerSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.roster.computersetup.ComputerSetupViewModel";

  static ComputerSetupViewModel keepFieldType;
}
