/*
 * Entry point installed in Hilt's activity component, so that component exposes a method that
 * injects LiveRoomActivityBase's fields.
 */
package com.cyratia.cyratia.features.live.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveRoomActivityBase.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LiveRoomActivityBase_GeneratedInjector {
  void injectLiveRoomActivityBase(LiveRoomActivityBase liveRoomActivityBase);
}
