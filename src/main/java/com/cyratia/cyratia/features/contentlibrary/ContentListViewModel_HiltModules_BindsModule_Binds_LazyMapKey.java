/*
 * Holds the class name used as the lazy key for the BindsModule binding, tied to the view model
 * type.
 */
package com.cyratia.cyratia.features.contentlibrary;

public final class ContentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContentListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.contentlibrary.ContentListViewModel";
}
