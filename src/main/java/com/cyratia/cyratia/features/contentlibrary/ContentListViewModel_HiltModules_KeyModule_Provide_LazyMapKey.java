/*
 * Records the class name used as ContentListViewModel's lazy map key, with an unused field typed
 * to that class.
 */
package com.cyratia.cyratia.features.contentlibrary;

public final class ContentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ContentListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.contentlibrary.ContentListViewModel";
}
