/*
 * Holds the class name used as the lazy key for the BindsModule binding, and a field of the view
 * model's type.
 */
package com.cyratia.cyratia.features.contentlibrary;

public final class ContentLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContentLibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.contentlibrary.ContentLibraryViewModel";
}
