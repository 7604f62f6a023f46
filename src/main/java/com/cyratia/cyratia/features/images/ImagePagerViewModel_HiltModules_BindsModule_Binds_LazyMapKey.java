/*
 * Holds the class name string that serves as the lazy map key for the BindsModule entry of
 * ImagePagerViewModel.
 */
package com.cyratia.cyratia.features.images;

public final class ImagePagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.images.ImagePagerViewModel";

  static ImagePagerViewModel keepFieldType;
}
