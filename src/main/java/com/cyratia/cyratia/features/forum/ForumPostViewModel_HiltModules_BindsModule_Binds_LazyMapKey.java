/*
 * Keeps the class name that serves as ForumPostViewModel's lazy key for the BindsModule map entry,
 * plus an unused typed field.
 */
package com.cyratia.cyratia.features.forum;

public final class ForumPostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ForumPostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.forum.ForumPostViewModel";
}
