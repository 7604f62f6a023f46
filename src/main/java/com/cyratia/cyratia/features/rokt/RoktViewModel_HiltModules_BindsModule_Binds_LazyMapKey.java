/*
 * Holds the fully qualified RoktViewModel class name used as the binds-map key.
 */
package com.cyratia.cyratia.features.rokt;

public final class RoktViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.rokt.RoktViewModel";

  static RoktViewModel keepFieldType;
}
