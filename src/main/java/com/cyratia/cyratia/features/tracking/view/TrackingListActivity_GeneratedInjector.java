/*
 * Declares the hook that injects dependencies into TrackingListActivity.
 */
package com.cyratia.cyratia.features.tracking.view;

public interface TrackingListActivity_GeneratedInjector {
  void injectTrackingListActivity(TrackingListActivity trackingListActivity);
}
