package com.cyratia.cyratia.features.imports.members;

/**
 * Holds the same class-name key for the KeyModule flag; the typed field keeps a reference to that
 * class.
 */
public final class ImportMembersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.imports.members.ImportMembersViewModel";

  static ImportMembersViewModel keepFieldType;
}
