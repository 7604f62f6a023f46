package com.cyratia.cyratia.features.imports.members;

/**
 * Holds the class name used as the lazy map key for the ViewModel binding; the typed field keeps a
 * reference to that class.
 */
public final class ImportMembersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.imports.members.ImportMembersViewModel";

  static ImportMembersViewModel keepFieldType;
}
