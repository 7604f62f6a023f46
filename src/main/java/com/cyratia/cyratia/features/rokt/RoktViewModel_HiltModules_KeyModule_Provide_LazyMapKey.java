/*
 * Holds the RoktViewModel class name that keys the KeyModule map entry.
 */
package com.cyratia.cyratia.features.rokt;

public final class RoktViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.rokt.RoktViewModel";

  static RoktViewModel keepFieldType;
}
