/*
 * Declares the method a Dagger component implements to inject members into a
 * ScheduleResultsEditDialogFragment.
 */
package com.cyratia.cyratia.features.schedule.results;

public interface ScheduleResultsEditDialogFragment_GeneratedInjector {
  void injectScheduleResultsEditDialogFragment(ScheduleResultsEditDialogFragment scheduleEditDialogFragment);
}
