/*
 * Declares the method an injector implements to inject a SyncScheduleToCalendarBottomSheet
 * instance.
 */
package com.cyratia.cyratia.features.syncschedule;

public interface SyncScheduleToCalendarBottomSheet_GeneratedInjector {
  void injectSyncScheduleToCalendarBottomSheet(SyncScheduleToCalendarBottomSheet syncScheduleToCalendarBottomSheet);
}
