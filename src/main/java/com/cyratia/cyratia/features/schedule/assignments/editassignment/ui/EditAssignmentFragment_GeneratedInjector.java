/*
 * Declares the hook a Dagger component implements to inject EditAssignmentFragment fields.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui;

public interface EditAssignmentFragment_GeneratedInjector {
  void injectEditAssignmentFragment(EditAssignmentFragment editAssignmentFragment);
}
