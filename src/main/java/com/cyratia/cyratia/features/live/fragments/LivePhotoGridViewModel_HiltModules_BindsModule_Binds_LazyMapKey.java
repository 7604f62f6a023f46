/*
 * Holds the view model's full class name as the string key for the lazily resolved binds map
 * entry.
 */
package com.cyratia.cyratia.features.live.fragments;

public final class LivePhotoGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.cyratia.cyratia.features.live.fragments.LivePhotoGridViewModel";

  @SuppressWarnings("rawtypes")
  static LivePhotoGridViewModel keepFieldType;
}
