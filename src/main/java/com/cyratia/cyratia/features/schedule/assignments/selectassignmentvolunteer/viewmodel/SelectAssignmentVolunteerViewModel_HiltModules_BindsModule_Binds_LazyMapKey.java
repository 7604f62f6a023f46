/*
 * Holds the class name string used as BindsModule's lazy map key for this view model, plus a field
 * typed to the view model.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel;

public final class SelectAssignmentVolunteerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectAssignmentVolunteerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel";
}
