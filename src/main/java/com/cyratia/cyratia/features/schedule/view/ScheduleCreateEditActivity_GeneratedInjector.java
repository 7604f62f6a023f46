/*
 * Declares the hook through which Dagger injects a ScheduleCreateEditActivity's members.
 */
package com.cyratia.cyratia.features.schedule.view;

public interface ScheduleCreateEditActivity_GeneratedInjector {
  void injectScheduleCreateEditActivity(ScheduleCreateEditActivity scheduleCreateEditActivity);
}
