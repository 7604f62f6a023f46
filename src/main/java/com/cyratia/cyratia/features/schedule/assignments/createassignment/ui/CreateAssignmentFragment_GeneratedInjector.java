/*
 * Declares the hook a Dagger component implements to inject a CreateAssignmentFragment's fields.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui;

public interface CreateAssignmentFragment_GeneratedInjector {
  void injectCreateAssignmentFragment(
      CreateAssignmentFragment createAssignmentFragment);
}
