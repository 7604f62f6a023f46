/*
 * Holds the fully qualified class name that keys the view model binding, plus a field that keeps
 * the type referenced.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

public final class CreateAssignmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateAssignmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel";
}
