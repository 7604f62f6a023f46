/*
 * Holds TeamMessagesViewModel's full class name as the key for the KeyModule map entry.
 */
package com.cyratia.cyratia.features.team.viewmodel;

public final class TeamMessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeamMessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel";
}
