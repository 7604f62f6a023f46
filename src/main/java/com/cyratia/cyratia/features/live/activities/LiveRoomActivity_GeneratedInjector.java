package com.cyratia.cyratia.features.live.activities;

/**
 * Hilt entry point that fills the activity's three injected fields.
 */
public interface LiveRoomActivity_GeneratedInjector {
  void injectLiveRoomActivity(LiveRoomActivity liveRoomActivity);
}
