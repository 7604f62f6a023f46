package com.cyratia.cyratia.update;

/**
 * Holds the class name of {@code ApplicationUpdateViewModel} used as the {@code @LazyClassKey} of the binds module entry.
 */
public final class ApplicationUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApplicationUpdateViewModel keepFieldType;

  /**
   * Must equal ApplicationUpdateViewModel's fully qualified name; change it if the class moves.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.update.ApplicationUpdateViewModel";
}
