/*
 * Holds the fully qualified class name that BindsModule uses as its lazy map key.
 */
package com.cyratia.cyratia.features.messages;

public final class ForumPostCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messages.ForumPostCreateViewModel";

  static ForumPostCreateViewModel keepFieldType;
}
