package com.cyratia.cyratia.update;

/**
 * Holds the class name of {@code ApplicationUpdateViewModel} used as the {@code @LazyClassKey} of the key module entry.
 */
public final class ApplicationUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApplicationUpdateViewModel keepFieldType;

  /**
   * Must stay identical to the binds module's key string, so both entries share one key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.update.ApplicationUpdateViewModel";
}
