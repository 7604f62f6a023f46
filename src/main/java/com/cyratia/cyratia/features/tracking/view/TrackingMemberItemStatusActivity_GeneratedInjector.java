/*
 * Declares the one method that injects fields into a TrackingMemberItemStatusActivity.
 */
package com.cyratia.cyratia.features.tracking.view;

public interface TrackingMemberItemStatusActivity_GeneratedInjector {
  void injectTrackingMemberItemStatusActivity(
      TrackingMemberItemStatusActivity trackingMemberItemStatusActivity);
}
