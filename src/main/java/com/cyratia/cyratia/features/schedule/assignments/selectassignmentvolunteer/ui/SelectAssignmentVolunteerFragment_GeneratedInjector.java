/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * SelectAssignmentVolunteerFragment.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui;

public interface SelectAssignmentVolunteerFragment_GeneratedInjector {
  void injectSelectAssignmentVolunteerFragment(
      SelectAssignmentVolunteerFragment selectAssignmentVolunteerFragment);
}
