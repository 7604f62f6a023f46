/*
 * Holds the class name string that serves as the lazy map key for the KeyModule entry of
 * ImportContactsViewModel, matching the class named in the annotation.
 */
package com.cyratia.cyratia.features.imports.contacts;

public final class ImportContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.imports.contacts.ImportContactsViewModel";

  static ImportContactsViewModel keepFieldType;
}
