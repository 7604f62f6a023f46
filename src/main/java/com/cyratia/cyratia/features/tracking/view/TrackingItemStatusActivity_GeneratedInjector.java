/*
 * Declares the hook that injects dependencies into TrackingItemStatusActivity.
 */
package com.cyratia.cyratia.features.tracking.view;

public interface TrackingItemStatusActivity_GeneratedInjector {
  void injectTrackingItemStatusActivity(TrackingItemStatusActivity trackingItemStatusActivity);
}
