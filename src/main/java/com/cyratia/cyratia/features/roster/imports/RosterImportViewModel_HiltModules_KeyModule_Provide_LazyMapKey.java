/*
 * Holds the fully qualified RosterImportViewModel class name that keys the KeyModule marker entry.
 */
package com.cyratia.cyratia.features.roster.imports;

public final class RosterImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.roster.imports.RosterImportViewModel";

  static RosterImportViewModel keepFieldType;
}
