/*
 * Declares the method a Dagger component implements to inject members into a
 * QuickAssignmentsFragment.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

public interface QuickAssignmentsFragment_GeneratedInjector {
  void injectQuickAssignmentsFragment(QuickAssignmentsFragment quickAssignmentsFragment);
}
