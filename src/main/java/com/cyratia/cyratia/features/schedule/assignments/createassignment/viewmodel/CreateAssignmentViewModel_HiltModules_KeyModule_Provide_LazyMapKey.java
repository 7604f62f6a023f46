/*
 * Holds the class name that keys the key module's entry; it matches the binds module's key, so
 * both maps agree.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

public final class CreateAssignmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateAssignmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel";
}
