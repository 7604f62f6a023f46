/*
 * Stores the class name used as ForumPostViewModel's lazy key for the KeyModule boolean map entry.
 */
package com.cyratia.cyratia.features.forum;

public final class ForumPostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ForumPostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.forum.ForumPostViewModel";
}
