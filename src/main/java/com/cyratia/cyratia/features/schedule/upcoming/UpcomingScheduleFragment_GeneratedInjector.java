/*
 * Declares the method a Dagger component implements to inject members into an
 * UpcomingScheduleFragment.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

public interface UpcomingScheduleFragment_GeneratedInjector {
  void injectUpcomingScheduleFragment(UpcomingScheduleFragment upcomingScheduleFragment);
}
