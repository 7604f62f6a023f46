/*
 * Holds the class name string that keys KeyModule's lazy map entry, and a typed field that keeps
 * the view model class referenced.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

public final class PostGameReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PostGameReportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportViewModel";
}
