/*
 * Holds the class name string used as BindsModule's lazy map key, plus a field typed to the view
 * model.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel;

public final class EditAssignmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditAssignmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel";
}
