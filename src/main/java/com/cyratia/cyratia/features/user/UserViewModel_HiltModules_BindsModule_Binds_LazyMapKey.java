package com.cyratia.cyratia.features.user;

/**
 * This name must be updated if the view model class is renamed or moved to another package.
 */
public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static UserViewModel keepFieldType;

  /**
   * Fully qualified name of the view model class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.user.UserViewModel";
}
