/*
 * Holds the fully qualified ComputerSetupViewModel class name that keys the binds-map entry
 * contributed by BindsModule.
 */
package com.cyratia.cyratia.features.roster.computersetup;

public final class ComputerSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.roster.computersetup.ComputerSetupViewModel";

  static ComputerSetupViewModel keepFieldType;
}
