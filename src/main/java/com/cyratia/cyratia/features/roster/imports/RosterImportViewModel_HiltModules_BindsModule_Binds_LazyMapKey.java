/*
 * Holds the fully qualified RosterImportViewModel class name that keys the binds-map entry.
 */
package com.cyratia.cyratia.features.roster.imports;

public final class RosterImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.roster.imports.RosterImportViewModel";

  static RosterImportViewModel keepFieldType;
}
