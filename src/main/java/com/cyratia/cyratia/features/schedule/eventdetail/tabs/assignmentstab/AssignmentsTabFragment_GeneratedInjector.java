/*
 * Declares the method a Hilt component uses to inject an AssignmentsTabFragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab;

@SuppressWarnings("deprecation")
public interface AssignmentsTabFragment_GeneratedInjector {
  void injectAssignmentsTabFragment(AssignmentsTabFragment assignmentsTabFragment);
}
